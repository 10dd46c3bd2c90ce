/*
 * Gives callers the title, description and progress button of the finished-activation screen as
 * fields, resolved from a root view when the binding is built. No state or view logic lives here;
 * since the constructor is private, inflate and bind are the only ways to get an instance.
 */
package nl.melleRa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import nl.melleRa.R;
import nl.melleRa.ui.widgets.StyledProgressButton;
import nl.melleRa.ui.widgets.StyledTextView;

/**
 * Views of fragment_app_activation_finished_activation, looked up once when the layout is bound.
 */
public final class FragmentAppActivationFinishedActivationBinding implements ViewBinding {
    private final View rootView;
    public final StyledTextView title;
    public final StyledTextView description;
    public final StyledProgressButton button;

    private FragmentAppActivationFinishedActivationBinding(View rootView) {
        this.rootView = rootView;
        this.title = rootView.findViewById(R.id.title);
        this.description = rootView.findViewById(R.id.description);
        // The lookups do not depend on one another; a missing id leaves only that field null.
        this.button = rootView.findViewById(R.id.button);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentAppActivationFinishedActivationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_app_activation_finished_activation, parent, false);
        if (attachToParent) {
            // Adding here, after inflating without attaching, keeps the view passed to bind the
            // layout's own root; parent must be non-null on this path.
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentAppActivationFinishedActivationBinding bind(View rootView) {
        return new FragmentAppActivationFinishedActivationBinding(rootView);
    }
}
