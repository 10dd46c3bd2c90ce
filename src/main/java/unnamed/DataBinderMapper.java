/*
 * Maps a layout id plus one view or a view array to its data binding. Subclasses supply both
 * lookups, and the list method returns an immutable empty list unless overridden.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding b(DataBindingComponent bindingComponent, View view, int layoutId);
    public abstract ViewDataBinding c(DataBindingComponent bindingComponent, View[] views, int layoutId);

    public List a() {
        return Collections.emptyList();
    }
}
