/*
 * Data binding for a layout holding three LinearLayouts, exposed as top, middle and bottom
 * containers. bind looks the binding up through ViewDataBinding with the
 * CoreLayoutIds.linear_containers layout id and casts the result to this type.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LinearContainersBinding extends ViewDataBinding {
    public final LinearLayout bottomContainer;

    public final LinearLayout middleContainer;

    public final LinearLayout topContainer;

    /**
     * The layouts arrive in top, middle, bottom order; swapping the arguments swaps the fields.
     */
    protected LinearContainersBinding(Object obj, View view, int i, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3) {
        super(obj, view, i);
        this.topContainer = linearLayout;
        this.middleContainer = linearLayout2;
        this.bottomContainer = linearLayout3;
    }

    public static LinearContainersBinding bind(View view) {
        // The default component is fetched but its value is discarded, and a null component is
        // passed on.
        DataBindingUtil.getDefaultComponent();
        return bindWithComponent(view, (Object) null);
    }

    public static LinearContainersBinding bindWithComponent(View view, Object obj) {
        return (LinearContainersBinding) ViewDataBinding.bind(obj, view, CoreLayoutIds.linear_containers);
    }
}
