/*
 * Binds the e-mail entry screen: a title, the e-mail field inside its TextInputLayout and a
 * confirm button. It stores nothing but the root and the resolved views; inflate and bind create
 * it.
 */
package nl.melleRa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputLayout;
import nl.melleRa.R;
import nl.melleRa.ui.widgets.StyledProgressButton;
import nl.melleRa.ui.widgets.StyledTextInputEditText;
import nl.melleRa.ui.widgets.StyledTextView;

/**
 * Views of fragment_app_activation_mail, looked up once when the layout is bound.
 */
public final class FragmentAppActivationMailBinding implements ViewBinding {
    private final View rootView;
    public final StyledTextView title;
    /**
     * Error and helper text belong on emailLayout, and the typed address is read from emailInput.
     */
    public final TextInputLayout emailLayout;
    public final StyledTextInputEditText emailInput;
    public final StyledProgressButton confirmButton;

    private FragmentAppActivationMailBinding(View rootView) {
        this.rootView = rootView;
        this.title = rootView.findViewById(R.id.title);
        this.emailLayout = rootView.findViewById(R.id.emailLayout);
        this.emailInput = rootView.findViewById(R.id.emailInput);
        this.confirmButton = rootView.findViewById(R.id.confirmButton);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentAppActivationMailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from returning the parent, so bind gets the layout
        // root; the optional attach follows below.
        View root = inflater.inflate(R.layout.fragment_app_activation_mail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentAppActivationMailBinding bind(View rootView) {
        return new FragmentAppActivationMailBinding(rootView);
    }
}
