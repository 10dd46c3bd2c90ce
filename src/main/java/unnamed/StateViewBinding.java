/*
 * Data binding that shows exactly one of three views, error, loading or data, according to a
 * ViewState. setViewState stores the state, sets dirty bit 1 and requests a rebind. l() then takes
 * and clears the dirty bits under the object's lock and sets each view's visibility, and x()
 * forces a full pass through bit 2. dirtyFlags is shared between callers and the rebind pass, and
 * every access to it is guarded by synchronized(this).
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import nl.melleRa.core.presentation.ViewState;
import nl.melleRa.ui.widgets.ErrorView;
import nl.melleRa.ui.widgets.LoadingView;

public class StateViewBinding extends ViewBindingBase {
    private static final ViewDataBinding.i sIncludes;
    /**
     * Maps the recycler view's id to slot 4 of the bindings array. There are no included layouts,
     * so sIncludes stays null.
     */
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags;
    private final LinearLayout mboundView3;

    static {
        ViewDataBinding.i includedLayouts = null;
        sViewsWithIds = new SparseIntArray();
        sIncludes = includedLayouts;
        sViewsWithIds.put(ViewIds.recyclerView, 4);
    }

    public StateViewBinding(j41 component, View root) {
        this(component, root, ViewDataBinding.A(component, root, 5, sIncludes, sViewsWithIds));
    }

    private StateViewBinding(j41 bindingComponent, View root, Object[] bindings) {
        // Slots 2, 0, 1 and 4 go to super as the error view, the outer LinearLayout, the loading
        // view and the recycler view. Slot 3, the inner LinearLayout, is kept here as the data
        // view.
        super(bindingComponent, root, 0, (ErrorView) bindings[2], (LinearLayout) bindings[0], (LoadingView) bindings[1], (RecyclerView) bindings[4]);
        // Starts with every bit set, but the call to x() at the end of the constructor replaces it
        // with bit 2 alone.
        this.dirtyFlags = -1L;
        this.errorView.setTag(null);
        this.dataContainer.setTag(null);
        this.loadingView.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        I(root);
        x();
    }

    @Override
    protected boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
        // No observable fields are registered, so nothing outside setViewState marks this binding
        // dirty.
        return false;
    }

    @Override
    public void setViewState(ViewState viewState) {
        this.viewState = viewState;
        synchronized (this) {
            // Set under the same lock that l() uses to read and clear the bits, so a change
            // arriving mid-pass is kept for the next pass.
            this.dirtyFlags |= 1;
        }
        d(4);
        super.F();
    }

    @Override
    protected void l() {
        int loadingVisibility;
        int dataVisibility;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ViewState state = this.viewState;
        int errorVisibility = 0;
        // Bit 1 means the state changed and bit 2 means a full rebind; only these drive the
        // visibilities.
        long dirtyFlagsOrZeroIfReused = dirtyFlags & 3;
        if (dirtyFlagsOrZeroIfReused != 0) {
            boolean isDataState = state == ViewState.DATA;
            boolean isLoadingState = state == ViewState.LOADING;
            boolean isErrorState = state == ViewState.ERROR;
            if (dirtyFlagsOrZeroIfReused != 0) {
                if (isDataState) {
                    dirtyFlags = dirtyFlags | 32;
                } else {
                    dirtyFlags = dirtyFlags | 16;
                }
            }
            if ((dirtyFlags & 3) != 0) {
                if (isLoadingState) {
                    dirtyFlags = dirtyFlags | 128;
                } else {
                    dirtyFlags = dirtyFlags | 64;
                }
            }
            if ((dirtyFlags & 3) != 0) {
                if (isErrorState) {
                    dirtyFlags = dirtyFlags | 8;
                } else {
                    dirtyFlags = dirtyFlags | 4;
                }
            }
            // 0 is View.VISIBLE and 8 is View.GONE. For LOADING, the loading view gets 0 while the
            // data and error views get 8; a null state matches none and hides all three.
            dataVisibility = isDataState ? 0 : 8;
            loadingVisibility = isLoadingState ? 0 : 8;
            if (!isErrorState) {
                errorVisibility = 8;
            }
        } else {
            loadingVisibility = 0;
            dataVisibility = 0;
        }
        // Views are touched only when bit 1 or bit 2 was taken; otherwise the pass leaves them as
        // they are.
        if ((3 & dirtyFlags) != 0) {
            this.errorView.setVisibility(errorVisibility);
            this.loadingView.setVisibility(loadingVisibility);
            this.mboundView3.setVisibility(dataVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void x() {
        synchronized (this) {
            // Assigns rather than ORs, so pending bits are replaced by bit 2. That bit still
            // triggers a full pass in l(), which reads the current state.
            this.dirtyFlags = 2L;
        }
        F();
    }
}
