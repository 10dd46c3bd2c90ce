/*
 * Wraps the logo row's LinearLayout root and its versionText. inflate builds the layout and hands
 * it to bind, which casts the root and finds versionText by id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import nl.melleRa.R;
import nl.melleRa.ui.widgets.StyledTextView;

/**
 * The views of list_item_logo_version.xml that its screen uses.
 */
public final class ListItemLogoVersionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final StyledTextView versionText;

    private ListItemLogoVersionBinding(@NonNull LinearLayout rootView, @NonNull StyledTextView versionText) {
        this.rootView = rootView;
        this.versionText = versionText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemLogoVersionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params while attach is false. The addView call by hand keeps
        // the row itself as root, so attaching needs a non-null parent.
        View root = inflater.inflate(R.layout.list_item_logo_version, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemLogoVersionBinding bind(@NonNull View rootView) {
        // A root of another view type throws ClassCastException here.
        return new ListItemLogoVersionBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.versionText));
    }
}
