package unnamed;

import nl.melleRa.views.hospital.info.HospitalFragment;

/**
 * Injects dependencies into the HospitalFragment instance it is given.
 */
public interface HospitalFragmentInjector {
    void injectHospitalFragment(HospitalFragment fragment);
}
