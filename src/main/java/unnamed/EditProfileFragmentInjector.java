package unnamed;

import nl.melleRa.views.bottommenu.editprofile.EditProfileFragment;

/**
 * Injects dependencies into the EditProfileFragment instance it is given.
 */
public interface EditProfileFragmentInjector {
    void injectEditProfileFragment(EditProfileFragment fragment);
}
