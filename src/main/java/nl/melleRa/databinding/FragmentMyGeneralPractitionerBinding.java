/*
 * Binds the general-practitioner screen, whose root is a ScrollView holding one button. inflate
 * creates the tree and passes it through bind, which casts the root and looks up the button by id.
 */
package nl.melleRa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

import nl.melleRa.R;

/**
 * Binding for R.layout.fragment_my_general_practitioner.
 */
public final class FragmentMyGeneralPractitionerBinding implements ViewBinding {
    private final ScrollView root;
    public final ScrollView accountScrollContainer;
    public final View button;

    private FragmentMyGeneralPractitionerBinding(ScrollView root) {
        this.root = root;
        // accountScrollContainer is the root object itself, not a child found by id, so both
        // fields refer to the same ScrollView.
        accountScrollContainer = root;
        button = root.findViewById(R.id.button);
    }

    @Override
    public ScrollView getRoot() {
        return root;
    }

    public static FragmentMyGeneralPractitionerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_my_general_practitioner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentMyGeneralPractitionerBinding bind(View view) {
        // A root that is not a ScrollView throws ClassCastException here.
        return new FragmentMyGeneralPractitionerBinding((ScrollView) view);
    }
}
