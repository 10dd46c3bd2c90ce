/*
 * A view binding for fragment_profile. inflate and bind look up the error, loading, content and
 * recycler views by id once and keep them with the FrameLayout root. setViewState then picks which
 * of the three panels is visible.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import nl.melleRa.R;
import nl.melleRa.core.presentation.ViewState;
import nl.melleRa.ui.widgets.ErrorView;
import nl.melleRa.ui.widgets.LoadingView;

/**
 * The views of fragment_profile.xml that its screen uses.
 */
public final class ViewBindingBase implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ErrorView errorView;

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final RecyclerView recyclerView;

    private ViewBindingBase(@NonNull FrameLayout rootView, @NonNull ErrorView errorView, @NonNull LoadingView loadingView, @NonNull LinearLayout contentLayout, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.errorView = errorView;
        this.loadingView = loadingView;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /** Shows the content, the loading view or the error view, as the state says. */
    public void setViewState(ViewState viewState) {
        // DATA, LOADING and ERROR each show exactly one panel; any other value, or null, hides all
        // three.
        contentLayout.setVisibility(viewState == ViewState.DATA ? View.VISIBLE : View.GONE);
        loadingView.setVisibility(viewState == ViewState.LOADING ? View.VISIBLE : View.GONE);
        errorView.setVisibility(viewState == ViewState.ERROR ? View.VISIBLE : View.GONE);
    }

    @NonNull
    public static ViewBindingBase inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching and then added by hand, so bind always gets the layout's own
        // root and not the parent, which a attaching inflate would return.
        View root = inflater.inflate(R.layout.fragment_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewBindingBase bind(@NonNull View rootView) {
        // The cast needs the layout's root to be a FrameLayout; an id not found in the layout
        // comes through as null.
        return new ViewBindingBase((FrameLayout) rootView,
                rootView.findViewById(R.id.errorView),
                rootView.findViewById(R.id.loadingView),
                rootView.findViewById(R.id.contentLayout),
                rootView.findViewById(R.id.recyclerView));
    }
}
