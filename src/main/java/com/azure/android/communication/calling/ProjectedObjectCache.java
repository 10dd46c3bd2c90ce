package com.azure.android.communication.calling;

import java.lang.ref.WeakReference;
import java.util.HashMap;

class ProjectedObjectCache {
    /**
     * Weak references let wrappers be collected and finalized. A cleared entry is treated like a
     * missing one.
     */
    private static HashMap<Long, WeakReference<Object>> tracked = new HashMap<Long, WeakReference<Object>>();

    @SuppressWarnings("unused")
    // Drops all cached state kept for the given cookie.
    private static void ProjectedObjectCleanupStaticHandler(long cookie) {
        remove(cookie);
        ProjectedObjectEventHandlerCache.remove(cookie);
    }

    static void add(Object projectedObject, long cookie) {
        if (projectedObject == null) {
            throw new IllegalArgumentException("Invalid instance");
        }

        if (cookie == 0) {
            throw new IllegalArgumentException(
                    String.format("The value of %s is not valid.", projectedObject.toString()));
        }

        synchronized (tracked) {
            WeakReference<Object> reference = tracked.get(cookie);
            // The first live wrapper for a cookie wins, and a later add for the same cookie is
            // ignored.
            if (reference == null || reference.get() == null) {
                tracked.put(cookie, new WeakReference<Object>(projectedObject));
            }
        }
    }

    static <T> T getOrCreate(long cookie, ModelClass classId, Class<T> classOfT, boolean needToAddRef) {
        // Hand over to the overload that takes a cache listener
        return getOrCreate(cookie, classId, classOfT, needToAddRef, null);
    }

    static boolean isEmpty() {
        return tracked.size() == 0;
    }

    static void remove(long cookie) {
        if (cookie == 0) {
            throw new IllegalArgumentException(String.format("The cookie is not valid: {%d}.", cookie));
        }

        synchronized (tracked) {
            tracked.remove(cookie);
        }
    }

    static <T> T getOrCreate(long cookie, ModelClass classId, Class<T> classOfT,
            boolean needToAddRef, ProjectedObjectCacheListener callbacks) {
        if (cookie == 0) {
            throw new IllegalArgumentException(String.format("The cookie is not valid: {%d}.", cookie));
        }

        Object projectedObject;
        // Wrapper constructors call add() on this thread while this lock is held. Monitors are
        // reentrant, so there is no deadlock, and the put below then overwrites that entry with
        // another weak reference to the same object.
        synchronized (tracked) {
            WeakReference<Object> reference = tracked.get(cookie);
            projectedObject = reference != null ? reference.get() : null;
            // Invoke the callback on a cache hit, so that the caller can drop an extra reference, if necessary
            // to the projected object.
            if (projectedObject != null) {
                if (callbacks != null) {
                    // The existing wrapper already owns a native reference, so the caller's extra
                    // one has to be released here.
                    callbacks.onCacheHit();
                }
            } else {
                // Create a new instance of the projected object, as one could not be found in the cache
                projectedObject = ProjectedObjectFactory.create(cookie, classId, needToAddRef);
                tracked.put(cookie, new WeakReference<Object>(projectedObject));
            }
        }
        // Throws ClassCastException if the cached object is of another type. A null from the
        // factory comes back as null.
        return classOfT.cast(projectedObject);
    }
}
