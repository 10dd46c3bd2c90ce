/*
 * Lists one injection method for each activation step fragment, each filling that fragment's
 * injected members. The set-up-phone and unknown-step fragments are not here: AbstractFormFragment
 * and AbstractFragment cast the component to SetupPhoneFragmentInjector and
 * AppActivationUnknownInjector instead.
 */
package unnamed;

import nl.melleRa.views.appactivation.acceptterms.AppActivationAcceptTermsFragment;
import nl.melleRa.views.appactivation.confirmmail.AppActivationConfirmMailFragment;
import nl.melleRa.views.appactivation.confirmphone.AppActivationConfirmPhoneFragment;
import nl.melleRa.views.appactivation.deadlock.AppActivationDeadlockFragment;
import nl.melleRa.views.appactivation.finished.AppActivationFinishedFragment;
import nl.melleRa.views.appactivation.loading.AppActivationLoadingFragment;
import nl.melleRa.views.appactivation.reportproblem.AppActivationReportProblemFragment;
import nl.melleRa.views.appactivation.selecthospital.confirm.AppActivationConfirmHospitalFragment;

/**
 * Injects the activation steps that have no injector of their own.
 */
public interface ActivationStepInjector {
    /**
     * Each method takes exactly one fragment type, so a fragment is injected by the method named
     * for its class.
     */
    void injectLoadingFragment(AppActivationLoadingFragment fragment);

    void injectAcceptTermsFragment(AppActivationAcceptTermsFragment fragment);

    void injectConfirmMailFragment(AppActivationConfirmMailFragment fragment);

    void injectConfirmPhoneFragment(AppActivationConfirmPhoneFragment fragment);

    void injectConfirmHospitalFragment(AppActivationConfirmHospitalFragment fragment);

    void injectFinishedFragment(AppActivationFinishedFragment fragment);

    void injectDeadlockFragment(AppActivationDeadlockFragment fragment);

    void injectReportProblemFragment(AppActivationReportProblemFragment fragment);
}
