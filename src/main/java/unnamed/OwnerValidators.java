package unnamed;

/**
 * Default lifecycle callbacks; each only checks its owner argument.
 */
public abstract class OwnerValidators {

	/**
	 * Each callback only rejects a null owner through Intrinsics.checkNotNullParameter. target is
	 * neither checked nor used, so it may be null.
	 */
	public static void onResume(ObserverTarget target, LifecycleOwner owner) {
		Intrinsics.checkNotNullParameter(owner, "owner");
	}

	public static void onCreate(ObserverTarget target, LifecycleOwner owner) {
		Intrinsics.checkNotNullParameter(owner, "owner");
	}

	public static void onStart(ObserverTarget target, LifecycleOwner owner) {
		Intrinsics.checkNotNullParameter(owner, "owner");
	}

	public static void onPause(ObserverTarget target, LifecycleOwner owner) {
		Intrinsics.checkNotNullParameter(owner, "owner");
	}

	public static void onStop(ObserverTarget target, LifecycleOwner owner) {
		Intrinsics.checkNotNullParameter(owner, "owner");
	}

	public static void onDestroy(ObserverTarget target, LifecycleOwner owner) {
		Intrinsics.checkNotNullParameter(owner, "owner");
	}
}
