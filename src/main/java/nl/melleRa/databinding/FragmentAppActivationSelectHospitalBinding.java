/*
 * Binds the hospital selection screen: a title, a search field inside its input layout, a progress
 * bar, an empty-result message and the RecyclerView list. It sets no adapter and no visibility;
 * callers apply both through the public fields.
 */
package nl.melleRa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputLayout;
import nl.melleRa.R;
import nl.melleRa.ui.widgets.StyledTextInputEditText;
import nl.melleRa.ui.widgets.StyledTextView;

/**
 * Views of fragment_app_activation_select_hospital, looked up once when the layout is bound.
 */
public final class FragmentAppActivationSelectHospitalBinding implements ViewBinding {
    private final View rootView;
    public final StyledTextView title;
    public final TextInputLayout searchContainer;
    public final StyledTextInputEditText searchInput;
    public final ProgressBar progress;
    /**
     * progress, emptyMessage and hospitalList are separate views, so callers choose which of them
     * shows for loading, empty and filled results.
     */
    public final StyledTextView emptyMessage;
    public final RecyclerView hospitalList;

    private FragmentAppActivationSelectHospitalBinding(View rootView) {
        this.rootView = rootView;
        this.title = rootView.findViewById(R.id.title);
        this.searchContainer = rootView.findViewById(R.id.searchContainer);
        this.searchInput = rootView.findViewById(R.id.searchInput);
        this.progress = rootView.findViewById(R.id.progress);
        this.emptyMessage = rootView.findViewById(R.id.emptyMessage);
        this.hospitalList = rootView.findViewById(R.id.hospitalList);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentAppActivationSelectHospitalBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the layout root as the returned view; attaching follows below when
        // requested, with a non-null parent.
        View root = inflater.inflate(R.layout.fragment_app_activation_select_hospital, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentAppActivationSelectHospitalBinding bind(View rootView) {
        return new FragmentAppActivationSelectHospitalBinding(rootView);
    }
}
