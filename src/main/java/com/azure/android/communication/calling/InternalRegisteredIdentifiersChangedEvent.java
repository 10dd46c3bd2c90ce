/*
 * Wraps native event args that carry the identifiers registered with a call agent, holding one
 * native reference per wrapper under the same adopt, cache and finalize scheme as the other
 * projected types.
 */
package com.azure.android.communication.calling;

import java.util.Arrays;
import java.util.List;

final class InternalRegisteredIdentifiersChangedEvent {
    long handle;

    InternalRegisteredIdentifiersChangedEvent(long cookie, boolean adopt) {
        handle = cookie;
        if (!adopt) {
            NativeLibrary.sam_internal_registered_identifiers_changed_event_args_addref(handle);
        }
        ProjectedObjectCache.add(this, handle);
    }

    static InternalRegisteredIdentifiersChangedEvent getInstance(long cookie, boolean adopt)
    {
        if (adopt)
        {
            // On a cache hit the adopted reference is released, so one wrapper still matches one
            // native reference.
            return (InternalRegisteredIdentifiersChangedEvent) ProjectedObjectCache.getOrCreate(cookie, ModelClass.InternalRegisteredIdentifiersChangedEvent, InternalRegisteredIdentifiersChangedEvent.class, true, new ProjectedObjectCacheListener() {
                public void onCacheHit() {
                    NativeLibrary.sam_internal_registered_identifiers_changed_event_args_release(cookie);
                }
            });
        }
        else
        {
            return (InternalRegisteredIdentifiersChangedEvent) ProjectedObjectCache.getOrCreate(cookie, ModelClass.InternalRegisteredIdentifiersChangedEvent, InternalRegisteredIdentifiersChangedEvent.class, false);
        }
    }

    @Override
    protected void finalize() {
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_internal_registered_identifiers_changed_event_args_release(handle));
        handle = 0;
    }

    long getHandle() {
        return handle;
    }

    /**
     * The identifiers registered with the CallAgent.
     *
     * @return List<String>
     */
    public List<String> getRegisteredIdentifiers() {
        // The native call fills both the array and its length, but only the array is used;
        // Arrays.asList returns a fixed-size list backed by that array, so callers cannot add or
        // remove entries.
        Out<String[]> value = new Out<>();
        Out<Integer> arrayLength = new Out<>();
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_internal_registered_identifiers_changed_event_args_get_registered_identifiers(handle, value, arrayLength));
        return Arrays.asList(value.value);
    }

}
