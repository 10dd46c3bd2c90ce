/*
 * Loads medicine details for the id the view supplies and shows the result in the view.
 * loadMedicineInfo observes the LiveData returned by the info provider under the view's lifecycle
 * owner. Each emitted Resource is routed by status to the view, or on session timeout to the
 * timeout presenter. Opening details and links is forwarded to the navigator and the click
 * handler.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MedicineDetailPresenter implements MedicineDetailCallbacks {

    private final MedicineDetailView view;
    private final MedicineDetailNavigator navigator;
    private final ClickNavigation clickNavigation;
    private final PharmacyInfoProvider getMedicineInfo;
    private final SessionTimeoutPresenter timeoutPresenter;

    public MedicineDetailPresenter(MedicineDetailView view, MedicineDetailNavigator navigator, ClickNavigation clickNavigation, PharmacyInfoProvider getMedicineInfo, SessionTimeoutPresenter timeoutPresenter) {
        // Each dependency is checked for null here, so a missing one fails at construction instead
        // of on first use.
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        Intrinsics.checkNotNullParameter(clickNavigation, "clickNavigation");
        Intrinsics.checkNotNullParameter(getMedicineInfo, "getMedicineInfo");
        Intrinsics.checkNotNullParameter(timeoutPresenter, "timeoutPresenter");
        this.view = view;
        this.navigator = navigator;
        this.clickNavigation = clickNavigation;
        this.getMedicineInfo = getMedicineInfo;
        this.timeoutPresenter = timeoutPresenter;
    }

    private final void handleResource(Resource resource) {
        Resource.ResourceStatus status = resource.getStatus();
        switch (status) {
            case SUCCESS:
                MedicineInfo medicineInfo = (MedicineInfo) resource.getData();
                // A success without data changes nothing on screen.
                if (medicineInfo != null) {
                    this.view.showMedicineInfo(medicineInfo);
                }
                break;
            case ERROR:
                this.view.showError(resource.getMessage());
                break;
            case LOADING:
                this.view.showLoading();
                break;
            case SESSION_TIMEOUT:
                this.timeoutPresenter.handleTimeout();
                break;
        }
    }

    @Override
    public void reload() {
        loadMedicineInfo();
    }

    @Override
    public void loadMedicineInfo() {
        String medicineId = this.view.getMedicineId();
        // Without an id, nothing is fetched or observed.
        if (medicineId != null) {
            LiveData providerData = this.getMedicineInfo.fetchPharmacyInfo(medicineId);
            LifecycleOwner state = this.view.getState();
            // Each call registers a new observer, and reload repeats this call, so every reload
            // adds one more observer to the LiveData the provider returns.
            Observer observer = new LiveDataObserverAdapter(new Function1() {
                public final void invoke(Resource resource) {
                    MedicineDetailPresenter.this.handleResource(resource);
                }

                @Override
                public Object invoke(Object p1) {
                    // Kotlin calls this erased form; it casts the value to Resource and returns
                    // Unit, as Function1 requires.
                    invoke((Resource) p1);
                    return Unit.INSTANCE;
                }
            });
            // LiveData delivers to this observer only while the owner is active, and drops it once
            // the owner is destroyed.
            providerData.observe(state, (Observer) observer);
        }
    }

    @Override
    public void onStop() {
    }

    @Override
    public void openMedicineInfo(MedicineInfo medicineInfo) {
        Intrinsics.checkNotNullParameter(medicineInfo, "medicineInfo");
        this.navigator.openMedicineInfo(medicineInfo);
    }

    @Override
    public void openUrl(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        this.clickNavigation.openUrl(url);
    }
}
