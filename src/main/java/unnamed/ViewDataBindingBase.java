/*
 * Keeps the six views of view_styled_image for a data binding subclass. The constructor passes the
 * binding component, the root and the local field count to ViewDataBinding, then stores the views.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import nl.melleRa.ui.widgets.StyledTextView;

/** Binding of view_styled_image, bound by ProgressLayoutBinding; the layout has no variables. */
public abstract class ViewDataBindingBase extends ViewDataBinding {
    public final LinearLayout contentLayout;
    public final StyledTextView labelText;
    public final ImageView secondaryImage;
    public final ImageView primaryImage;
    public final LinearLayout rootLayout;
    public final ProgressBar progressBar;

    protected ViewDataBindingBase(Object bindingComponent, View root, int localFieldCount, LinearLayout contentLayout,
            StyledTextView labelText, ImageView secondaryImage, ImageView primaryImage, LinearLayout rootLayout,
            ProgressBar progressBar) {
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
        this.labelText = labelText;
        this.secondaryImage = secondaryImage;
        this.primaryImage = primaryImage;
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // False tells data binding that no variable with this id belongs to the layout, whatever
        // id is given.
        return false;
    }
}
