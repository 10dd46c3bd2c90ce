/*
 * Gives typed access to the mail confirmation screen: a live-region text, a code field inside its
 * input layout, a submit button and a resend text. It keeps no state beyond the root, and all
 * behaviour lies with whoever uses the public fields.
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
 * Views of fragment_app_activation_confirm_mail, looked up once when the layout is bound.
 */
public final class FragmentAppActivationConfirmMailBinding implements ViewBinding {
    private final View rootView;
    public final StyledTextView liveRegion;
    public final TextInputLayout inputLayout;
    public final StyledTextInputEditText codeField;
    public final StyledProgressButton submitButton;
    public final StyledTextView resendView;

    private FragmentAppActivationConfirmMailBinding(View rootView) {
        this.rootView = rootView;
        // findViewById returns null for an id absent from the given root, so bind on some other
        // layout yields null fields here, not an error.
        this.liveRegion = rootView.findViewById(R.id.liveRegion);
        this.inputLayout = rootView.findViewById(R.id.inputLayout);
        this.codeField = rootView.findViewById(R.id.codeField);
        this.submitButton = rootView.findViewById(R.id.submitButton);
        this.resendView = rootView.findViewById(R.id.resendView);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentAppActivationConfirmMailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching inside inflate would return the parent instead of the layout root, so the view
        // is inflated unattached and added below when requested.
        View root = inflater.inflate(R.layout.fragment_app_activation_confirm_mail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentAppActivationConfirmMailBinding bind(View rootView) {
        return new FragmentAppActivationConfirmMailBinding(rootView);
    }
}
