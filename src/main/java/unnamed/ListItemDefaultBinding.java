/*
 * A view binding that holds only the row's FrameLayout root: inflate creates the layout and bind
 * wraps it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import nl.melleRa.R;

/**
 * The views of list_item_default.xml that its screen uses.
 */
public final class ListItemDefaultBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private ListItemDefaultBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemDefaultBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root the parent's layout params.
        // Adding it by hand keeps root as the row, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.list_item_default, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemDefaultBinding bind(@NonNull View rootView) {
        // Throws ClassCastException if the root is not a FrameLayout.
        return new ListItemDefaultBinding((FrameLayout) rootView);
    }
}
