package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.internal.LifecycleCallback;

/**
 * Host to which {@link LifecycleCallback} instances can be attached.
 */
public interface LifecycleFragmentHost {
	/**
	 * Returns the {@link LifecycleCallback} registered under the given id.
	 * @param id The ID of the callback object.
	 * @param type The implementation class of the callback object.
	 * @return the registered callback instance.
	 */
	LifecycleCallback getCallbackOrNull(String id, Class type);

	/**
	 * Registers a callback under the given id.
	 * @param id ID of the callback.
	 * @param callback The LifecycleCallback object to call back.
	 */
	void addCallback(String id, LifecycleCallback callback);

	/**
	 * @return Activity of this host.
	 */
	Activity getActivity();

	/**
	 * An analog of Activity.startActivityForResult method.
	 * @param intent Intent to start with
	 * @param requestCode Request code returned to onActivityResult later on.
	 */
	void startActivityForResult(Intent intent, int requestCode);
}
