package unnamed;

import android.os.Looper;

/**
 * A handler of messages on a looper; PendingMessage is a message obtained from it, sent later.
 */

public interface HandlerWrapper {
    PendingMessage obtainMessage(int what);

    PendingMessage obtainMessage(int what, Object obj);

    PendingMessage obtainMessage(int what, int arg1, int arg2);

    PendingMessage obtainMessage(int what, int arg1, int arg2, Object obj);

    void removeCallbacksAndMessages(Object token);

    void removeMessages(int what);

    boolean hasMessages(int what);

    boolean sendEmptyMessage(int what);

    boolean sendEmptyMessageAtTime(int what, long uptimeMillis);

    boolean post(Runnable runnable);

    Looper getLooper();

    boolean sendAtFront(PendingMessage message);

    interface PendingMessage {
        void send();
    }
}
