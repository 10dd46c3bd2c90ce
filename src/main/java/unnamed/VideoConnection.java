/*
 * Telecom Connection for an incoming video call identified by callId. When the system asks for the
 * incoming-call UI, it opens VideoRingingActivity with the RINGING start type, starts the ringtone
 * through CallNotifier and enters the ringing state. Answer, reject, abort and disconnect each
 * stop CallNotifier, and reject and disconnect also set a disconnect cause and destroy the
 * connection.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.telecom.CallAudioState;
import android.telecom.Connection;
import android.telecom.DisconnectCause;

import nl.melleRa.features.video.presentation.ringing.VideoRingingActivity;
import timber.log.Timber;

public final class VideoConnection extends Connection {
    private final CallNotifier callNotifier;
    private final String callId;
    private final Context context;

    public VideoConnection(Context context, String callId) {
        this.context = context;
        this.callId = callId;
        this.callNotifier = new CallNotifier(context);
        // Properties and capabilities are passed as raw bit masks before any callback can run.
        setConnectionProperties(128);
        setConnectionCapabilities(3904);
    }

    @Override
    public void onAnswer(int videoState) {
        super.onAnswer(videoState);
        Timber.e("onAnswer(" + videoState + ")");
        this.callNotifier.stop();
    }

    @Override
    public void onReject() {
        super.onReject();
        this.callNotifier.stop();
        // REJECTED here versus LOCAL in onDisconnect tells a declined call from a local hang-up;
        // destroy follows, so the cause is set before release.
        setDisconnected(new DisconnectCause(DisconnectCause.REJECTED));
        destroy();
    }

    @Override
    public void onAbort() {
        super.onAbort();
        // Abort only stops the notifier; it sets no disconnect cause and does not call destroy
        // here.
        this.callNotifier.stop();
    }

    @Override
    public void onCallAudioStateChanged(CallAudioState state) {
        super.onCallAudioStateChanged(state);
        Timber.e("onCallAudioStateChanged: " + state);
    }

    @Override
    public void onDisconnect() {
        super.onDisconnect();
        this.callNotifier.stop();
        setDisconnected(new DisconnectCause(DisconnectCause.LOCAL));
        destroy();
    }

    @Override
    public void onShowIncomingCallUi() {
        super.onShowIncomingCallUi();
        Timber.e("onShowIncomingCallUi");
        Intent intent = VideoRingingActivity.Companion.createIntent(this.context, RingingStartType.RINGING, this.callId);
        this.context.startActivity(intent);
        this.callNotifier.start(RingtoneProvider.Companion.get(this.context), true);
        setRinging();
    }
}
