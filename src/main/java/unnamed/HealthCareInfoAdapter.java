/*
 * Shows a list of HealthCareInfo rows in a RecyclerView. setItems replaces the whole list and
 * redraws every row. onCreateViewHolder inflates one data-binding row per holder. onBindViewHolder
 * hands off to bind, which puts the item on the binding, clears the logo and starts a Glide load
 * for it, then routes row clicks to the presenter. The activity supplies the inflater and Glide's
 * scope, and the presenter receives each click.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import nl.melleRa.core.healthcare.domain.models.HealthCareInfo;

public final class HealthCareInfoAdapter extends RecyclerView.Adapter {

    private final FragmentActivity activity;
    private final InstitutionsPresenter presenter;
    private final LayoutInflater inflater;
    /**
     * Starts empty, so getItemCount is 0 until setItems runs. setItems stores the given list as
     * its reference.
     */
    private List<HealthCareInfo> items;

    public HealthCareInfoAdapter(FragmentActivity activity, InstitutionsPresenter presenter) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(presenter, "presenter");
        this.activity = activity;
        this.presenter = presenter;
        LayoutInflater from = LayoutInflater.from(activity);
        Intrinsics.checkNotNullExpressionValue(from, "from(...)");
        this.inflater = from;
        this.items = CollectionsKt.emptyList();
    }

    /**
     * Static target of the click lambda in bind. It receives the adapter and the item the lambda
     * captured, and leaves the handling to the presenter.
     */
    private static final void onItemClick(HealthCareInfoAdapter healthCareInfoAdapter, HealthCareInfo healthCareInfo, View view) {
        Intrinsics.checkNotNullParameter(healthCareInfoAdapter, "this$0");
        Intrinsics.checkNotNullParameter(healthCareInfo, "$item");
        healthCareInfoAdapter.presenter.onItemClick(healthCareInfo);
    }

    public void bind(BindingViewHolder viewHolder, int index) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        // The index comes from RecyclerView and stays below items.size(), as reported by
        // getItemCount.
        HealthCareInfo healthCareInfo = items.get(index);
        ((HealthCareInfoItemBinding) viewHolder.getBinding()).setItem(healthCareInfo);
        ((HealthCareInfoItemBinding) viewHolder.getBinding()).logo.setImageDrawable(null);
        Glide.with(activity).load(healthCareInfo.getLogoUrl()).into(((HealthCareInfoItemBinding) viewHolder.getBinding()).logo);
        // The listener is replaced on every bind, so a click always reports the item this row
        // currently shows.
        viewHolder.itemView.setOnClickListener(view -> onItemClick(this, healthCareInfo, view));
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        ViewDataBinding binding = HealthCareInfoItemBinding.inflate(inflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return new BindingViewHolder(root, binding);
    }

    public final void setItems(List list) {
        Intrinsics.checkNotNullParameter(list, "value");
        this.items = list;
        // Every row is rebound after any change; no diff is computed between the old and new list.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bind((BindingViewHolder) viewHolder, i);
    }
}
