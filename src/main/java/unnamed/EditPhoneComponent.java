package unnamed;

import nl.melleRa.views.bottommenu.editprofile.phone.edit.EditPhoneFragment;

/**
 * Injects dependencies into the EditPhoneFragment instance it is given.
 */
public interface EditPhoneComponent {
    void injectEditPhoneFragment(EditPhoneFragment fragment);
}
