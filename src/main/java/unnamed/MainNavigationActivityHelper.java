package unnamed;

import android.app.Activity;

import nl.melleRa.views.main.MainNavigationActivity;

/** Provides the {@link MainNavigationActivity} for an {@link Activity}. */
public abstract class MainNavigationActivityHelper implements Marker {

  /**
   * The caster's result is null-checked before the cast, so an unmapped activity fails here.
   */
  public static MainNavigationActivity requireMainActivity(Activity activity) {
    return (MainNavigationActivity) NullChecks.checkNotNull(MainNavigationActivityCaster.INSTANCE.asMainNavigationActivity(activity));
  }
}
