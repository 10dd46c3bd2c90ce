/*
 * Holds typed references to the views of the phone-editing layout: the title, the phone input, an
 * error line and a submit button, all inside a ScrollView root. inflate creates the tree from
 * R.layout.fragment_edit_phone and passes its root to bind, which looks each view up by id and
 * builds the binding. Callers read the public fields and hand getRoot to the framework.
 */
package nl.melleRa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputLayout;
import nl.melleRa.R;
import nl.melleRa.ui.widgets.StyledProgressButton;
import nl.melleRa.ui.widgets.StyledTextView;

/**
 * The views of fragment_edit_phone.xml that its screen uses.
 */
public final class FragmentEditPhoneBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final StyledTextView titleText;

    @NonNull
    public final TextInputLayout phoneInputLayout;

    @NonNull
    public final StyledTextView errorText;

    @NonNull
    public final StyledProgressButton submitButton;

    private FragmentEditPhoneBinding(@NonNull ScrollView rootView, @NonNull ScrollView scrollView, @NonNull StyledTextView titleText, @NonNull TextInputLayout phoneInputLayout, @NonNull StyledTextView errorText, @NonNull StyledProgressButton submitButton) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.phoneInputLayout = phoneInputLayout;
        this.errorText = errorText;
        this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEditPhoneBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The tree is inflated detached, with parent only lending layout params, so the returned
        // view is always the new root; it joins parent only when attachToParent is true, and
        // parent must then not be null.
        View root = inflater.inflate(R.layout.fragment_edit_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEditPhoneBinding bind(@NonNull View rootView) {
        // The root must be a ScrollView or the cast throws; an id missing from the layout leaves
        // its field null despite the @NonNull mark.
        return new FragmentEditPhoneBinding((ScrollView) rootView,
                rootView.findViewById(R.id.scrollView),
                rootView.findViewById(R.id.titleText),
                rootView.findViewById(R.id.phoneInputLayout),
                rootView.findViewById(R.id.errorText),
                rootView.findViewById(R.id.submitButton));
    }
}
