/*
 * Drives the media attachment screen. attachPlayer binds MediaBackgroundService and observes the
 * attachment bytes loaded through the repository wrapper. Each Resource update reaches
 * handleResource, which sets the progress and content visibilities, caches the bytes and loads
 * them into the ByteArrayPlayer, whose callbacks keep the service notification in step. Once the
 * service connects, syncPlaybackState lets it pause or resume the player. Errors open a dialog on
 * the UI thread whose button finishes the activity, and release stops and unbinds the service only
 * if attachPlayer bound it.
 */
package nl.melleRa.views.attachment.media;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.view.View;

import androidx.databinding.ObservableInt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import unnamed.AttachmentRepositoryWrapper;
import unnamed.BaseViewModel;
import unnamed.ConfirmationDialog;
import unnamed.ConversationAttachment;
import unnamed.MutableConnectionState;
import unnamed.Resource;
import unnamed.ResourceIds;
import unnamed.TypeFaceProvider;

/**
 * ViewModel for the media player screen.
 */
public final class MediaPlayerViewModel extends BaseViewModel {

    private final AttachmentRepositoryWrapper getAttachment;
    private final TypeFaceProvider typefaceProvider;

    /**
     * Starts VISIBLE with contentVisibility GONE, so the spinner shows until the player reports it
     * is ready.
     */
    private ObservableInt progressVisibility;
    private ObservableInt contentVisibility;
    private MutableConnectionState<byte[]> mediaCache;
    private boolean bound;
    /**
     * Non-null only after attachPlayer bound the service; release uses it to decide whether there
     * is anything to stop and unbind.
     */
    private Intent serviceIntent;
    /**
     * Set when the service connects and cleared by release; callbacks copy it into a local and
     * null-check it because it can be null before the connection or after release.
     */
    private MediaBackgroundService backgroundService;
    /**
     * Stored before the context check in attachPlayer, so it is kept even when binding and loading
     * are skipped.
     */
    private ByteArrayPlayer player;

    public MediaPlayerViewModel(
            final Application application,
            final AttachmentRepositoryWrapper getAttachment,
            final TypeFaceProvider typeFaceProvider) {

        super(application);

        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(getAttachment, "getAttachment");
        Intrinsics.checkNotNullParameter(typeFaceProvider, "typeFaceProvider");

        this.getAttachment = getAttachment;
        this.typefaceProvider = typeFaceProvider;

        progressVisibility = new ObservableInt(View.VISIBLE);
        contentVisibility = new ObservableInt(View.GONE);
        mediaCache = new MutableConnectionState<>();
    }

    /**
     * Static and given the instance as a parameter; the dialog's only listener is
     * ErrorDialogListener, so any button finishes the activity.
     */
    private static final void showErrorDialog(
            final MediaPlayerViewModel this$0,
            final String msg) {

        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(msg, "$msg");

        ConfirmationDialog confirmationDialog = new ConfirmationDialog(this$0.getActivity(), this$0.typefaceProvider);

        String title = this$0.getActivity().getString(ResourceIds.dialog_title_error);
        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");

        // Mask 8 leaves the fourth argument at its default value.
        ConfirmationDialog.showWithDefaults(confirmationDialog, title, msg, new ErrorDialogListener(this$0), 0, 8, null);
    }

    /**
     * Posting through runOnUiThread lets callers on any thread, such as a player error callback,
     * show the dialog on the UI thread.
     */
    private final void showError(final String msg) {
        getActivity().runOnUiThread(
                () -> showErrorDialog(this, msg)
        );
    }

    public final ObservableInt getProgressVisibility() {
        return progressVisibility;
    }

    public final MutableConnectionState<byte[]> getMediaCache() {
        return mediaCache;
    }

    public final ObservableInt getContentVisibility() {
        return contentVisibility;
    }

    /**
     * Binds the media service and observes the given attachment.
     */
    public final void attachPlayer(
            final LifecycleOwner lifecycleOwner,
            final ByteArrayPlayer player,
            final ConversationAttachment conversationAttachment) {

        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        Intrinsics.checkNotNullParameter(player, "player");
        Intrinsics.checkNotNullParameter(conversationAttachment, "attachment");

        this.player = player;

        // With no context the method returns early: no service is bound, nothing loads and
        // serviceIntent stays null, so a later release does nothing.
        Context context = getContext();
        if (context == null) {
            return;
        }

        Intent intent = new Intent(context, MediaBackgroundService.class);
        // BIND_AUTO_CREATE starts the service if needed; the connection arrives later through
        // serviceConnection, so backgroundService may still be null when the first resources are
        // handled.
        context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        serviceIntent = intent;

        LiveData<Resource<byte[]>> attachment = getAttachment.loadAttachment(conversationAttachment);

        // Adapts LiveData values to handleResource through the Function1 interface that
        // ObserverWrapper expects; invoke returns Unit as a Kotlin function must.
        final class ResourceCallback extends Lambda implements Function1 {
            ResourceCallback() {
                super(1);
            }

            public final void onResult(final Resource<byte[]> it) {
                dispatchResult(MediaPlayerViewModel.this, it);
            }

            @Override
            public Object invoke(Object p1) {
                onResult((Resource<byte[]>) p1);
                return Unit.INSTANCE;
            }
        }

        // Updates stop when lifecycleOwner is destroyed; a second attachPlayer call binds again
        // and adds another observer rather than replacing this one.
        attachment.observe(
                lifecycleOwner,
                new ObserverWrapper(
                        new ResourceCallback()
                )
        );
    }

    /**
     * A no-op unless attachPlayer requested a binding. Stops and unbinds even before a connect or after a disconnect.
     */
    public final void release() {
        // Stopping before unbinding and then clearing the fields means a second release call, or a
        // player callback afterwards, finds no service to act on.
        if (serviceIntent != null) {
            getActivity().stopService(serviceIntent);
            getActivity().unbindService(serviceConnection);
            serviceIntent = null;
            bound = false;
            backgroundService = null;
        }
    }

    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(
                final ComponentName name,
                final IBinder service) {
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(service, "service");
            // The cast assumes the service's binder is a MediaBackgroundService.LocalBinder; any
            // other binder throws ClassCastException.
            MediaBackgroundService.LocalBinder binder = (MediaBackgroundService.LocalBinder) service;
            backgroundService = binder.getService();
            bound = true;
            syncPlaybackState();
        }

        @Override
        public void onServiceDisconnected(final ComponentName name) {
            Intrinsics.checkNotNullParameter(name, "name");
            // Only the flag is cleared; backgroundService keeps the old reference until release.
            bound = false;
        }
    };

    private final void syncPlaybackState() {

        MediaBackgroundService service = backgroundService;
        if (service == null) {
            return;
        }

        service.setPlaybackCallback(
                new MediaBackgroundService.PlaybackCallback() {
                    @Override
                    public void onPlaybackStateChanged(final boolean isPlaying) {
                        // The callback flips the player relative to the reported state: true
                        // pauses it and marks the notification not playing, false plays it and
                        // marks it playing, skipping each step whose player or service is missing.
                        if (isPlaying) {
                            ByteArrayPlayer p = player;
                            if (p != null) {
                                p.pause();
                            }
                            MediaBackgroundService s = backgroundService;
                            if (s != null) {
                                s.updateNotification(false);
                            }
                        } else {
                            ByteArrayPlayer p = player;
                            if (p != null) {
                                p.play();
                            }
                            MediaBackgroundService s = backgroundService;
                            if (s != null) {
                                s.updateNotification(true);
                            }
                        }
                    }
                }
        );
    }

    private final void handleResource(final Resource<byte[]> it) {

        switch (it.getStatus()) {

            case LOADING:
                progressVisibility.set(View.VISIBLE);
                break;

            case SUCCESS:
                byte[] data = it.getData();
                // Null data breaks out and leaves the spinner showing.
                if (data == null) {
                    break;
                }

                // If the activity is gone, nothing is cached or loaded, so no player work starts
                // for a dead screen.
                if (!isActivityAlive()) {
                    return;
                }
                mediaCache.setValue(data);

                ByteArrayPlayer p = player;
                if (p != null) {
                    // Without a player the bytes are cached but never played, and the spinner
                    // stays visible.
                    p.load(
                            data,
                            new ByteArrayPlayer.PlaybackCallback() {
                                @Override
                                public void onReadyToPlay() {
                                    progressVisibility.set(View.GONE);
                                    contentVisibility.set(View.VISIBLE);
                                    MediaBackgroundService s = backgroundService;
                                    if (s != null) {
                                        s.updateNotification(true);
                                    }
                                }

                                @Override
                                public void onReadyPaused() {
                                    MediaBackgroundService s = backgroundService;
                                    if (s != null) {
                                        s.updateNotification(false);
                                    }
                                }

                                @Override
                                public void onError() {
                                    String openError =
                                            getActivity().getString(ResourceIds.dialog_message_media_open_error);
                                    Intrinsics.checkNotNullExpressionValue(openError, "getString(...)");
                                    showErrorMessage(MediaPlayerViewModel.this, openError);
                                }
                            }
                    );
                }
                break;

            case ERROR:
                progressVisibility.set(View.GONE);
                // A null message becomes an empty string because showErrorDialog checks its
                // message for null.
                String msg = it.getMessage();
                showError(msg != null ? msg : "");
                break;

            // Unlike ERROR, this case leaves progressVisibility as it was.
            case SESSION_TIMEOUT:
                msg = it.getMessage();
                showError(msg != null ? msg : "");
                break;
        }
    }

    // Access helpers for nested classes

    public static final void dispatchResult(
            final MediaPlayerViewModel viewModel,
            final Resource<byte[]> it) {
        viewModel.handleResource(it);
    }

    public static final MediaBackgroundService getBackgroundService(
            final MediaPlayerViewModel viewModel) {
        return viewModel.backgroundService;
    }

    public static final ByteArrayPlayer getPlayer(final MediaPlayerViewModel viewModel) {
        return viewModel.player;
    }

    public static final void showErrorMessage(
            final MediaPlayerViewModel viewModel,
            final String msg) {
        // Used by the player's onError callback to reach the private showError.
        viewModel.showError(msg);
    }

    public static final void setBound(
            final MediaPlayerViewModel viewModel,
            final boolean value) {
        viewModel.bound = value;
    }

    public static final void setBackgroundService(
            final MediaPlayerViewModel viewModel,
            final MediaBackgroundService value) {
        viewModel.backgroundService = value;
    }

    public static final void onServiceBound(final MediaPlayerViewModel viewModel) {
        viewModel.syncPlaybackState();
    }
}
