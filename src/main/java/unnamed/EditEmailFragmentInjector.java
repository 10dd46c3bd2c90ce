package unnamed;

import nl.melleRa.views.bottommenu.editprofile.email.EditEmailFragment;

/**
 * Injects dependencies into the EditEmailFragment instance it is given.
 */
public interface EditEmailFragmentInjector {
    void injectEditEmailFragment(EditEmailFragment fragment);
}
