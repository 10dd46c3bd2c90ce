/*
 * Casts an Activity to ShareImageActivity through ActivityCast. Dagger's provides-null check
 * throws if that returns null.
 */
package unnamed;

import android.app.Activity;

import dagger.internal.Preconditions;

import nl.melleRa.features.conversations.presentation.image.ShareImageActivity;

public abstract class ShareImageProvider {

	public static ShareImageActivity getShareImageActivity(Activity activity) {
		return (ShareImageActivity) Preconditions.checkNotNullFromProvides(ActivityCast.INSTANCE.toShareImageActivity(activity));
	}
}
