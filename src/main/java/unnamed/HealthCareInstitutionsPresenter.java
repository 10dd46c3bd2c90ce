/*
 * Presents a searchable list of health care institutions. loadInstitutions observes the LiveData
 * from GetAllHealthCareInstitutions against the view's lifecycle, and each emission updates the
 * view according to its status. Successful data is cached in institutions, which
 * filterInstitutions narrows by name without reloading. Selecting an item sets result code 10 on
 * the activity view and hands the item to the navigator.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import nl.melleRa.core.healthcare.domain.models.HealthCareInfo;

public final class HealthCareInstitutionsPresenter implements InstitutionsPresenter {

    private final ActivityView activityView;
    private final InstitutionsView view;
    private final FeatureCallback navigator;
    private final GetAllHealthCareInstitutions getAllInstitutions;

    /**
     * Null until a SUCCESS emission carries non-null data; each later success replaces it.
     */
    private List<HealthCareInfo> institutions;

    public HealthCareInstitutionsPresenter(ActivityView activityView, InstitutionsView view,
                                           FeatureCallback navigator, GetAllHealthCareInstitutions getAllHealthCareInstitutions) {
        Intrinsics.checkNotNullParameter(activityView, "activityView");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        Intrinsics.checkNotNullParameter(getAllHealthCareInstitutions, "getAllHealthCareInstitutions");
        this.activityView = activityView;
        this.view = view;
        this.navigator = navigator;
        this.getAllInstitutions = getAllHealthCareInstitutions;
    }

    /**
     * SUCCESS shows the data, ERROR shows the message as the empty state, and every other status
     * shows the loading indicator.
     */
    private void handleResult(Resource<List<HealthCareInfo>> result) {
        Resource.ResourceStatus status = result.getStatus();
        switch (status) {
            case SUCCESS:
                List<HealthCareInfo> data = result.getData();
                // A SUCCESS with null data changes nothing, leaving the previous list and cache in
                // place.
                if(data != null){
                    institutions = data;
                    view.showHospitals(data);
                }
                break;
            case ERROR:
                view.showEmptyMessage(result.getMessage());
                break;
            default:
                view.showLoading();
                break;
        }
    }

    @Override
    public void loadInstitutions() {
        LiveData<Resource<List<HealthCareInfo>>> liveData = getAllInstitutions.execute();

        // Each call attaches a new observer tied to the view's lifecycle owner, so updates stop
        // once that lifecycle is destroyed.
        liveData.observe(view.asView(), new FunctionObserver(
                (Function1<Resource<List<HealthCareInfo>>, Unit>) result -> {
                    // A null emission throws here rather than reaching handleResult.
                    Intrinsics.checkNotNull(result);
                    handleResult(result);
                    return Unit.INSTANCE;
                }));
    }

    @Override
    public void onStop() {
    }

    @Override
    public void filterInstitutions(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        // Matching is case-insensitive and anywhere in the name, so "hos" keeps "Central
        // Hospital". An empty text keeps every item, and before any successful load the view gets
        // an empty list.
        List<HealthCareInfo> filteredList;
        if (this.institutions != null) {
            filteredList = new ArrayList<>();
            for (HealthCareInfo healthCareInfo : this.institutions) {
                if (StringsKt.contains(healthCareInfo.getName(), text, true)) {
                    filteredList.add(healthCareInfo);
                }
            }
        } else {
            filteredList = null;
        }
        if(filteredList == null){
            this.view.showHospitals(CollectionsKt.emptyList());
        }else {
            this.view.showHospitals(filteredList);
        }
    }

    @Override
    public void onItemClick(Object item) {
        // The view must pass HealthCareInfo items; anything else throws ClassCastException here.
        this.onInstitutionSelected((HealthCareInfo) item);
    }

    public void onInstitutionSelected(HealthCareInfo item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Both side effects run only after the null check passes, and the result code is set
        // before navigation starts.
        activityView.setResultCode(10);
        navigator.navigate(item);
    }
}
