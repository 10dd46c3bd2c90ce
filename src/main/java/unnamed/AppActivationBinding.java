/*
 * Binds eight views with named ids plus an unnamed root LinearLayout. The constructor casts the
 * slots of a nine-slot array into typed fields for the superclass and keeps slot 0 itself. A
 * 64-bit dirty mask is read and written under the instance's own lock: x() sets it to 1, v()
 * reports whether any bit is set, and l() clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import nl.melleRa.ui.widgets.StyledButton;
import nl.melleRa.ui.widgets.StyledIconButton;
import nl.melleRa.ui.widgets.StyledTextView;

public class AppActivationBinding extends ContentBinding {

    private static final ViewDataBinding.i sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each id's number is its slot in the bindings array, and the constructor's casts read the
        // same slots; for example, HelpExtraText at 8 becomes the StyledButton argument.
        sViewsWithIds.put(R.id.HelpContent, 1);
        sViewsWithIds.put(R.id.HelpTextButton_Web, 2);
        sViewsWithIds.put(R.id.HelpTextButton_Mail_Icon, 3);
        sViewsWithIds.put(R.id.HelpTextButton_Web_Icon, 4);
        sViewsWithIds.put(R.id.HelpTextButton_Mail_Text, 5);
        sViewsWithIds.put(R.id.HelpTextButton_Web_Text, 6);
        sViewsWithIds.put(R.id.HelpButton_Close, 7);
        sViewsWithIds.put(R.id.HelpExtraText, 8);
    }
    /**
     * Starts with every bit set (-1L), so v() returns true until l() or x() overwrites the mask.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;

    public AppActivationBinding(
            DataBindingComponent bindingComponent,
            View root
    ) {
        // The 9 is the slot count: slot 0 plus the eight ids mapped above.
        this(bindingComponent, root, ViewDataBinding.A(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AppActivationBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        super(
                bindingComponent,
                root,
                0,
                (StyledButton) bindings[8],
                (StyledIconButton) bindings[7],
                (ImageView) bindings[4],
                (RelativeLayout) bindings[2],
                (LinearLayout) bindings[1],
                (ImageView) bindings[3],
                (StyledTextView) bindings[6],
                (StyledTextView) bindings[5]
        );
        // Slot 0 has no entry in the id table and is kept here rather than passed to the
        // superclass.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        I(root);
        x();
    }

    @Override
    protected boolean B(
            int localFieldId,
            Object variable,
            int fieldId
    ) {
        // Always false, so this binding never reports a field change as handled.
        return false;
    }

    @Override
    protected void l() {
        synchronized (this) {
            // Uses the same lock as v() and x(), so a concurrent v() sees either the old mask or
            // zero.
            this.mDirtyFlags = 0;
            return;
        }
    }

    @Override
    public boolean v() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void x() {
        synchronized (this) {
            // Replaces the mask rather than OR-ing into it, so afterwards only bit 0 is set and
            // v() returns true.
            this.mDirtyFlags = 0x1L;
        }
        // Called after the synchronized block ends, so it does not run while holding this object's
        // lock.
        F();
    }
}
