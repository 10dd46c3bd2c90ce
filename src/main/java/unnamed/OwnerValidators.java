/*
 * Supplies static default bodies for the six DefaultLifecycleObserver events, each taking the
 * observer and its LifecycleOwner. Every method only rejects a null owner through Kotlin's
 * parameter check, which throws and names the "owner" parameter. The target observer is never
 * read, and no other state is touched.
 */
package unnamed;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import kotlin.jvm.internal.Intrinsics;

/**
 * Default lifecycle callbacks; each only checks its owner argument.
 */
public abstract class OwnerValidators {

	public static void onResume(DefaultLifecycleObserver target, LifecycleOwner owner) {
		Intrinsics.checkNotNullParameter(owner, "owner");
	}

	public static void onCreate(DefaultLifecycleObserver target, LifecycleOwner owner) {
		Intrinsics.checkNotNullParameter(owner, "owner");
	}

	public static void onStart(DefaultLifecycleObserver target, LifecycleOwner owner) {
		Intrinsics.checkNotNullParameter(owner, "owner");
	}

	public static void onPause(DefaultLifecycleObserver target, LifecycleOwner owner) {
		Intrinsics.checkNotNullParameter(owner, "owner");
	}

	public static void onStop(DefaultLifecycleObserver target, LifecycleOwner owner) {
		Intrinsics.checkNotNullParameter(owner, "owner");
	}

	public static void onDestroy(DefaultLifecycleObserver target, LifecycleOwner owner) {
		Intrinsics.checkNotNullParameter(owner, "owner");
	}
}
