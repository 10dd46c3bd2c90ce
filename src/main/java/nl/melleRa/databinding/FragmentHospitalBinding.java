/*
 * Holds the views of the hospital screen and switches between its content, loading and error
 * views. The constructor looks up every child by id once, so later reads are plain field access.
 * setViewState passes the three switchable views to ViewStates.show, which decides which one is
 * visible. inflate creates the tree from R.layout.fragment_hospital and goes through bind, which
 * also accepts a tree built elsewhere.
 */
package nl.melleRa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.gms.maps.MapView;

import nl.melleRa.R;
import nl.melleRa.core.presentation.ViewState;
import nl.melleRa.ui.widgets.ErrorView;
import nl.melleRa.ui.widgets.LoadingView;
import nl.melleRa.ui.widgets.ProfileImageView;

/**
 * Binding for R.layout.fragment_hospital.
 */
public final class FragmentHospitalBinding implements ViewBinding {
    /**
     * No null checks or annotations here: a field whose id is missing from the layout stays null,
     * and the first use of it throws.
     */
    private final View root;
    public final View contentLayout;
    public final ImageView imageView;
    public final ProfileImageView profileImageView;
    public final TextView titleView;
    public final TextView nameView;
    public final TextView freeTextView;
    public final View addressView;
    public final TextView streetView;
    public final TextView zipCityView;
    public final TextView cityView;
    public final View phoneView;
    public final View mapLayout;
    public final MapView mapView;
    public final ErrorView errorView;
    public final LoadingView loadingView;

    private FragmentHospitalBinding(View root) {
        this.root = root;
        contentLayout = root.findViewById(R.id.contentLayout);
        imageView = root.findViewById(R.id.imageView);
        profileImageView = root.findViewById(R.id.profileImageView);
        titleView = root.findViewById(R.id.titleView);
        nameView = root.findViewById(R.id.nameView);
        freeTextView = root.findViewById(R.id.freeTextView);
        addressView = root.findViewById(R.id.addressView);
        streetView = root.findViewById(R.id.streetView);
        zipCityView = root.findViewById(R.id.zipCityView);
        cityView = root.findViewById(R.id.cityView);
        phoneView = root.findViewById(R.id.phoneView);
        mapLayout = root.findViewById(R.id.mapLayout);
        mapView = root.findViewById(R.id.mapView);
        errorView = root.findViewById(R.id.errorView);
        loadingView = root.findViewById(R.id.loadingView);
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * The state is not stored, so there is no getter. For DATA only contentLayout is shown, for
     * LOADING only loadingView, and for ERROR only errorView. Null, or any other value, hides all
     * three.
     */
    public void setViewState(ViewState viewState) {
        ViewStates.show(viewState, contentLayout, loadingView, errorView);
    }

    public static FragmentHospitalBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached, with parent lending only its layout params, then added when
        // attachToParent is true; in that case parent must not be null.
        View root = inflater.inflate(R.layout.fragment_hospital, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentHospitalBinding bind(View view) {
        return new FragmentHospitalBinding(view);
    }
}
