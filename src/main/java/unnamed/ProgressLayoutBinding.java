package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import nl.melleRa.ui.widgets.StyledTextView;

public class ProgressLayoutBinding extends ViewDataBindingBase {
    private static final ViewDataBinding.i sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts nonzero so v() reports pending work. x() sets it to 1 and l() clears it to 0.
     */
    private long mDirtyFlags = -1;

    public ProgressLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Six views are collected. Indices 1 to 5 come from sViewsWithIds, and index 0 is the root
        // layout.
        this(bindingComponent, root, ViewDataBinding.A(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ProgressLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (StyledTextView) bindings[4]
            , (ImageView) bindings[3]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[0]
            , (ProgressBar) bindings[5]
            );
        this.rootLayout.setTag(null);
        I(root);
        x();
    }
    @Override
    public boolean v() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void x() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        F();
    }

    /**
     * No observable fields are bound, so no field change ever marks this binding dirty.
     */
    @Override
    protected boolean B(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void l() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    static {
        // Each value is the index in the bindings array that the constructor casts. Changing one
        // here requires the matching cast above to change too.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ActionIds.primaryImage, 1);
        sViewsWithIds.put(ActionIds.contentLayout, 2);
        sViewsWithIds.put(ActionIds.secondaryImage, 3);
        sViewsWithIds.put(ActionIds.labelText, 4);
        sViewsWithIds.put(ActionIds.progressBar, 5)
        ;
    }

}
