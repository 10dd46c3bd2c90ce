/*
 * RecyclerView adapter that shows subject items, each in an inflated item binding that holds the
 * item, its title and its subtitle. A click on a row passes the item's id to the presenter. The
 * list starts empty, and setItems replaces it whole, so positions always index the current list.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ItemAdapter extends RecyclerView.Adapter {
  private final ItemPresenter presenter;
  private final LayoutInflater inflater;
  private List items = CollectionsKt.emptyList();

  public ItemAdapter(androidx.fragment.app.FragmentActivity activity, ItemPresenter itemPresenter) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    Intrinsics.checkNotNullParameter(itemPresenter, "presenter");
    this.presenter = itemPresenter;

    LayoutInflater layoutInflater = LayoutInflater.from(activity);
    Intrinsics.checkNotNullExpressionValue(layoutInflater, "from(...)");
    this.inflater = layoutInflater;
  }

  public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    // The row is inflated without attaching to parent, because the RecyclerView attaches rows
    // itself.
    ViewDataBinding binding = ItemBinding.inflate(this.inflater, parent, false);
    Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
    ItemBinding itemBinding = (ItemBinding)binding;
    View root = itemBinding.getRoot();
    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
    return new BindingViewHolder(root, itemBinding);
  }

  public final void setItems(List updatedItems) {
    Intrinsics.checkNotNullParameter(updatedItems, "value");
    this.items = updatedItems;
    // Every row is rebound with no diffing, so each update redraws a large list in full.
    notifyDataSetChanged();
  }

  public int getItemCount() {
    return this.items.size();
  }

  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    this.bindItem((BindingViewHolder)holder, position);
  }

  public void bindItem(BindingViewHolder vestibule, int position) {
    Intrinsics.checkNotNullParameter(vestibule, "holder");
    // The cast requires every element to be a ThuisartsSubjectItem; any other type throws
    // ClassCastException here.
    ThuisartsSubjectItem item = (ThuisartsSubjectItem)this.items.get(position);
    ((ItemBinding)vestibule.getBinding()).setItem(item);
    ((ItemBinding)vestibule.getBinding()).titleText.setText(item.getTitle());
    ((ItemBinding)vestibule.getBinding()).subtitleText.setText(item.getSubtitle());
    // The listener is replaced on each bind, so a recycled row reports the item it currently shows
    // rather than an earlier one.
    vestibule.itemView.setOnClickListener((view) -> onItemClick(this, item, view));
  }

  private static final void onItemClick(ItemAdapter this$0, ThuisartsSubjectItem item, View it) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    Intrinsics.checkNotNullParameter(item, "$item");
    this$0.presenter.onItemSelected(item.getId());
  }
}
