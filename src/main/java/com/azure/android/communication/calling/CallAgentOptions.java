/*
 * Holds the options for creating a call agent in a native object reached through a handle. Each
 * getter and setter reads or writes that native object and checks the returned status. Native
 * libraries are loaded when the class initializes, and instances are registered in
 * ProjectedObjectCache under their handle. finalize releases the native reference, and setters
 * return this so calls can be chained.
 */
package com.azure.android.communication.calling;

/**
 * Properties you need to specify while creating a CallAgent.
 */
public final class CallAgentOptions {

    static {
        // Runs once at class initialization, so the native libraries are loaded before any
        // constructor calls into them.
        CallClient.loadNativeLibraries();
    }

    long handle;

    /**
     * Constructor for properties you must specify while creating a CallAgent.
     */
    public CallAgentOptions() {
        Out<Long> temp = new Out<>();
        Status status = NativeLibrary.sam_call_agent_options_create(temp);
        // The handle is stored before checkStatus so the status check can refer to it.
        handle = temp.value;
        NativeLibraryHelpers.checkStatus(handle, status);

        ProjectedObjectCache.add(this, handle);
    }

    CallAgentOptions(long handle, boolean addRef) {
        this.handle = handle;

        // Only when addRef is false is a native reference added before the wrapper is cached.
        if (!addRef) {
            NativeLibrary.sam_call_agent_options_addref(this.handle);
        }

        ProjectedObjectCache.add(this, this.handle);
    }

    @Override
    protected void finalize() {
        Status status = NativeLibrary.sam_call_agent_options_release(handle);
        NativeLibraryHelpers.checkStatus(handle, status);
        // Zeroes the handle after the native reference is released.
        handle = 0;
    }

    /**
     * Gets DisplayName.
     */

    public String getDisplayName() {
        Out<String> temp = new Out<>();
        Status status =
                NativeLibrary.sam_call_agent_options_get_display_name(this.handle, temp);
        NativeLibraryHelpers.checkStatus(this.handle, status);

        return temp.value;
    }

    /**
     * Sets DisplayName.
     */

    public CallAgentOptions setDisplayName(String displayName) {
        Status status =
                NativeLibrary.sam_call_agent_options_set_display_name(this.handle, displayName);
        NativeLibraryHelpers.checkStatus(this.handle, status);

        return this;
    }

    /**
     * Gets EmergencyCallOptions.
     */

    public EmergencyCallOptions getEmergencyCallOptions() {
        Out<Long> temp = new Out<>();
        Status status =
                NativeLibrary.sam_call_agent_options_get_emergency_call_options(this.handle, temp);
        NativeLibraryHelpers.checkStatus(this.handle, status);

        // A zero handle from the native side yields null; otherwise the options are wrapped with
        // addRef true.
        return temp.value != 0 ? EmergencyCallOptions.getInstance(temp.value, true) : null;
    }

    /**
     * Sets EmergencyCallOptions.
     */

    public CallAgentOptions setEmergencyCallOptions(EmergencyCallOptions emergencyCallOptions) {
        // A null argument is sent to the native setter as handle 0.
        long emergencyCallOptionsHandle = emergencyCallOptions != null ? emergencyCallOptions.getHandle() : 0;

        Status status =
                NativeLibrary.sam_call_agent_options_set_emergency_call_options(this.handle, emergencyCallOptionsHandle);
        NativeLibraryHelpers.checkStatus(this.handle, status);

        return this;
    }

    long getHandle() {
        return handle;
    }

    static CallAgentOptions getInstance(long handle, boolean addRef) {
        if (addRef) {
            // If a wrapper for handle is already cached, onCacheHit releases one native reference
            // on handle; the false branch releases nothing.
            CallAgentOptions instance = ProjectedObjectCache.getOrCreate(handle,
                                                                         ModelClass.CallAgentOptions,
                                                                         CallAgentOptions.class,
                                                                         true,
                                                                         new ProjectedObjectCacheListener() {
                                                                             @Override
                                                                             public void onCacheHit() {
                                                                                 NativeLibrary.sam_call_agent_options_release(handle);
                                                                             }
                                                                         });
            return instance;
        } else {
            CallAgentOptions instance = ProjectedObjectCache.getOrCreate(handle,
                                                                         ModelClass.CallAgentOptions,
                                                                         CallAgentOptions.class,
                                                                         false);
            return instance;
        }
    }
}
