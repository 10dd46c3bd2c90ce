/*
 * Casts a plain Activity to ShareImageActivity through a singleton helper, failing on a null
 * argument and throwing ClassCastException for any other activity type.
 */
package unnamed;

import android.app.Activity;

import kotlin.jvm.internal.Intrinsics;

import nl.melleRa.features.conversations.presentation.image.ShareImageActivity;

public final class ActivityCast {

    public static final ActivityCast INSTANCE = new ActivityCast();

    private ActivityCast() {}

    public final ShareImageActivity toShareImageActivity(final Activity activity) {

        Intrinsics.checkNotNullParameter(activity, "activity");
        final ShareImageActivity shareImageActivity = (ShareImageActivity) activity;
        return shareImageActivity;
    }
}
