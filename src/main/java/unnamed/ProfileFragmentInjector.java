package unnamed;

import nl.melleRa.views.bottommenu.profile.ProfileFragment;

/**
 * Injects dependencies into the ProfileFragment instance it is given.
 */
public interface ProfileFragmentInjector {
    void injectProfileFragment(ProfileFragment fragment);
}
