/*
 * Binds the pin code screen: title and subtitle, the pin field, a rules block and an error block
 * each with its own container, submit and secondary actions, a progress bar and a KeyboardView. It
 * holds the root and the twelve looked-up views and changes none of them, so showing rules, errors
 * or loading is left to whoever uses the fields.
 */
package nl.melleRa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.viewbinding.ViewBinding;
import nl.melleRa.R;
import nl.melleRa.ui.widgets.StyledProgressButton;
import nl.melleRa.ui.widgets.StyledTextView;
import nl.melleRa.ui.widgets.pin.KeyboardView;
import nl.melleRa.ui.widgets.pin.PinCodeFieldView;

/**
 * Views of fragment_app_activation_pincode, looked up once when the layout is bound.
 */
public final class FragmentAppActivationPincodeBinding implements ViewBinding {
    private final View rootView;
    public final StyledTextView titleView;
    public final StyledTextView subtitleView;
    public final PinCodeFieldView pinCodeField;
    /**
     * Container and texts are separate fields, so a caller can set visibility on the container and
     * content on the texts independently.
     */
    public final LinearLayout rulesContainer;
    public final StyledTextView rulesTitle;
    public final StyledTextView rulesList;
    public final LinearLayout errorContainer;
    public final StyledTextView errorText;
    public final StyledProgressButton submitButton;
    public final StyledTextView secondaryButton;
    /**
     * loadingView is a plain ProgressBar, separate from submitButton, so showing it does not
     * change the button.
     */
    public final ProgressBar loadingView;
    public final KeyboardView keyboardView;

    private FragmentAppActivationPincodeBinding(View rootView) {
        this.rootView = rootView;
        this.titleView = rootView.findViewById(R.id.titleView);
        this.subtitleView = rootView.findViewById(R.id.subtitleView);
        this.pinCodeField = rootView.findViewById(R.id.pinCodeField);
        this.rulesContainer = rootView.findViewById(R.id.rulesContainer);
        this.rulesTitle = rootView.findViewById(R.id.rulesTitle);
        this.rulesList = rootView.findViewById(R.id.rulesList);
        this.errorContainer = rootView.findViewById(R.id.errorContainer);
        this.errorText = rootView.findViewById(R.id.errorText);
        this.submitButton = rootView.findViewById(R.id.submitButton);
        this.secondaryButton = rootView.findViewById(R.id.secondaryButton);
        this.loadingView = rootView.findViewById(R.id.loadingView);
        // The lookup order has no effect; each call searches the same root for its id.
        this.keyboardView = rootView.findViewById(R.id.keyboardView);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentAppActivationPincodeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that the view handed to bind is the layout root and not the
        // parent.
        View root = inflater.inflate(R.layout.fragment_app_activation_pincode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentAppActivationPincodeBinding bind(View rootView) {
        return new FragmentAppActivationPincodeBinding(rootView);
    }
}
