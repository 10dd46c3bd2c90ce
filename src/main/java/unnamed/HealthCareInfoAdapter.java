package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import nl.melleRa.core.healthcare.domain.models.HealthCareInfo;

/**
 * Adapter that shows HealthCareInfo rows through data binding, loads each logo with Glide and
 * passes clicks to the presenter.
 */
public final class HealthCareInfoAdapter extends RecyclerView.Adapter {

    private final FragmentActivity activity;
    private final HealthCareInfoPresenter presenter;
    private final LayoutInflater inflater;
    private List<HealthCareInfo> items;

    public HealthCareInfoAdapter(FragmentActivity activity, HealthCareInfoPresenter presenter) {
        Intrinsics.f(activity, "activity");
        Intrinsics.f(presenter, "presenter");
        this.activity = activity;
        this.presenter = presenter;
        LayoutInflater from = LayoutInflater.from(activity);
        Intrinsics.e(from, "from(...)");
        this.inflater = from;
        // Starts empty, so nothing is shown until setItems supplies a list.
        this.items = CollectionUtils.emptyList();
    }

    private static final void onItemClick(HealthCareInfoAdapter healthCareInfoAdapter, HealthCareInfo healthCareInfo, View view) {
        Intrinsics.f(healthCareInfoAdapter, "this$0");
        Intrinsics.f(healthCareInfo, "$item");
        healthCareInfoAdapter.presenter.onHealthCareInfoClicked(healthCareInfo);
    }

    public void bind(BindingViewHolder viewHolder, int index) {
        Intrinsics.f(viewHolder, "holder");
        HealthCareInfo healthCareInfo = items.get(index);
        ((HealthCareInfoItemBinding) viewHolder.getBinding()).setItem(healthCareInfo);
        ((HealthCareInfoItemBinding) viewHolder.getBinding()).logo.setImageDrawable(null);
        Glide.v(activity).u(healthCareInfo.getLogoUrl()).G0(((HealthCareInfoItemBinding) viewHolder.getBinding()).logo);
        // The listener is set again on every bind, so a recycled holder reports the item it
        // currently shows.
        viewHolder.a.setOnClickListener(view -> onItemClick(this, healthCareInfo, view));
    }

    @Override
    public BindingViewHolder w(ViewGroup parent, int viewType) {
        Intrinsics.f(parent, "parent");
        ViewDataBinding binding = HealthCareInfoItemBinding.inflate(inflater, parent, false);
        Intrinsics.e(binding, "inflate(...)");
        View root = binding.t();
        Intrinsics.e(root, "getRoot(...)");
        return new BindingViewHolder(root, binding);
    }

    /**
     * The list is stored by reference as given, not copied.
     */
    public final void setItems(List list) {
        Intrinsics.f(list, "value");
        this.items = list;
        m();
    }

    @Override
    public int h() {
        return this.items.size();
    }

    @Override
    public void u(RecyclerView.ViewHolder viewHolder, int i) {
        bind((BindingViewHolder) viewHolder, i);
    }
}
