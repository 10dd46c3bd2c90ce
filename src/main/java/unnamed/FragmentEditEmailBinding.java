/*
 * Holds the views of the edit-email layout. inflate builds the layout detached, attaches it only
 * on request, and passes the new root to bind, which does all the lookups and casts the root to
 * ScrollView; bind also serves views inflated elsewhere.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputLayout;
import nl.melleRa.R;
import nl.melleRa.ui.widgets.StyledProgressButton;
import nl.melleRa.ui.widgets.StyledTextView;

/**
 * The views of fragment_edit_email.xml that its screen uses.
 */
public final class FragmentEditEmailBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextInputLayout emailInputLayout;

    @NonNull
    public final StyledTextView errorText;

    @NonNull
    public final StyledProgressButton submitButton;

    private FragmentEditEmailBinding(@NonNull ScrollView rootView, @NonNull ScrollView scrollView, @NonNull TextInputLayout emailInputLayout, @NonNull StyledTextView errorText, @NonNull StyledProgressButton submitButton) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.emailInputLayout = emailInputLayout;
        this.errorText = errorText;
        this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEditEmailBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout's own root, which bind casts to
        // ScrollView; passing the flag on would return the parent instead, and the cast could
        // fail.
        View root = inflater.inflate(R.layout.fragment_edit_email, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, since addView is called on
            // it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEditEmailBinding bind(@NonNull View rootView) {
        // A root that is not a ScrollView throws ClassCastException here, before any lookup is
        // stored.
        return new FragmentEditEmailBinding((ScrollView) rootView,
                rootView.findViewById(R.id.scrollView),
                rootView.findViewById(R.id.emailInputLayout),
                rootView.findViewById(R.id.errorText),
                rootView.findViewById(R.id.submitButton));
    }
}
