package unnamed;

import nl.melleRa.views.bottommenu.editprofile.phone.confirm.ConfirmPhoneFragment;

/**
 * Injects dependencies into the ConfirmPhoneFragment instance it is given.
 */
public interface ConfirmPhoneComponent {
    void injectFragment(ConfirmPhoneFragment fragment);
}
