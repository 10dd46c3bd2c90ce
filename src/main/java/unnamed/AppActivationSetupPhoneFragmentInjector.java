/*
 * Assigns an activity view and a presenter straight into fields of an
 * AppActivationSetupPhoneFragment; each static method sets one field and neither depends on the
 * other.
 */
package unnamed;

import nl.melleRa.views.appactivation.setupphone.AppActivationSetupPhoneFragment;

public abstract class AppActivationSetupPhoneFragmentInjector
{
  public static void injectActivityView(AppActivationSetupPhoneFragment fragment, ActivityView activityView)
  {
    fragment.activityView = activityView;
  }
  
  public static void injectPresenter(AppActivationSetupPhoneFragment fragment, AppActivationPhonePresenter presenter)
  {
    fragment.presenter = presenter;
  }
}
