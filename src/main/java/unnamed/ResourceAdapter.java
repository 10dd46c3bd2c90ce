/*
 * Shows profile link rows in a RecyclerView. setItems replaces the backing list and redraws every
 * row, and onCreateViewHolder inflates one binding per row. onBindViewHolder forwards to bindItem,
 * which sets the icon and title from ItemResources by profile type and sends row clicks to the
 * presenter. The list starts empty, so getItemCount is zero until setItems is called.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Adapter for ProfileLinkItem rows. Every row uses the same image-and-text layout, so viewType is
 * ignored.
 */
public final class ResourceAdapter extends RecyclerView.Adapter {

    private final ItemPresenter presenter;
    private final ItemResources resource;
    private final LayoutInflater inflater;

    /**
     * Holds the caller's list reference as given; changing it afterwards without calling setItems
     * leaves the shown rows out of step.
     */
    private List items;

    public ResourceAdapter(
            FragmentActivity activity,
            @NonNull ItemPresenter presenter,
            @NonNull ItemResources resource) {
        this.presenter = presenter;
        this.resource = resource;
        this.inflater = LayoutInflater.from(activity);

        this.items = CollectionsKt.emptyList();
    }

    /**
     * Only the item reaches the presenter; the clicked view is not passed on.
     */
    private void onItemClick(@NonNull ProfileLinkItem item, @NonNull View view) {
        presenter.select(item);
    }

    public void bindItem(
        @NonNull BindingViewHolder holder, int position) {
        // items is a raw List, so any element that is not a ProfileLinkItem fails here with
        // ClassCastException.
        final ProfileLinkItem item = (ProfileLinkItem) items.get(position);
        ((ImageAndTextItemBinding) holder.getBinding()).firstImage.setImageResource(resource.getIcon(item.getProfileType()));
        ((ImageAndTextItemBinding) holder.getBinding()).titleText.setText(resource.getTitle(item.getProfileType()));
        ((ImageAndTextItemBinding) holder.getBinding()).secondImage.setVisibility(View.VISIBLE);
        ((ImageAndTextItemBinding) holder.getBinding()).getRoot().setOnClickListener(view -> {
            // The item is captured at bind time, and rebinding a recycled row replaces this
            // listener, so a click always reports the item last bound to that row.
            onItemClick(item, view);
        });
    }

    @NonNull
    @Override
    public BindingViewHolder onCreateViewHolder(
        @NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView attaches rows itself; parent is passed only
        // so the root gets correct layout params.
        final ImageAndTextItemBinding binding =
                ImageAndTextItemBinding.inflate(inflater, parent, false);
        final View view = binding.getRoot();
        return new BindingViewHolder(view, binding);
    }

    public void setItems(@NonNull List value) {
        items = value;
        // Redraws every row with no diffing, even when only a few items changed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // This cast holds because onCreateViewHolder only creates BindingViewHolder.
        final BindingViewHolder viewHolder = (BindingViewHolder) holder;
        bindItem(viewHolder, position);
    }
}
