package unnamed;

import nl.melleRa.views.serviceandcontact.ServiceAndContactFragment;

/**
 * Injects dependencies into the ServiceAndContactFragment instance it is given.
 */
public interface FragmentInjector {
    void inject(ServiceAndContactFragment fragment);
}
