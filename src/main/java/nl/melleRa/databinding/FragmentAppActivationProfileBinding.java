/*
 * Binds the profile form: first, middle and last name and birth date, each an edit text paired
 * with its TextInputLayout, plus a live-region text, a text for unknown errors and a submit
 * button. It stores only the root and these views; inflate or bind create an instance.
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
 * Views of fragment_app_activation_profile, looked up once when the layout is bound.
 */
public final class FragmentAppActivationProfileBinding implements ViewBinding {
    private final View rootView;
    public final StyledTextView liveRegion;
    /**
     * For each pair, errors set on the layout show around the field while the value is read from
     * the edit text; mixing the two up sets errors on the wrong view.
     */
    public final TextInputLayout firstNameLayout;
    public final StyledTextInputEditText firstName;
    public final TextInputLayout middleNameLayout;
    public final StyledTextInputEditText middleName;
    public final TextInputLayout lastNameLayout;
    public final StyledTextInputEditText lastName;
    public final TextInputLayout birthDateLayout;
    /**
     * birthDate is an edit text like the name fields; this binding applies no input type or format
     * to it.
     */
    public final StyledTextInputEditText birthDate;
    public final StyledTextView unknownError;
    public final StyledProgressButton submitButton;

    private FragmentAppActivationProfileBinding(View rootView) {
        this.rootView = rootView;
        this.liveRegion = rootView.findViewById(R.id.liveRegion);
        this.firstNameLayout = rootView.findViewById(R.id.firstNameLayout);
        this.firstName = rootView.findViewById(R.id.firstName);
        this.middleNameLayout = rootView.findViewById(R.id.middleNameLayout);
        this.middleName = rootView.findViewById(R.id.middleName);
        this.lastNameLayout = rootView.findViewById(R.id.lastNameLayout);
        this.lastName = rootView.findViewById(R.id.lastName);
        this.birthDateLayout = rootView.findViewById(R.id.birthDateLayout);
        this.birthDate = rootView.findViewById(R.id.birthDate);
        // unknownError is separate from the four input layouts, so a failure not tied to one field
        // can be shown without marking any input.
        this.unknownError = rootView.findViewById(R.id.unknownError);
        this.submitButton = rootView.findViewById(R.id.submitButton);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentAppActivationProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attach false, the inflater returns the layout root, which bind needs.
        View root = inflater.inflate(R.layout.fragment_app_activation_profile, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true; parent must not be null here.
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentAppActivationProfileBinding bind(View rootView) {
        return new FragmentAppActivationProfileBinding(rootView);
    }
}
