/*
 * Holds the views of a subject list: a content layout, a swipe-refresh container, a RecyclerView,
 * an empty view, a loader and an error view, each found by id once in the constructor.
 * setViewState switches between content, loader and error. inflate is the only factory and
 * constructs the binding directly.
 */
package nl.melleRa.features.content.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import nl.melleRa.R;
import nl.melleRa.core.presentation.ViewState;
import nl.melleRa.ui.widgets.ErrorView;
import nl.melleRa.ui.widgets.LoadingView;

/**
 * Binding for R.layout.fragment_thuisarts_list.
 */
public final class FragmentThuisartsListBinding implements ViewBinding {
    private final View root;
    public final View contentLayout;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView recyclerView;
    /**
     * setViewState never touches this view, so showing it for an empty list is left to the caller.
     */
    public final View emptyView;
    public final ErrorView errorView;
    public final LoadingView loadingView;

    private FragmentThuisartsListBinding(View root) {
        this.root = root;
        contentLayout = root.findViewById(R.id.contentLayout);
        swipeRefresh = root.findViewById(R.id.swipeRefresh);
        recyclerView = root.findViewById(R.id.recyclerView);
        emptyView = root.findViewById(R.id.emptyView);
        errorView = root.findViewById(R.id.errorView);
        loadingView = root.findViewById(R.id.loadingView);
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Visible for DATA is contentLayout, for LOADING loadingView and for ERROR errorView. The
     * state is not stored, and null or another value hides all three.
     */
    public void setViewState(ViewState viewState) {
        contentLayout.setVisibility(viewState == ViewState.DATA ? View.VISIBLE : View.GONE);
        loadingView.setVisibility(viewState == ViewState.LOADING ? View.VISIBLE : View.GONE);
        errorView.setVisibility(viewState == ViewState.ERROR ? View.VISIBLE : View.GONE);
    }

    public static FragmentThuisartsListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is added to parent only when attachToParent is true; parent must then be
        // non-null.
        View root = inflater.inflate(R.layout.fragment_thuisarts_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentThuisartsListBinding(root);
    }
}
