/*
 * Wraps an inflated list_section layout: a LinearLayout root and the RecyclerView inside it.
 * inflate builds the tree detached and adds it to parent only when asked. bind then casts the root
 * and finds the RecyclerView by id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import nl.melleRa.R;

/**
 * The views of list_section.xml that its screen uses.
 */
public final class ListSectionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    private ListSectionBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListSectionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Even when it is not attached, parent supplies the layout params of the inflated root.
        // With attachToParent true it must be non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.list_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListSectionBinding bind(@NonNull View rootView) {
        return new ListSectionBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.recyclerView));
    }
}
