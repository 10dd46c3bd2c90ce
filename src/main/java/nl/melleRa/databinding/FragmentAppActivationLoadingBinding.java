/*
 * Drives the activation loading screen: it stores the current ViewState and
 * AppActivationStartProvider and derives from both whether the loading text, the inline error
 * content or the error view is shown. Either setter can be called first, because setStartProvider
 * re-runs setViewState with the stored state. The success image and success title are resolved but
 * never shown or hidden here, so they keep the layout's visibility unless a caller changes them.
 */
package nl.melleRa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.viewbinding.ViewBinding;
import nl.melleRa.R;
import nl.melleRa.core.presentation.ViewState;
import nl.melleRa.features.authentication.domain.onboarding.patient.models.AppActivationStartProvider;
import nl.melleRa.ui.widgets.ErrorView;
import nl.melleRa.ui.widgets.StyledProgressButton;
import nl.melleRa.ui.widgets.StyledTextView;

/**
 * Views of fragment_app_activation_loading, looked up once when the layout is bound.
 */
public final class FragmentAppActivationLoadingBinding implements ViewBinding {
    private final View rootView;
    public final ImageView success;
    public final StyledTextView loadingText;
    public final StyledTextView successTitle;
    public final StyledTextView description;
    public final StyledProgressButton primaryButton;
    public final StyledProgressButton secondaryButton;
    public final StyledProgressButton tertiaryButton;
    public final ErrorView errorView;

    private FragmentAppActivationLoadingBinding(View rootView) {
        this.rootView = rootView;
        this.success = rootView.findViewById(R.id.success);
        this.loadingText = rootView.findViewById(R.id.loadingText);
        this.successTitle = rootView.findViewById(R.id.successTitle);
        this.description = rootView.findViewById(R.id.description);
        this.primaryButton = rootView.findViewById(R.id.primaryButton);
        this.secondaryButton = rootView.findViewById(R.id.secondaryButton);
        this.tertiaryButton = rootView.findViewById(R.id.tertiaryButton);
        this.errorView = rootView.findViewById(R.id.errorView);
    }

    /**
     * Null until set. While it is null, an ERROR state does not count as started in the app, so
     * the error view is used.
     */
    private AppActivationStartProvider startProvider;
    /**
     * Null until setViewState runs; setStartProvider passes it on unchanged.
     */
    private ViewState viewState;

    public AppActivationStartProvider getStartProvider() {
        return startProvider;
    }

    public void setStartProvider(AppActivationStartProvider startProvider) {
        this.startProvider = startProvider;
        // Re-applying the stored state keeps the visibilities in line with the new provider. With
        // no state yet, null goes through and hides every view that setViewState controls.
        setViewState(viewState);
    }

    public ViewState getViewState() {
        return viewState;
    }

    /**
     * LOADING shows the loading text. An error of an activation started in the app shows its text
     * with the buttons; any other error shows the error view.
     */
    public void setViewState(ViewState viewState) {
        this.viewState = viewState;
        boolean error = viewState == ViewState.ERROR;
        // Example: ERROR with APP gives inline true, so the description and all three buttons show
        // and the error view hides. ERROR with any other provider gives inline false and shows the
        // error view.
        boolean inline = error && startProvider == AppActivationStartProvider.APP;
        // In DATA, in null or in ERROR, the loading text is GONE; only LOADING shows it.
        loadingText.setVisibility(viewState == ViewState.LOADING ? View.VISIBLE : View.GONE);
        description.setVisibility(inline ? View.VISIBLE : View.GONE);
        primaryButton.setVisibility(inline ? View.VISIBLE : View.GONE);
        secondaryButton.setVisibility(inline ? View.VISIBLE : View.GONE);
        tertiaryButton.setVisibility(inline ? View.VISIBLE : View.GONE);
        // The condition error && !inline makes the error view and the inline content exclusive, so
        // at most one of them is visible.
        errorView.setVisibility(error && !inline ? View.VISIBLE : View.GONE);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentAppActivationLoadingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned view is the layout root; attaching happens below,
        // and only with a non-null parent.
        View root = inflater.inflate(R.layout.fragment_app_activation_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentAppActivationLoadingBinding bind(View rootView) {
        return new FragmentAppActivationLoadingBinding(rootView);
    }
}
