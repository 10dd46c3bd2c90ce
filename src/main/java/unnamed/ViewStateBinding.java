/*
 * Binds a ViewState to a layout of error, loading and content views by toggling their visibility.
 * setState and x record change bits in dirtyFlags under the instance lock and request a rebind
 * through F. l later takes and clears those bits in one step and applies the visibilities. The
 * constructor resolves the views from the array built by ViewDataBinding.A, clears their tags,
 * then calls x so the first pass binds every view.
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

public class ViewStateBinding extends BindingBase {
    private static final ViewDataBinding.i INCLUDES = null;
    /**
     * Only recyclerView is looked up by id, into slot 4 of the five-slot views array.
     */
    private static final SparseIntArray VIEW_IDS_TO_INDEX = new SparseIntArray();
    private final LinearLayout contentContainer;
    /**
     * Bit 1 marks a changed state and bit 2 a full rebind; the initial -1 is replaced by 2 when
     * the constructor calls x.
     */
    private long dirtyFlags = -1;

    static {
        VIEW_IDS_TO_INDEX.put(ViewIds.recyclerView, 4);
    }

    public ViewStateBinding(j41 bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.A(bindingComponent, view, 5, INCLUDES, VIEW_IDS_TO_INDEX));
    }

    private ViewStateBinding(j41 bindingComponent, View view, Object[] views) {
        // Slots 0, 1, 2 and 4 go to the base class, while slot 3, the content container, is kept
        // here.
        super(bindingComponent, view, 0, (ErrorView) views[2], (LinearLayout) views[0], (LoadingView) views[1], (RecyclerView) views[4]);
        this.errorView.setTag(null);
        this.contentLayout.setTag(null);
        this.loadingView.setTag(null);
        this.contentContainer = (LinearLayout) views[3];
        this.contentContainer.setTag(null);
        I(view);
        // Runs last, after every view field is assigned, because it requests the first rebind.
        x();
    }

    // No observed fields.
    @Override
    protected boolean B(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public void setState(ViewState state) {
        this.viewState = state;
        synchronized (this) {
            // The lock pairs with l, which reads and resets the same field.
            this.dirtyFlags |= 1;
        }
        d(4);
        super.F();
    }

    // Shows only the view that matches the current state.
    @Override
    protected void l() {
        long flags;
        // Taking and zeroing the flags in one locked step means a state set during binding marks a
        // fresh bit for the next pass and is not lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ViewState state = this.viewState;
        int errorVisibility = 0;
        int loadingVisibility = 0;
        int contentVisibility = 0;
        // The check passes after setState (bit 1) or x (bit 2); otherwise the views keep their
        // current visibility.
        if ((flags & 3) != 0) {
            boolean isData = state == ViewState.DATA;
            boolean isLoading = state == ViewState.LOADING;
            boolean isError = state == ViewState.ERROR;
            if ((flags & 3) != 0) {
                flags |= (long) (isData ? 32 : 16);
            }
            if ((flags & 3) != 0) {
                flags |= (long) (isLoading ? 128 : 64);
            }
            if ((flags & 3) != 0) {
                flags |= (long) (isError ? 8 : 4);
            }
            // Per View constants, 0 is VISIBLE and 8 is GONE; LOADING gives loading 0, content 8
            // and error 8, and a null state hides all three.
            contentVisibility = isData ? 0 : 8;
            loadingVisibility = isLoading ? 0 : 8;
            if (!isError) {
                errorVisibility = 8;
            }
        }
        if ((flags & 3) != 0) {
            this.errorView.setVisibility(errorVisibility);
            this.loadingView.setVisibility(loadingVisibility);
            this.contentContainer.setVisibility(contentVisibility);
        }
    }

    // Reports whether any binding is still dirty.
    @Override
    public boolean v() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    // Marks the bindings dirty and schedules a rebind.
    @Override
    public void x() {
        synchronized (this) {
            // Assigns rather than ORs, so pending bits are replaced by the full-rebind bit, which
            // still passes the check in l.
            this.dirtyFlags = 2;
        }
        F();
    }
}
