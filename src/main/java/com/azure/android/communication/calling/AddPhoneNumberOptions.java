/*
 * Holds a native add-phone-number options handle, registers it in ProjectedObjectCache on
 * construction and releases it in finalize.
 */
package com.azure.android.communication.calling;

/**
 * Options for adding a phone number participant to a call.
 */
public final class AddPhoneNumberOptions {
    long handle;

    AddPhoneNumberOptions(long handle, boolean adopt) {
        this.handle = handle;
        // With adopt the caller's reference is taken over; otherwise one is added, so the release
        // in finalize stays balanced.
        if (!adopt) {
            NativeLibrary.sam_add_phone_number_options_addref(this.handle);
        }
        ProjectedObjectCache.add(this, this.handle);
    }

    long getHandle() {
        return handle;
    }

    @Override
    protected void finalize() {
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_add_phone_number_options_release(handle));
        handle = 0;
    }
}
