package unnamed;

import nl.melleRa.views.mygeneralpractitioner.MyGeneralPractitionerFragment;

/**
 * Injects dependencies into the MyGeneralPractitionerFragment instance it is given.
 */
public interface MyGeneralPractitionerFragmentInjector {
    void injectMyGeneralPractitionerFragment(MyGeneralPractitionerFragment fragment);
}
