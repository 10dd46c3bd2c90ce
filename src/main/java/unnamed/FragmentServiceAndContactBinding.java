/*
 * Holds the views of the service-and-contact screen, found by id under one root. inflate builds
 * the layout detached, attaches it only on request and hands the root to bind, which only
 * constructs; the constructor does the lookups.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import nl.melleRa.R;
import nl.melleRa.ui.widgets.ProfileImageView;

/**
 * Binding for R.layout.fragment_service_and_contact.
 */
public final class FragmentServiceAndContactBinding implements ViewBinding {
    private final View root;
    public final ProfileImageView supportFirstResponder;
    public final ProfileImageView customerService;
    public final View supportContact;
    public final View contactForm;
    public final View callService;

    /**
     * The root is kept as given, with no cast, so a root of any View type is accepted.
     */
    private FragmentServiceAndContactBinding(View root) {
        this.root = root;
        supportFirstResponder = root.findViewById(R.id.supportFirstResponder);
        customerService = root.findViewById(R.id.customerService);
        supportContact = root.findViewById(R.id.supportContact);
        contactForm = root.findViewById(R.id.contactForm);
        callService = root.findViewById(R.id.callService);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static FragmentServiceAndContactBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent must be non-null when attachToParent is true, since addView is then called on it.
        View view = inflater.inflate(R.layout.fragment_service_and_contact, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FragmentServiceAndContactBinding bind(View view) {
        return new FragmentServiceAndContactBinding(view);
    }
}
