package com.azure.android.communication.calling;

import android.content.Context;

import com.azure.android.communication.common.CommunicationTokenCredential;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import java9.util.concurrent.CompletableFuture;

/**
 * Entry point of the calling SDK: creates the call agent and hands out the device manager.
 */
public final class CallClient {
    private static final ExecutorService executor = Executors.newCachedThreadPool();

    long handle;

    static {
        loadNativeLibraries();
    }

    /**
     * Loads the native libraries before the first native call. The native layer is a Java
     * stand-in here (NativeLibrary), so there is nothing to load.
     */
    static void loadNativeLibraries() {
    }

    CallClient(long handle, boolean adopt) {
        this.handle = handle;
        if (!adopt) {
            NativeLibrary.sam_call_client_addref(this.handle);
        }
        ProjectedObjectCache.add(this, this.handle);
    }

    public CallClient() {
        Out<Long> out = new Out<>();
        Status status = NativeLibrary.sam_call_client_create(out);
        NativeLibraryHelpers.checkStatus(this.handle = out.value, status);
        ProjectedObjectCache.add(this, this.handle);
    }

    /**
     * Creates a call agent for the user of the token. The token is read from the credential
     * when the task runs.
     */
    public CompletableFuture<CallAgent> createCallAgent(Context context, CommunicationTokenCredential credential) {
        final long handle = this.handle;
        return CompletableFuture.supplyAsync(() -> {
            InternalTokenProvider tokenProvider = new InternalTokenProvider();
            try {
                tokenProvider.parseToken(credential.getToken().get().getToken());
            } catch (InterruptedException | ExecutionException e) {
                throw new CallingCommunicationException(CallingCommunicationErrors.NATIVE_FAILURE, "No token: " + e.getMessage());
            }
            Out<Long> out = new Out<>();
            NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_call_client_create_call_agent(handle, context, tokenProvider.getHandle(), out));
            return out.value != 0 ? CallAgent.getInstance(out.value, true) : null;
        }, executor);
    }

    /**
     * Gets the device manager, which lists the cameras.
     */
    public CompletableFuture<DeviceManager> getDeviceManager(Context context) {
        final long handle = this.handle;
        return CompletableFuture.supplyAsync(() -> {
            Out<Long> out = new Out<>();
            NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_call_client_get_device_manager_with_context(handle, context, out));
            return out.value != 0 ? DeviceManager.getInstance(out.value, true) : null;
        }, executor);
    }

    @Override
    protected void finalize() {
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_call_client_release(handle));
        handle = 0;
    }
}
