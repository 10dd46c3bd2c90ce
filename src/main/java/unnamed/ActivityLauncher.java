package unnamed;

import android.content.Intent;

final class ActivityLauncher extends e17 {
    final Intent intent;
    final vc3 activity;

    ActivityLauncher(Intent intent, vc3 activity, int n) {
        super();
        this.intent = intent;
        this.activity = activity;
    }

    @Override
    public final void a() {
        // A null intent launches nothing; results come back with request code 2.
        if (intent != null) {
            activity.startActivityForResult(intent, 2);
        }
    }
}
