package com.azure.android.communication.calling;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import java9.util.concurrent.CompletableFuture;

public abstract class CallCaptions {
    /**
     * A cached thread pool shared by all captions objects. The async operations run on it, not on
     * the caller's thread.
     */
    private static final ExecutorService executor = Executors.newCachedThreadPool();

    long handle;

    CallCaptions(long handle, boolean addRef) {
        this.handle = handle;

        if (!addRef) {
            NativeLibrary.sam_call_captions_addref(this.handle);
        }

        ProjectedObjectCache.add(this, this.handle);
    }

    @Override
    protected void finalize() {
        Status status = NativeLibrary.sam_call_captions_release(this.handle);
        NativeLibraryHelpers.checkStatus(this.handle, status);
        this.handle = 0;
    }

    /**
     * Gets the ActiveSpokenLanguage property.
     *
     * @return String which indicates the active spoken language.
     */
    public String getActiveSpokenLanguage() {
        Out<String> temp = new Out<>();
        Status status = NativeLibrary.sam_call_captions_get_active_spoken_language(this.handle, temp);

        NativeLibraryHelpers.checkStatus(this.handle, status);
        return temp.value;
    }

    /**
     * Gets the CaptionsType property.
     *
     * @return CaptionsType of these captions.
     */
    public CaptionsType getCaptionsType() {
        Out<CaptionsType> temp = new Out<>();
        Status status = NativeLibrary.sam_call_captions_get_captions_type(this.handle, temp);

        NativeLibraryHelpers.checkStatus(this.handle, status);
        return temp.value;
    }

    long getHandle() {
        return this.handle;
    }

    /**
     * Gets the IsEnabled property.
     *
     * @return Boolean that indicates if captions feature is enabled.
     */
    public boolean isEnabled() {
        Out<Boolean> temp = new Out<>();
        Status status = NativeLibrary.sam_call_captions_get_is_enabled(this.handle, temp);

        NativeLibraryHelpers.checkStatus(this.handle, status);
        return temp.value;
    }

    /**
     * Gets the SupportedSpokenLanguages property.
     *
     * @return List of supported spoken languages.
     */
    public List<String> getSupportedSpokenLanguages() {
        Out<String[]> temp = new Out<>();
        Out<Integer> countOut = new Out<>();
        Status status = NativeLibrary.sam_call_captions_get_supported_spoken_languages(this.handle, temp, countOut);

        NativeLibraryHelpers.checkStatus(this.handle, status);
        // Arrays.asList returns a fixed-size view backed by the native array, so add and remove on
        // it throw.
        return Arrays.asList(temp.value);
    }

    private String[] getSupportedSpokenLanguagesInternal() {
        Out<String[]> temp = new Out<>();
        Out<Integer> countOut = new Out<>();
        Status status = NativeLibrary.sam_call_captions_get_supported_spoken_languages_internal(this.handle, temp, countOut);

        NativeLibraryHelpers.checkStatus(this.handle, status);
        return temp.value;
    }

    /**
     * Sets the Spoken Language property.
     *
     * @param spokenLanguage - language to set
     * @return PendingResult that can be used for asynchronous communication with the async result.
     */
    public CompletableFuture setSpokenLanguage(String spokenLanguage) {

        // The handle is copied at call time so the task does not depend on the field after
        // finalize zeroes it.
        final long handle = this.handle;

        return CompletableFuture.runAsync(
                new Runnable() {
                    @Override
                    public void run() {
                        Status status = NativeLibrary.sam_call_captions_set_spoken_language(handle, spokenLanguage);
                        NativeLibraryHelpers.checkStatus(handle, status);
                    }
                },
                executor
        );
    }

    /**
     * Starts captions.
     *
     * @param startCaptionsOptions Start captions options.
     * @return PendingResult instance that can be used for asynchronous communication with the async result.
     */
    public CompletableFuture startCaptions(StartCaptionsOptions startCaptionsOptions) {
        final long handle = this.handle;

        return CompletableFuture.runAsync(
                new Runnable() {
                    @Override
                    public void run() {
                        // The options handle is read inside the task on the pool thread. A null
                        // options object is sent as 0.
                        long startCaptionsOptionsHandle = startCaptionsOptions != null ? startCaptionsOptions.getHandle() : 0;
                        Status status = NativeLibrary.sam_call_captions_start_captions(handle, startCaptionsOptionsHandle);
                        NativeLibraryHelpers.checkStatus(handle, status);
                    }
                },
                executor
        );
    }

    /**
     * Stops captions.
     *
     * @return PendingResult instance that can be used for asynchronous communication with the async result.
     */
    public CompletableFuture stopCaptions() {
        final long handle = this.handle;

        return CompletableFuture.runAsync(
                new Runnable() {
                    @Override
                    public void run() {
                        // The status is checked on the pool thread, not on the caller's thread.
                        Status status = NativeLibrary.sam_call_captions_stop_captions(handle);
                        NativeLibraryHelpers.checkStatus(handle, status);
                    }
                },
                executor
        );
    }
}
