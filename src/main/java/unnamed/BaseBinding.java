package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import nl.melleRa.R;

/**
 * Binding of activity_app_activation: the toolbar, the progress bar and the steps' nav host.
 */
public abstract class BaseBinding extends ViewDataBinding {
    public final FragmentContainerView navHostFragment;
    public final ProgressBar progressBar;
    public final Toolbar toolbar;

    protected BaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                          FragmentContainerView navHostFragment, ProgressBar progressBar, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.navHostFragment = navHostFragment;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
    }

    /** The layout has no variables. */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    /** Inflates the layout and binds it, without the data-binding mapper of the app's module. */
    public static BaseBinding inflate(LayoutInflater inflater) {
        return new FragmentLayoutBinding(null, inflater.inflate(R.layout.activity_app_activation, null, false));
    }
}
