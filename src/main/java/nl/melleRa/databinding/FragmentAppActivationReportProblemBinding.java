/*
 * Binds the problem report form: name, mail, phone and problem fields with their layouts, a
 * privacy check box with privacy and terms texts, help and error texts, a submit button and the
 * container holding the form. Its only logic, setViewState, hides that container while loading.
 * Instances come from inflate or bind.
 */
package nl.melleRa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputLayout;
import nl.melleRa.R;
import nl.melleRa.core.presentation.ViewState;
import nl.melleRa.ui.widgets.StyledProgressButton;
import nl.melleRa.ui.widgets.StyledTextInputEditText;
import nl.melleRa.ui.widgets.StyledTextView;

/**
 * Views of fragment_app_activation_report_problem, looked up once when the layout is bound.
 */
public final class FragmentAppActivationReportProblemBinding implements ViewBinding {
    private final View rootView;
    public final StyledTextView liveRegionView;
    public final StyledTextView helpText;
    public final TextInputLayout nameLayout;
    public final StyledTextInputEditText nameText;
    public final TextInputLayout mailLayout;
    public final StyledTextInputEditText mailText;
    public final TextInputLayout phoneLayout;
    public final StyledTextInputEditText phoneText;
    public final TextInputLayout problemLayout;
    public final StyledTextInputEditText problemText;
    /**
     * The check box state is exposed but not read anywhere in this class.
     */
    public final CheckBox privacyCheckBox;
    public final StyledTextView privacyText;
    public final StyledTextView termsText;
    public final StyledTextView errorText;
    public final StyledProgressButton submitButton;
    /**
     * formContainer is the only view setViewState touches; the other views keep what the layout or
     * callers set.
     */
    public final LinearLayout formContainer;

    private FragmentAppActivationReportProblemBinding(View rootView) {
        this.rootView = rootView;
        this.liveRegionView = rootView.findViewById(R.id.liveRegionView);
        this.helpText = rootView.findViewById(R.id.helpText);
        this.nameLayout = rootView.findViewById(R.id.nameLayout);
        this.nameText = rootView.findViewById(R.id.nameText);
        this.mailLayout = rootView.findViewById(R.id.mailLayout);
        this.mailText = rootView.findViewById(R.id.mailText);
        this.phoneLayout = rootView.findViewById(R.id.phoneLayout);
        this.phoneText = rootView.findViewById(R.id.phoneText);
        this.problemLayout = rootView.findViewById(R.id.problemLayout);
        this.problemText = rootView.findViewById(R.id.problemText);
        this.privacyCheckBox = rootView.findViewById(R.id.privacyCheckBox);
        this.privacyText = rootView.findViewById(R.id.privacyText);
        this.termsText = rootView.findViewById(R.id.termsText);
        this.errorText = rootView.findViewById(R.id.errorText);
        this.submitButton = rootView.findViewById(R.id.submitButton);
        this.formContainer = rootView.findViewById(R.id.formContainer);
    }

    /** LOADING hides the form until the server says which details it still needs. */
    public void setViewState(ViewState viewState) {
        // INVISIBLE rather than GONE keeps the form's space during loading, so the layout does not
        // shift when it reappears. Any other state, null included, makes it VISIBLE.
        formContainer.setVisibility(viewState == ViewState.LOADING ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentAppActivationReportProblemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated without attaching so the returned view is the layout root and not
        // the parent.
        View root = inflater.inflate(R.layout.fragment_app_activation_report_problem, parent, false);
        if (attachToParent) {
            // Only on a true flag, and parent must then be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentAppActivationReportProblemBinding bind(View rootView) {
        return new FragmentAppActivationReportProblemBinding(rootView);
    }
}
