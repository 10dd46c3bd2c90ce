/*
 * Wraps a native property-changed event handle, holding one native reference for the lifetime of
 * the Java object and releasing it when the object is finalized.
 */
package com.azure.android.communication.calling;

/**
 * PropertyChangedEvent is an object passed to property
 * changed event handler.
 */

public final class PropertyChangedEvent {
    long handle;

    PropertyChangedEvent(long cookie, boolean isInstanceValid) {
        this.handle = cookie;
        // False means the caller passed no reference of its own, so one is added here before the
        // object registers itself in the cache.
        if (!isInstanceValid) {
            NativeLibrary.sam_property_changed_event_args_addref(this.handle);
        }
        ProjectedObjectCache.add(this, this.handle);
    }

    @SuppressWarnings("unused")
    static PropertyChangedEvent getInstance(long cookie, boolean isInstanceValid) {
        if (isInstanceValid) {
            // On a cache hit, the reference that came with the cookie is released at once because
            // the cached object already holds one. On a miss, the new object adopts it without
            // adding another.
            return ProjectedObjectCache.getOrCreate(cookie, ModelClass.PropertyChangedEvent, PropertyChangedEvent.class, true, new ProjectedObjectCacheListener() {
                @Override
                public void onCacheHit() {
                    NativeLibrary.sam_property_changed_event_args_release(cookie);
                }
            });
        }
        return ProjectedObjectCache.getOrCreate(cookie, ModelClass.PropertyChangedEvent, PropertyChangedEvent.class, false);
    }

    @Override
    protected void finalize() {
        Status status = NativeLibrary.sam_property_changed_event_args_release(this.handle);
        NativeLibraryHelpers.checkStatus(this.handle, status);
        // Zeroing the handle after release leaves no live native reference stored in the object.
        this.handle = 0;
    }

    long getHandle() {
        return handle;
    }
}
