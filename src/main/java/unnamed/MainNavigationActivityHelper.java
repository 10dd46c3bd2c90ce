/*
 * Casts an activity to MainNavigationActivity through MainNavigationActivityCaster.
 */
package unnamed;

import dagger.internal.Preconditions;
import android.app.Activity;

import nl.melleRa.views.main.MainNavigationActivity;

/** Provides the {@link MainNavigationActivity} for an {@link Activity}. */
public abstract class MainNavigationActivityHelper {

  public static MainNavigationActivity requireMainActivity(Activity activity) {
    // Dagger's provides check throws if the caster returns null, so callers never receive null.
    return (MainNavigationActivity) Preconditions.checkNotNullFromProvides(MainNavigationActivityCaster.INSTANCE.asMainNavigationActivity(activity));
  }
}
