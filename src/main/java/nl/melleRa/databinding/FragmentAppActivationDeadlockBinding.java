/*
 * Binds the two text views of the deadlock screen, a title and a message, to a root view and does
 * nothing more. inflate builds the layout and optionally adds it to a parent; bind wraps a root
 * that already exists.
 */
package nl.melleRa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import nl.melleRa.R;
import nl.melleRa.ui.widgets.StyledTextView;

/**
 * Views of fragment_app_activation_deadlock, looked up once when the layout is bound.
 */
public final class FragmentAppActivationDeadlockBinding implements ViewBinding {
    private final View rootView;
    public final StyledTextView textViewAlertTitle;
    public final StyledTextView textMessage;

    private FragmentAppActivationDeadlockBinding(View rootView) {
        this.rootView = rootView;
        this.textViewAlertTitle = rootView.findViewById(R.id.textViewAlertTitle);
        this.textMessage = rootView.findViewById(R.id.textMessage);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentAppActivationDeadlockBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attach false, the view returned is the layout root and not the parent, so bind
        // below receives the right view.
        View root = inflater.inflate(R.layout.fragment_app_activation_deadlock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentAppActivationDeadlockBinding bind(View rootView) {
        return new FragmentAppActivationDeadlockBinding(rootView);
    }
}
