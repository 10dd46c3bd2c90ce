/*
 * Wraps a native token provider that asks Java for tokens and takes back either a token with
 * identity fields or an error message. Java listeners are kept in a list and in
 * ProjectedObjectEventHandlerCache, and adding one registers this object with the native side
 * using the handle as cookie. The static handler maps the cookie to a wrapper and hands each
 * listener a request. That request is itself wrapped as an InternalTokenProvider, which exposes
 * setToken, setError and parseToken for the reply. Native references follow the adopt rule, and
 * finalize releases the one the wrapper holds.
 */
package com.azure.android.communication.calling;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives token requests from the native layer and passes tokens or errors back to it.
 */
final class InternalTokenProvider {
    long handle;

    InternalTokenProvider(long cookie, boolean adopt) {
        handle = cookie;
        if (!adopt) {
            NativeLibrary.sam_internal_token_provider_addref(handle);
        }
        ProjectedObjectCache.add(this, handle);
    }

    /**
     * A cookie with no wrapper means nothing is delivered. The request pointer is wrapped without
     * adopting, so it gets its own reference, and zero yields a null request. Listeners run in add
     * order, and each one receives the same request object.
     */
    private static void OnTokenRequestedStaticHandler(long cookie, long requestPtr) {
        InternalTokenProvider callee = (InternalTokenProvider) InternalTokenProvider.getInstance(cookie);
        if (callee != null) {
            InternalTokenProvider request = null;
            if (requestPtr != 0) {
                request = (InternalTokenProvider) InternalTokenProvider.getInstance(requestPtr, false);
            }
            for(TokenRequestedListener handler : callee.OnTokenRequestedListeners) {
                handler.onTokenRequested(request);
            }
        }
    }

    static InternalTokenProvider getInstance(long cookie, boolean adopt)
    {
        if (adopt)
        {
            return (InternalTokenProvider) ProjectedObjectCache.getOrCreate(cookie, ModelClass.InternalTokenProvider, InternalTokenProvider.class, true, new ProjectedObjectCacheListener() {
                public void onCacheHit() {
                    NativeLibrary.sam_internal_token_provider_release(cookie);
                }
            });
        }
        else
        {
            return (InternalTokenProvider) ProjectedObjectCache.getOrCreate(cookie, ModelClass.InternalTokenProvider, InternalTokenProvider.class, false);
        }
    }

    /**
     * Ordered, and may hold the same listener twice; remove only drops its first occurrence.
     */
    private List<TokenRequestedListener> OnTokenRequestedListeners = new ArrayList<TokenRequestedListener>();

    public void addOnTokenRequestedListener(TokenRequestedListener handler) {
        OnTokenRequestedListeners.add(handler);
        ProjectedObjectEventHandlerCache.addEventHandler(this, getHandle(), "OnTokenRequested", handler);
        // Every add re-registers this wrapper with the native side, with the current handle as the
        // cookie.
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_internal_token_provider_set_on_token_requested(handle, getHandle(), this));
    }

    @Override
    protected void finalize() {
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_internal_token_provider_release(handle));
        handle = 0;
    }

    long getHandle() {
        return handle;
    }

    /**
     * Parse the token and validate the content of the token
     *
     * @param token Token to parse
     */
    public void parseToken(String token) {
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_internal_token_provider_parse_token(handle, token));
    }

    public void removeOnTokenRequestedListener(TokenRequestedListener handler) {
        OnTokenRequestedListeners.remove(handler);
        if (ProjectedObjectEventHandlerCache.removeEventHandler(this, getHandle(), "OnTokenRequested", handler)) {
            // The native callback is reset to a zero cookie and a null target only when the
            // handler cache confirms the removal.
            NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_internal_token_provider_set_on_token_requested(handle, 0, null));
        }
    }

    /**
     * Replays each cached handler through the add method, which also re-registers the native
     * callback; the three-argument constructor calls this when asked to restore.
     */
    void restoreEventHandlers() {
        // OnTokenRequested
        for (Object handler : ProjectedObjectEventHandlerCache.getEventHandlers(this, getHandle(), "OnTokenRequested"))
        {
            addOnTokenRequestedListener((TokenRequestedListener) handler);
        }
    }

    /**
     * Set the error for the request
     *
     * @param errorMessage Message containing the error information for the request.
     */
    public void setError(String errorMessage) {
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_internal_token_provider_set_error(handle, errorMessage));
    }

    /**
     * Set the token for the request
     */
    public void setToken(String token, String userId, String appId, String displayName, String groupId) {
        // All five values go to the native side in one call, and the returned status is passed to
        // checkStatus along with the handle.
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_internal_token_provider_set_token(handle, token, userId, appId, displayName, groupId));
    }

    private static InternalTokenProvider getInstance(long cookie) {
        return (InternalTokenProvider) ProjectedObjectCache.getOrCreate(cookie, ModelClass.InternalTokenProvider, InternalTokenProvider.class, false);
    }

    InternalTokenProvider(long cookie, boolean adopt, boolean restoreHandlers) {
        this(cookie, adopt);
        if (restoreHandlers) { restoreEventHandlers(); }
    }

    public InternalTokenProvider() {
        Out<Long> optionsPtr = new Out<>();
        Status status = NativeLibrary.sam_internal_token_provider_create(optionsPtr);
        handle = optionsPtr.value;
        NativeLibraryHelpers.checkStatus(handle, status);
        ProjectedObjectCache.add(this, handle);
    }

}
