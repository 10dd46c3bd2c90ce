/*
 * Holds the views of a subject-detail screen and two variables, details and viewState. setDetails
 * stores the subject and writes its title into titleText, while the other views are left for the
 * caller to fill. setViewState stores the state and shows the scroll view, the loader or the error
 * view. inflate builds the tree and constructs the binding directly, because there is no bind
 * method.
 */
package nl.melleRa.features.content.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import nl.melleRa.R;
import nl.melleRa.core.presentation.ViewState;
import nl.melleRa.features.content.thuisarts.domain.models.ThuisartsDetails;
import nl.melleRa.ui.widgets.ErrorView;
import nl.melleRa.ui.widgets.LoadingView;

/**
 * Binding for R.layout.fragment_thuisarts_detail. Its details variable shows the subject's title.
 */
public final class FragmentThuisartsDetailBinding implements ViewBinding {
    private final View root;
    public final ScrollView scrollView;
    /**
     * Looked up alongside the scroll view; this class never reads it itself.
     */
    public final View scrollTarget;
    public final ImageView imageView;
    public final TextView titleText;
    public final TextView synonymsTextView;
    public final TextView summaryView;
    public final RecyclerView situationsRecyclerView;
    public final RecyclerView relatedRecyclerView;
    public final RecyclerView linksRecyclerView;
    public final ErrorView errorView;
    public final LoadingView loadingView;
    /**
     * Null until setDetails is called.
     */
    private ThuisartsDetails details;
    /**
     * Null until setViewState is called; until then the views keep the visibility the layout gives
     * them.
     */
    private ViewState viewState;

    private FragmentThuisartsDetailBinding(View root) {
        this.root = root;
        scrollView = root.findViewById(R.id.scrollView);
        scrollTarget = root.findViewById(R.id.scrollTarget);
        imageView = root.findViewById(R.id.imageView);
        titleText = root.findViewById(R.id.titleText);
        synonymsTextView = root.findViewById(R.id.synonymsTextView);
        summaryView = root.findViewById(R.id.summaryView);
        situationsRecyclerView = root.findViewById(R.id.situationsRecyclerView);
        relatedRecyclerView = root.findViewById(R.id.relatedRecyclerView);
        linksRecyclerView = root.findViewById(R.id.linksRecyclerView);
        errorView = root.findViewById(R.id.errorView);
        loadingView = root.findViewById(R.id.loadingView);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public ThuisartsDetails getDetails() {
        return details;
    }

    public void setDetails(ThuisartsDetails details) {
        this.details = details;
        // A null details clears the title instead of throwing. Any other field of details is not
        // shown here.
        titleText.setText(details == null ? null : details.getTitle());
    }

    public ViewState getViewState() {
        return viewState;
    }

    public void setViewState(ViewState viewState) {
        this.viewState = viewState;
        // For DATA the whole scrollView is shown, not a separate content layout. Null or an
        // unknown state hides scrollView, loadingView and errorView alike.
        scrollView.setVisibility(viewState == ViewState.DATA ? View.VISIBLE : View.GONE);
        loadingView.setVisibility(viewState == ViewState.LOADING ? View.VISIBLE : View.GONE);
        errorView.setVisibility(viewState == ViewState.ERROR ? View.VISIBLE : View.GONE);
    }

    public static FragmentThuisartsDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Parent only lends layout params; the root is added to it when attachToParent is true,
        // which then needs parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_thuisarts_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentThuisartsDetailBinding(root);
    }
}
