/*
 * Static setters that write the activity view and the presenter straight into an
 * AppActivationSetupMailFragment's fields, with no checks on their values.
 */
package unnamed;

import nl.melleRa.views.appactivation.setupmail.AppActivationSetupMailFragment;

public abstract class SetupMailFragmentMembersInjector {
  public static void injectPrimaryCallback(
          AppActivationSetupMailFragment fragment,
      ActivityView primaryCallback) {
    fragment.activityView = primaryCallback;
  }

  public static void injectSecondaryCallback(
      AppActivationSetupMailFragment fragment,
      SetupMailPresenter secondaryCallback) {
    fragment.presenter = secondaryCallback;
  }

}
