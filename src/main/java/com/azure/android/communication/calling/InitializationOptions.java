package com.azure.android.communication.calling;

/**
 * Same ownership rule as the other wrappers: one native reference per wrapper, taken by addref
 * unless adopted, and dropped in finalize.
 */
final class InitializationOptions {
    long handle;

    InitializationOptions(long cookie, boolean adopt) {
        handle = cookie;
        if (!adopt) {
            NativeLibrary.sam_initialization_options_addref(handle);
        }
        ProjectedObjectCache.add(this, handle);
    }

    static InitializationOptions getInstance(long cookie, boolean adopt)
    {
        if (adopt)
        {
            // A cache hit returns the existing wrapper, which already holds a reference, so the
            // adopted reference is released.
            return (InitializationOptions) ProjectedObjectCache.getOrCreate(cookie, ModelClass.InitializationOptions, InitializationOptions.class, true, new ProjectedObjectCacheListener() {
                public void onCacheHit() {
                    NativeLibrary.sam_initialization_options_release(cookie);
                }
            });
        }
        else
        {
            return (InitializationOptions) ProjectedObjectCache.getOrCreate(cookie, ModelClass.InitializationOptions, InitializationOptions.class, false);
        }
    }

    @Override
    protected void finalize() {
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_initialization_options_release(handle));
        // The handle is zeroed after release so this wrapper no longer points at the released
        // native object.
        handle = 0;
    }

    /**
     * Data path.
     *
     * @return String
     */
    public String getDataPath() {
        Out<String> value = new Out<>();
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_initialization_options_get_data_path(handle, value));
        return value.value;
    }

    long getHandle() {
        return handle;
    }

    /**
     * Log file name.
     *
     * @return String
     */
    public String getLogFileName() {
        Out<String> value = new Out<>();
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_initialization_options_get_log_file_name(handle, value));
        return value.value;
    }

    /**
     * If persistent data is encrypted.
     *
     * @return boolean
     */
    public boolean isEncrypted() {
        Out<Boolean> value = new Out<>();
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_initialization_options_get_is_encrypted(handle, value));
        return value.value;
    }

    /**
     * If logging into stdout enabled.
     *
     * @return boolean
     */
    public boolean isStdoutLogging() {
        Out<Boolean> value = new Out<>();
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_initialization_options_get_stdout_logging(handle, value));
        return value.value;
    }

    /**
     * Data path.
     *
     * @param value Data Folder path
     * @return InitializationOptions
     */
    public InitializationOptions setDataPath(String value) {
        // Setters return this so calls can be chained, e.g. new
        // InitializationOptions().setDataPath(path).setIsEncrypted(true).
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_initialization_options_set_data_path(handle, value));
        return this;
    }

    /**
     * If persistent data is encrypted
     *
     * @param value Whether the library should try to encrypt the content of the data folder
     * @return InitializationOptions
     */
    public InitializationOptions setIsEncrypted(boolean value) {
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_initialization_options_set_is_encrypted(handle, value));
        return this;
    }

    /**
     * Log file name.
     *
     * @param value Name of the log file
     * @return InitializationOptions
     */
    public InitializationOptions setLogFileName(String value) {
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_initialization_options_set_log_file_name(handle, value));
        return this;
    }

    /**
     * If logging into stdout enabled
     *
     * @param value Whether the library should also write diagnostics information into stdout
     * @return InitializationOptions
     */
    public InitializationOptions setStdoutLogging(boolean value) {
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_initialization_options_set_stdout_logging(handle, value));
        return this;
    }

    public InitializationOptions() {
        Out<Long> optionsPtr = new Out<>();
        Status status = NativeLibrary.sam_initialization_options_create(optionsPtr);
        // The handle is taken before checkStatus so the status can be reported against it. The
        // created reference is owned without addref.
        handle = optionsPtr.value;
        NativeLibraryHelpers.checkStatus(handle, status);
        ProjectedObjectCache.add(this, handle);
    }

}
