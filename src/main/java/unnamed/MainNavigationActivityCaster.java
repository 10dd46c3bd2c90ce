/*
 * Singleton whose one method checks that the activity is not null and casts it to
 * MainNavigationActivity, so any other activity type throws ClassCastException.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;

import nl.melleRa.views.main.MainNavigationActivity;

public final class MainNavigationActivityCaster {
    private MainNavigationActivityCaster() {
    }

    public MainNavigationActivity asMainNavigationActivity(final Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        return (MainNavigationActivity) activity;
    }

    public static final MainNavigationActivityCaster INSTANCE = new MainNavigationActivityCaster();
}
