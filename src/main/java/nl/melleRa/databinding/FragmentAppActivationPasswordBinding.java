/*
 * Binds the password screen: a title, the password field with its input layout, a submit button
 * and a secondary action. Apart from the root it keeps no state, and it changes no visibility or
 * text itself.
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
 * Views of fragment_app_activation_password, looked up once when the layout is bound.
 */
public final class FragmentAppActivationPasswordBinding implements ViewBinding {
    private final View rootView;
    public final StyledTextView titleView;
    public final TextInputLayout passwordInputLayout;
    public final StyledTextInputEditText passwordInput;
    public final StyledProgressButton submitButton;
    /**
     * Typed StyledTextView while submitButton is a StyledProgressButton, so code that handles both
     * must allow for the different types.
     */
    public final StyledTextView secondaryButton;

    private FragmentAppActivationPasswordBinding(View rootView) {
        this.rootView = rootView;
        this.titleView = rootView.findViewById(R.id.titleView);
        this.passwordInputLayout = rootView.findViewById(R.id.passwordInputLayout);
        this.passwordInput = rootView.findViewById(R.id.passwordInput);
        this.submitButton = rootView.findViewById(R.id.submitButton);
        this.secondaryButton = rootView.findViewById(R.id.secondaryButton);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentAppActivationPasswordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation without attaching returns the layout root itself, which is what bind must
        // receive.
        View root = inflater.inflate(R.layout.fragment_app_activation_password, parent, false);
        if (attachToParent) {
            // Only on a true flag; a null parent here throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentAppActivationPasswordBinding bind(View rootView) {
        return new FragmentAppActivationPasswordBinding(rootView);
    }
}
