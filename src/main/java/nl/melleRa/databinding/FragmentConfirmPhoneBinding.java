/*
 * Holds typed references to the views of the phone-confirmation layout, so a screen can reach them
 * without looking each one up again. inflate builds the tree from R.layout.fragment_confirm_phone
 * and passes its root to bind. bind finds each child by id and hands it to the private
 * constructor, and it can also wrap a tree that was inflated elsewhere. getRoot returns the outer
 * ScrollView, which the caller attaches or uses as the fragment's view.
 */
package nl.melleRa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputLayout;
import nl.melleRa.R;
import nl.melleRa.ui.widgets.StyledButton;
import nl.melleRa.ui.widgets.StyledProgressButton;
import nl.melleRa.ui.widgets.StyledTextView;

/**
 * The views of fragment_confirm_phone.xml that its screen uses.
 */
public final class FragmentConfirmPhoneBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final StyledTextView phoneText;

    @NonNull
    public final StyledTextView hintText;

    @NonNull
    public final TextInputLayout codeInputLayout;

    @NonNull
    public final StyledButton resendButton;

    @NonNull
    public final StyledProgressButton submitButton;

    @NonNull
    public final StyledTextView errorText;

    private FragmentConfirmPhoneBinding(@NonNull ScrollView rootView, @NonNull ScrollView scrollView, @NonNull StyledTextView phoneText, @NonNull StyledTextView hintText, @NonNull TextInputLayout codeInputLayout, @NonNull StyledButton resendButton, @NonNull StyledProgressButton submitButton, @NonNull StyledTextView errorText) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.phoneText = phoneText;
        this.hintText = hintText;
        this.codeInputLayout = codeInputLayout;
        this.resendButton = resendButton;
        this.submitButton = submitButton;
        this.errorText = errorText;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentConfirmPhoneBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed so it can supply layout params, but attachToRoot is false so
        // inflate returns the new root and not the parent; attaching follows only when asked, and
        // then parent must not be null.
        View root = inflater.inflate(R.layout.fragment_confirm_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentConfirmPhoneBinding bind(@NonNull View rootView) {
        // The @NonNull marks hold only if the layout has every one of these ids, because
        // findViewById returns null for an id it cannot find and that null would be stored
        // unchecked.
        return new FragmentConfirmPhoneBinding((ScrollView) rootView,
                rootView.findViewById(R.id.scrollView),
                rootView.findViewById(R.id.phoneText),
                rootView.findViewById(R.id.hintText),
                rootView.findViewById(R.id.codeInputLayout),
                rootView.findViewById(R.id.resendButton),
                rootView.findViewById(R.id.submitButton),
                rootView.findViewById(R.id.errorText));
    }
}
