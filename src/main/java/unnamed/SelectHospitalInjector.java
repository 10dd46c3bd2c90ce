/*
 * Declares the single call that injects dependencies into an AppActivationSelectHospitalFragment.
 */
package unnamed;

import nl.melleRa.views.appactivation.selecthospital.select.AppActivationSelectHospitalFragment;

public interface SelectHospitalInjector {
    void inject(AppActivationSelectHospitalFragment fragment);
}
