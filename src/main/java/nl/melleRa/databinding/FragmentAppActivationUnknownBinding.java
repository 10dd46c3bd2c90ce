/*
 * Binds the unknown-state screen, whose only looked-up view is a live-region text. inflate builds
 * and optionally attaches the layout, and bind wraps a root that already exists.
 */
package nl.melleRa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import nl.melleRa.R;
import nl.melleRa.ui.widgets.StyledTextView;

/**
 * Views of fragment_app_activation_unknown, looked up once when the layout is bound.
 */
public final class FragmentAppActivationUnknownBinding implements ViewBinding {
    private final View rootView;
    public final StyledTextView liveRegion;

    private FragmentAppActivationUnknownBinding(View rootView) {
        this.rootView = rootView;
        // Null if the root lacks this id; no check follows.
        this.liveRegion = rootView.findViewById(R.id.liveRegion);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentAppActivationUnknownBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind receives the layout root; attachToParent true then needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_app_activation_unknown, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentAppActivationUnknownBinding bind(View rootView) {
        return new FragmentAppActivationUnknownBinding(rootView);
    }
}
