package unnamed;

import android.app.Activity;

import nl.melleRa.features.conversations.presentation.image.ShareImageActivity;

public abstract class ShareImageProvider implements Provider {

	public static ShareImageActivity getShareImageActivity(Activity activity) {
		// The result must be non-null, and it is then cast to ShareImageActivity.
		return (ShareImageActivity) ProvisionChecks.checkNotNull(ActivityCast.INSTANCE.toShareImageActivity(activity));
	}
}
