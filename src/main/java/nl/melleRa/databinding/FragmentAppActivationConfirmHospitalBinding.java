/*
 * Holds the views of the hospital confirmation screen and keeps the chosen HealthCareInfo with
 * them, copying its name into the title whenever it is set. Instances come from inflate or bind,
 * which both hand a root to the private constructor, so title exists before setHospital can run.
 */
package nl.melleRa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.viewbinding.ViewBinding;
import nl.melleRa.R;
import nl.melleRa.core.healthcare.domain.models.HealthCareInfo;
import nl.melleRa.ui.widgets.StyledProgressButton;
import nl.melleRa.ui.widgets.StyledTextView;

/**
 * Views of fragment_app_activation_confirm_hospital, looked up once when the layout is bound.
 */
public final class FragmentAppActivationConfirmHospitalBinding implements ViewBinding {
    private final View rootView;
    public final ImageView hospitalImage;
    public final StyledTextView title;
    public final StyledProgressButton confirmButton;

    private FragmentAppActivationConfirmHospitalBinding(View rootView) {
        this.rootView = rootView;
        this.hospitalImage = rootView.findViewById(R.id.hospitalImage);
        this.title = rootView.findViewById(R.id.title);
        this.confirmButton = rootView.findViewById(R.id.confirmButton);
    }

    /**
     * Only setHospital writes this field. It starts null, so getHospital returns null until the
     * first call.
     */
    private HealthCareInfo hospital;

    public HealthCareInfo getHospital() {
        return hospital;
    }

    /** The organisation to confirm: its name goes in the title. */
    public void setHospital(HealthCareInfo hospital) {
        this.hospital = hospital;
        // A null hospital clears the title text instead of throwing, so setHospital(null) resets
        // the screen.
        title.setText(hospital == null ? null : hospital.getName());
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentAppActivationConfirmHospitalBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false makes the returned view the layout root; the optional
        // addView below does the attaching, and a true flag then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_app_activation_confirm_hospital, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentAppActivationConfirmHospitalBinding bind(View rootView) {
        return new FragmentAppActivationConfirmHospitalBinding(rootView);
    }
}
