/*
 * Binds an ItemModel to a layout with a LinearLayout container and two StyledTextViews, and hides
 * the optional text view when the model has no text. Changes are recorded as bits in mDirtyFlags
 * under the object's lock: bit 1 means a new view model was set, and bit 2 means everything was
 * invalidated. executeBindings takes and clears those flags, then sets the view's visibility only
 * if either bit was set.
 */
package unnamed;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import nl.melleRa.ui.widgets.StyledTextView;

public class StatusTextBinding extends ItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Maps the styledText view id to slot 2 of the array that mapBindings fills, which the
        // private constructor casts to its third StyledTextView argument.
        sparseIntArray.put(ViewIds.styledText, 2);
    }

    public StatusTextBinding(j41 dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are tracked, so a field change never causes a rebind.
        return false;
    }

    @Override // unnamed.ItemBinding
    public void setViewModel(ItemModel itemModel) {
        this.viewModel = itemModel;
        synchronized (this) {
            // The flag is set under the lock because executeBindings reads and clears it under the
            // same lock.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        int i;
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ItemModel itemModel = this.viewModel;
        // Example: after setViewModel with a model whose text is null or "", j is 1, so isEmpty is
        // true and i becomes 8 (View.GONE); with the text "Done", i is 0 (View.VISIBLE).
        if ((j & 3) == 0) {
            i = 0;
        } else {
            boolean isEmpty = TextUtils.isEmpty(itemModel != null ? itemModel.getText() : null);
            if ((j & 3) != 0) {
                j |= isEmpty ? 8L : 4L;
            }
            // Hide the text view when there is no text to show
            i = isEmpty ? 8 : 0;
        }
        if ((3 & j) != 0) {
            this.optionalText.setVisibility(i);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    private StatusTextBinding(j41 dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (LinearLayout) objArr[0], (StyledTextView) objArr[1], (StyledTextView) objArr[2]);
        // Starts with all bits set; invalidateAll right after replaces this with bit 2, so the
        // first executeBindings still applies visibility.
        this.mDirtyFlags = -1L;
        this.container.setTag(null);
        this.optionalText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
