/*
 * Binds the phone entry screen: a live-region text, the phone field in its input layout and a
 * submit button. Created by inflate or bind, it holds no state besides the root.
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
 * Views of fragment_app_activation_phone, looked up once when the layout is bound.
 */
public final class FragmentAppActivationPhoneBinding implements ViewBinding {
    private final View rootView;
    public final StyledTextView liveRegion;
    public final TextInputLayout phoneLayout;
    public final StyledTextInputEditText phoneInput;
    public final StyledProgressButton submitButton;

    private FragmentAppActivationPhoneBinding(View rootView) {
        this.rootView = rootView;
        // A missing id leaves the field null, and nothing here checks the result.
        this.liveRegion = rootView.findViewById(R.id.liveRegion);
        this.phoneLayout = rootView.findViewById(R.id.phoneLayout);
        this.phoneInput = rootView.findViewById(R.id.phoneInput);
        this.submitButton = rootView.findViewById(R.id.submitButton);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentAppActivationPhoneBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The false flag keeps the returned view the layout root; a true attachToParent then adds
        // it to parent, which must not be null.
        View root = inflater.inflate(R.layout.fragment_app_activation_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentAppActivationPhoneBinding bind(View rootView) {
        return new FragmentAppActivationPhoneBinding(rootView);
    }
}
