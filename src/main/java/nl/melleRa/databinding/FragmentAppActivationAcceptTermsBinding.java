/*
 * Wraps the inflated terms screen so callers reach its three views through fields and switch
 * between terms and error with one call. A binding comes from inflate, which builds the layout
 * first, or from bind on an existing root; both end in the private constructor that resolves the
 * views.
 */
package nl.melleRa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import nl.melleRa.R;
import nl.melleRa.core.presentation.ViewState;
import nl.melleRa.ui.widgets.ErrorView;
import nl.melleRa.ui.widgets.HtmlTextView;
import nl.melleRa.ui.widgets.StyledTextView;

/**
 * Views of fragment_app_activation_accept_terms, looked up once when the layout is bound.
 */
public final class FragmentAppActivationAcceptTermsBinding implements ViewBinding {
    private final View rootView;
    public final StyledTextView liveRegionView;
    public final HtmlTextView descriptionView;
    public final ErrorView errorView;

    private FragmentAppActivationAcceptTermsBinding(View rootView) {
        this.rootView = rootView;
        this.liveRegionView = rootView.findViewById(R.id.liveRegionView);
        this.descriptionView = rootView.findViewById(R.id.descriptionView);
        this.errorView = rootView.findViewById(R.id.errorView);
    }

    /** DATA shows the terms, ERROR the error view; while LOADING neither shows. */
    public void setState(ViewState state) {
        // Null, LOADING and any state other than DATA or ERROR hide both views. GONE also frees
        // their space, so the screen stays empty rather than keeping blank gaps.
        descriptionView.setVisibility(state == ViewState.DATA ? View.VISIBLE : View.GONE);
        errorView.setVisibility(state == ViewState.ERROR ? View.VISIBLE : View.GONE);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentAppActivationAcceptTermsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps LayoutInflater from attaching the view, because attached inflation
        // returns the parent and not this layout's root; the parent still supplies layout params.
        View root = inflater.inflate(R.layout.fragment_app_activation_accept_terms, parent, false);
        if (attachToParent) {
            // A true flag needs a non-null parent, or addView throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentAppActivationAcceptTermsBinding bind(View rootView) {
        return new FragmentAppActivationAcceptTermsBinding(rootView);
    }
}
