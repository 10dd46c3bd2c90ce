/*
 * Registers a receiver for the audio-becoming-noisy broadcast on the application context while
 * enabled, and relays each such broadcast to a listener on the given handler's thread. The
 * receiver posts itself to the handler. When it runs, it calls the listener only if registration
 * is still on, so a broadcast queued just before unregistering is dropped.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

final class AudioNoisyRegistrar {

    private final NoisyReceiver noisyReceiver;
    private final Context appContext;
    private boolean registered;

    public AudioNoisyRegistrar(Context context, Handler handler, NoisyListener noisyListener) {
        this.appContext = context.getApplicationContext();
        this.noisyReceiver = new NoisyReceiver(handler, noisyListener);
    }

    /**
     * Only a change of state does anything. Repeated calls never register the receiver twice, and
     * never unregister it when it was not registered.
     */
    public void setRegistered(boolean enabled) {
        if (enabled && !this.registered) {
            this.appContext.registerReceiver(this.noisyReceiver, new IntentFilter("android.media.AUDIO_BECOMING_NOISY"));
            this.registered = true;
        } else if (!enabled && this.registered) {
            this.appContext.unregisterReceiver(this.noisyReceiver);
            this.registered = false;
        }
    }

    private final class NoisyReceiver extends BroadcastReceiver implements Runnable {

        private final Handler handler;
        private final NoisyListener listener;

        public NoisyReceiver(Handler handler, NoisyListener noisyListener) {
            this.handler = handler;
            this.listener = noisyListener;
        }

        public void onReceive(Context context, Intent intent) {
            if ("android.media.AUDIO_BECOMING_NOISY".equals(intent.getAction())) {
                this.handler.post(this);
            }
        }

        public void run() {
            if (AudioNoisyRegistrar.this.registered) {
                this.listener.onBecomingNoisy();
            }
        }
    }

    public interface NoisyListener {

        void onBecomingNoisy();
    }
}
