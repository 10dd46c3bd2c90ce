/*
 * Holds an intent and an activity, and when a() runs it starts the intent for a result on that
 * activity, doing nothing if the intent is null.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

final class ActivityLauncher extends DialogRedirect {
    final Intent intent;
    final Activity activity;

    ActivityLauncher(Intent intent, Activity activity, int n) {
        super();
        this.intent = intent;
        this.activity = activity;
    }

    @Override
    public final void a() {
        if (intent != null) {
            // Request code 2 is the value the activity's onActivityResult will receive for this
            // launch.
            activity.startActivityForResult(intent, 2);
        }
    }
}
