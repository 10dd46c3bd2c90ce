package unnamed;

import nl.melleRa.views.hospital.update.HospitalSwitchActivity;

/**
 * Injects dependencies into the HospitalSwitchActivity instance it is given.
 */
public interface HospitalSwitchActivityInjector {
    void injectHospitalSwitchActivity(HospitalSwitchActivity activity);
}
