/*
 * Wraps an inflated list_item_logout row, whose root is a LinearLayout and which exposes no child
 * views. inflate builds the view tree and hands it to bind, which casts the root; getRoot returns
 * that same view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import nl.melleRa.R;

/**
 * The views of list_item_logout.xml that its screen uses.
 */
public final class ListItemLogoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ListItemLogoutBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemLogoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached and then added by hand, so parent must be non-null
        // whenever attachToParent is true; a null parent is allowed only when it is false.
        View root = inflater.inflate(R.layout.list_item_logout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemLogoutBinding bind(@NonNull View rootView) {
        return new ListItemLogoutBinding((LinearLayout) rootView);
    }
}
