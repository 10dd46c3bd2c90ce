/*
 * Wraps an inflated list_item_profile row: a LinearLayout root holding an avatar image and a name
 * text. inflate creates the tree without attaching it, adds it to parent only when asked, and
 * passes it to bind. bind looks up both children by id and stores them for the caller.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import nl.melleRa.R;
import nl.melleRa.ui.widgets.ProfileImageView;
import nl.melleRa.ui.widgets.StyledTextView;

/**
 * The views of list_item_profile.xml that its screen uses.
 */
public final class ListItemProfileBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ProfileImageView avatar;

    @NonNull
    public final StyledTextView nameText;

    private ListItemProfileBinding(@NonNull LinearLayout rootView, @NonNull ProfileImageView avatar, @NonNull StyledTextView nameText) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemProfileBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_item_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemProfileBinding bind(@NonNull View rootView) {
        // The layout must contain views with the ids avatar and nameText of these types, since the
        // lookups go straight into non-null fields. A root that is not a LinearLayout fails on the
        // cast.
        return new ListItemProfileBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.avatar),
                rootView.findViewById(R.id.nameText));
    }
}
