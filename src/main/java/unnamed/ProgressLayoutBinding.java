/*
 * Data-binding class for a progress layout with six views and no variables. The public constructor
 * looks up the views from the inflated root, and the private one casts each slot to its view type
 * and hands them to the base class. It then marks the binding dirty so a rebind is requested.
 * Binding itself only clears that dirty flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.melleRa.ui.widgets.StyledTextView;

public class ProgressLayoutBinding extends ViewDataBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts nonzero so hasPendingBindings() reports pending work. invalidateAll() sets it to 1 and
     * executeBindings() clears it to 0.
     */
    private long mDirtyFlags = -1;

    public ProgressLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Asks for six slots. Slots 1 to 5 are found through the id table in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ProgressLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match the base-class parameters. Each index matches the table in the
        // static block, so slot 5 is the ProgressBar and slot 4 is the StyledTextView.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (StyledTextView) bindings[4]
            , (ImageView) bindings[3]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[0]
            , (ProgressBar) bindings[5]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to push into the views. Clearing the flag is the whole job, and it
        // turns hasPendingBindings() false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    static {
        // Maps view ids to binding slots. If an entry changes, the cast for that index in the
        // private constructor must change with it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ActionIds.primaryImage, 1);
        sViewsWithIds.put(ActionIds.contentLayout, 2);
        sViewsWithIds.put(ActionIds.secondaryImage, 3);
        sViewsWithIds.put(ActionIds.labelText, 4);
        sViewsWithIds.put(ActionIds.progressBar, 5)
        ;
    }

}
