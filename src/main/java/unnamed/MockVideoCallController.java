/*
 * Stands in for a real video call: each lifecycle method only reports a CallStatus, and the video
 * views get fixed drawables instead of streams. initCall stores the call info and reports
 * CONFIGURE_METHOD_FINISHED, startDialing reports START_DIALING, attachViews reports IN_CALL, and
 * endCall reports whatever status it receives. Every report goes through notifyStatus to the
 * optional listener and to statusState. flipCamera alternates the local view between two
 * backgrounds.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import java.util.Collection;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class MockVideoCallController implements VideoCallController {
    private boolean videoEnabled;
    private final Context context;
    private final Drawable primaryBackground;
    private final Drawable secondaryBackground;
    private final Drawable remoteBackground;
    private CallStatusListener listener;
    /**
     * True while the local view should show primaryBackground; flipCamera toggles it.
     */
    private boolean showingFirstBackground;
    /**
     * Set by attachViews and cleared by clearServices; every use checks for null.
     */
    private FrameLayout localVideoLayout;
    /**
     * Starts at UNKNOWN and then holds the last status passed to notifyStatus.
     */
    private MutableConnectionState statusState;
    private VideoCallInfo callInfo;

    @Override
    public boolean isVideoEnabled() {
        return videoEnabled;
    }

    @Override
    public void setVideoEnabled(boolean videoEnabled) {
        this.videoEnabled = videoEnabled;
    }
    public MockVideoCallController(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        showingFirstBackground = true;
        statusState = new MutableConnectionState(CallStatus.UNKNOWN);
        // All three drawables must resolve, or construction fails at the null check.
        Drawable drawable = ContextCompat.getDrawable(this.context, Drawables.localVideoBackground);
        Intrinsics.checkNotNull(drawable);
        this.primaryBackground = drawable;
        drawable = ContextCompat.getDrawable(this.context, Drawables.localVideoAltBackground);
        Intrinsics.checkNotNull(drawable);
        this.secondaryBackground = drawable;
        drawable = ContextCompat.getDrawable(this.context, Drawables.remoteVideoBackground);
        Intrinsics.checkNotNull(drawable);
        this.remoteBackground = drawable;
    }

    @Override
    public void startDialing() {
        this.notifyStatus(CallStatus.START_DIALING);
    }
    @Override
    public void setStatusListener(CallStatusListener listener) {
        this.listener=listener;
    }

    public void setCallInfo(VideoCallInfo callInfo) {
        this.callInfo =callInfo;
    }

    @Override
    public void clearServices() {
        // Only the local layout is emptied and forgotten; the remote layout is never stored.
        ViewGroup layout = (ViewGroup)this.localVideoLayout;
        if (layout != null) {
            layout.removeAllViews();
        }

        this.localVideoLayout = null;
    }

    @Override
    public void endCall(CallStatus stoppedByStatus) {
        Intrinsics.checkNotNullParameter(stoppedByStatus, "stoppedByStatus");
        // Any status is forwarded, so a status that does not end a call reaches onStatusChanged
        // but not onCallEnded.
        this.notifyStatus(stoppedByStatus);
    }

    @Override
    public void registerForeground() {

    }

    @Override
    public void initCall(VideoCallInfo videoCallInfo) {
        Intrinsics.checkNotNullParameter(videoCallInfo, "videoCallInfo");
        this.setCallInfo(videoCallInfo);
        this.notifyStatus(CallStatus.CONFIGURE_METHOD_FINISHED);
    }

    /**
     * Order: onStatusChanged, then onCallEnded for ending statuses, then statusState; with no
     * listener set, only the state update happens.
     */
    public void notifyStatus(CallStatus status) {
        Intrinsics.checkNotNullParameter(status, "status");
        CallStatusListener statusListener = this.listener;
        if (statusListener != null) {
            statusListener.onStatusChanged(status);
        }

        // Example: CALL_FAILED triggers onStatusChanged and then onCallEnded; IN_CALL triggers
        // only onStatusChanged.
        Collection endedStatuses = CollectionsKt.listOf(new CallStatus[]{CallStatus.CALL_ENDED, CallStatus.CALL_ENDED_BY_LOCAL, CallStatus.CALL_ENDED_BY_REMOTE, CallStatus.CALL_FAILED});
        if (endedStatuses.contains(status)) {
            statusListener = this.listener;
            if (statusListener != null) {
                statusListener.onCallEnded(status);
            }
        }

        // On the main thread the state is set at once; from any other thread the value is posted.
        if(Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            this.statusState.setValue(status);
        } else {
            this.statusState.postValue(status);
        }
    }

    @Override
    public void registerBackground() {
    }

    @Override
    public void flipCamera() {
        // The flag flips before it is read, so the first call after construction shows
        // secondaryBackground.
        this.showingFirstBackground = !this.showingFirstBackground;
        if (this.showingFirstBackground) {
            View layout = (View)this.localVideoLayout;
            if (layout != null) {
                layout.setBackground(this.primaryBackground);
            }
        } else {
            View layout = (View)this.localVideoLayout;
            if (layout != null) {
                layout.setBackground(this.secondaryBackground);
            }
        }

    }

    @Override
    public void attachViews(FrameLayout localVideoLayout, FrameLayout remoteVideoLayout) {
        Intrinsics.checkNotNullParameter(localVideoLayout, "localVideoLayout");
        Intrinsics.checkNotNullParameter(remoteVideoLayout, "remoteVideoLayout");
        this.localVideoLayout = localVideoLayout;
        View layout = (View)this.localVideoLayout;
        if (layout != null) {
            layout.setBackground(this.primaryBackground);
        }

        remoteVideoLayout.setBackground(this.remoteBackground);
        // Attaching the views is what moves the mock into IN_CALL.
        this.notifyStatus(CallStatus.IN_CALL);
    }

    @Override
    public ServiceType getProvider() {
        return ServiceType.MOCK;
    }
}
