/*
 * Injects an InstitutionsPresenter into an AppActivationSelectHospitalFragment by writing its
 * presenter field directly, with no null check.
 */
package unnamed;

import nl.melleRa.views.appactivation.selecthospital.select.AppActivationSelectHospitalFragment;

public abstract class AppActivationSelectHospitalFragmentInjector {
    public static void inject(AppActivationSelectHospitalFragment fragment,
                              InstitutionsPresenter presenter) {
        fragment.presenter = presenter;
    }
}
