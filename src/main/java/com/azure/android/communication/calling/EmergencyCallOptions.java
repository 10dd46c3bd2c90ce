/*
 * Wraps a native emergency-call options object that holds a country code. The public constructor
 * creates the native object and keeps the reference it returns. The package-private constructor
 * and getInstance wrap an existing handle. Each wrapper holds one reference, which finalize
 * releases, and the country code is read and written straight through native calls.
 */
package com.azure.android.communication.calling;

/**
 * Options related to EmergencyCall
 */
public final class EmergencyCallOptions {
    long handle;

    static {
        // Runs once at class initialisation, so the native libraries are loaded before any native
        // method here is called, including from the public constructor.
        CallClient.loadNativeLibraries();
    }

    EmergencyCallOptions(final long handle,
                         final boolean addReference) {
        this.handle = handle;
        // False makes the wrapper add its own reference, so the one release in finalize balances
        // it. True keeps the reference passed in.
        if (!addReference) {
            NativeLibrary.sam_emergency_call_options_addref(handle);
        }

        ProjectedObjectCache.add(this, this.handle);
    }

    static EmergencyCallOptions getInstance(final long handle,
                                            final boolean addReference) {

        EmergencyCallOptions returnValue;

        // Only when addReference is true is a listener attached that releases handle on
        // onCacheHit.
        if (addReference) {
            ProjectedObjectCacheListener cacheListener = new ProjectedObjectCacheListener() {
                @Override
                public void onCacheHit() {
                    NativeLibrary.sam_emergency_call_options_release(handle);
                }
            };

            returnValue = ProjectedObjectCache.getOrCreate(handle, ModelClass.EmergencyCallOptions,
                    EmergencyCallOptions.class, true, cacheListener);
        } else {
            returnValue = ProjectedObjectCache.getOrCreate(handle, ModelClass.EmergencyCallOptions,
                    EmergencyCallOptions.class, false);
        }

        return returnValue;
    }

    @Override
    protected void finalize() {
        NativeLibraryHelpers.checkStatus(
                this.handle,
                NativeLibrary.sam_emergency_call_options_release(handle));
        // Zeroing marks the wrapper as released after the native release.
        this.handle = 0;
    }

    /**
     * Gets the country code to be used for Emergency Call.
     */
    public String getCountryCode() {
        Out<String> countryCode = new Out<String>();
        NativeLibraryHelpers.checkStatus(
                this.handle,
                NativeLibrary.sam_emergency_call_options_get_country_code(
                        this.handle, countryCode));
        return countryCode.value;
    }

    long getHandle() {
        return this.handle;
    }

    /**
     * Set the country code to be used for Emergency Call.
     */
    public EmergencyCallOptions setCountryCode(final String countryCode) {
        NativeLibraryHelpers.checkStatus(
                this.handle,
                NativeLibrary.sam_emergency_call_options_set_country_code(
                        this.handle, countryCode));

        // Returning this lets calls chain, for example new
        // EmergencyCallOptions().setCountryCode(code).
        return this;
    }

    /**
     * Constructor for EmergencyCallOptions
     */
    public EmergencyCallOptions() {
        // Parameter declarations
        Out<Long> emergencyCallOptions = new Out<Long>();

        Status status = NativeLibrary.sam_emergency_call_options_create(
                emergencyCallOptions);
        // The handle is assigned while checkStatus's arguments are evaluated, so it is stored
        // before the status is examined. No addref is made here: the reference from create is the
        // one finalize later releases.
        NativeLibraryHelpers.checkStatus(this.handle = emergencyCallOptions.value, status);

        // Registers the new wrapper so cache lookups on this handle can find it.
        ProjectedObjectCache.add(this, this.handle);
    }
}
