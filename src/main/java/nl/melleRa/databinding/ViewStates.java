package nl.melleRa.databinding;

import android.view.View;

import nl.melleRa.core.presentation.ViewState;

/**
 * What the hand-written bindings' viewState variable does: shows the view that belongs to the state
 * and hides the other two.
 */
final class ViewStates {
    private ViewStates() {
    }

    static void show(ViewState state, View content, View loading, View error) {
        content.setVisibility(state == ViewState.DATA ? View.VISIBLE : View.GONE);
        loading.setVisibility(state == ViewState.LOADING ? View.VISIBLE : View.GONE);
        error.setVisibility(state == ViewState.ERROR ? View.VISIBLE : View.GONE);
    }
}
