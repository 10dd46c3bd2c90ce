/*
 * Holds the views of the pharmacy screen and a medicineInfo value for the caller to set and read.
 * The constructor finds each view by id once. setViewState makes content, loader or error visible
 * without storing the state. inflate is the only way to build an instance, since there is no bind.
 */
package nl.melleRa.features.content.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import nl.melleRa.R;
import nl.melleRa.core.presentation.ViewState;
import nl.melleRa.ui.widgets.ErrorView;
import nl.melleRa.ui.widgets.LoadingView;
import nl.melleRa.ui.widgets.StyledTextView;
import unnamed.MedicineInfo;

/**
 * Binding for R.layout.fragment_pharmacy, with the shown medicine as its medicineInfo variable.
 */
public final class FragmentPharmacyBinding implements ViewBinding {
    private final View root;
    public final View contentLayout;
    public final TextView pharmacyName;
    public final StyledTextView pharmacyDescription;
    public final TextView pharmacyDate;
    public final View linkButton;
    public final ErrorView errorView;
    public final LoadingView loadingView;
    /**
     * Only held here: setting it changes no view, so the caller must copy its data into the views
     * itself.
     */
    private MedicineInfo medicineInfo;

    private FragmentPharmacyBinding(View root) {
        this.root = root;
        contentLayout = root.findViewById(R.id.contentLayout);
        pharmacyName = root.findViewById(R.id.pharmacyName);
        pharmacyDescription = root.findViewById(R.id.pharmacyDescription);
        pharmacyDate = root.findViewById(R.id.pharmacyDate);
        linkButton = root.findViewById(R.id.linkButton);
        errorView = root.findViewById(R.id.errorView);
        loadingView = root.findViewById(R.id.loadingView);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public MedicineInfo getMedicineInfo() {
        return medicineInfo;
    }

    public void setMedicineInfo(MedicineInfo medicineInfo) {
        this.medicineInfo = medicineInfo;
    }

    /**
     * Shows contentLayout for DATA, loadingView for LOADING and errorView for ERROR; null or
     * another value hides all three, and nothing is remembered for later reading.
     */
    public void setViewState(ViewState viewState) {
        contentLayout.setVisibility(viewState == ViewState.DATA ? View.VISIBLE : View.GONE);
        loadingView.setVisibility(viewState == ViewState.LOADING ? View.VISIBLE : View.GONE);
        errorView.setVisibility(viewState == ViewState.ERROR ? View.VISIBLE : View.GONE);
    }

    public static FragmentPharmacyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached, with parent lending only layout params; parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_pharmacy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Built directly from the new root, so a tree inflated elsewhere cannot be wrapped by this
        // class.
        return new FragmentPharmacyBinding(root);
    }
}
