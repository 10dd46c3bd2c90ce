/*
 * Exposes the views of the phone code confirmation screen: a label, the code field inside its
 * input layout, a StyledProgressButton and a StyledTextView kept as buttonGetSmsCode. It keeps no
 * state beyond the root; inflate and bind are the only ways to build it.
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
 * Views of fragment_app_activation_confirm_phone, looked up once when the layout is bound.
 */
public final class FragmentAppActivationConfirmPhoneBinding implements ViewBinding {
    private final View rootView;
    public final StyledTextView labelConfirmPhoneCode;
    public final TextInputLayout inputLayoutConfirmPhoneCode;
    public final StyledTextInputEditText editTextConfirmPhoneCode;
    public final StyledProgressButton buttonConfirmPhone;
    /**
     * Although named as a button, this field is typed StyledTextView, so any click handling is
     * attached to a text view.
     */
    public final StyledTextView buttonGetSmsCode;

    private FragmentAppActivationConfirmPhoneBinding(View rootView) {
        this.rootView = rootView;
        this.labelConfirmPhoneCode = rootView.findViewById(R.id.labelConfirmPhoneCode);
        // Error and hint text set on a TextInputLayout go on inputLayoutConfirmPhoneCode, while
        // the typed code is read from editTextConfirmPhoneCode.
        this.inputLayoutConfirmPhoneCode = rootView.findViewById(R.id.inputLayoutConfirmPhoneCode);
        this.editTextConfirmPhoneCode = rootView.findViewById(R.id.editTextConfirmPhoneCode);
        this.buttonConfirmPhone = rootView.findViewById(R.id.buttonConfirmPhone);
        this.buttonGetSmsCode = rootView.findViewById(R.id.buttonGetSmsCode);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentAppActivationConfirmPhoneBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The false flag keeps the returned view the layout root; the parent only lends layout
        // params.
        View root = inflater.inflate(R.layout.fragment_app_activation_confirm_phone, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, and then parent must not be null.
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentAppActivationConfirmPhoneBinding bind(View rootView) {
        return new FragmentAppActivationConfirmPhoneBinding(rootView);
    }
}
