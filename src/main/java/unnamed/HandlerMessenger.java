/*
 * Wraps an Android Handler behind HandlerWrapper, passing most calls straight through. The
 * obtainMessage overloads pair a fresh Handler message with a PendingMessage wrapper drawn from a
 * static pool; sending through send or sendAtFront dispatches the message and returns the wrapper
 * to the pool. The pool is shared by all instances and guarded by locking on the list itself.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

final class HandlerMessenger implements HandlerWrapper {
    /**
     * Holds at most 50 idle wrappers; both obtainPooled and recycle synchronize on this list, so
     * several threads may obtain and recycle at once.
     */
    private static final List<PooledMessage> messagePool = new ArrayList(50);
    private final Handler handler;

    private static final class PooledMessage implements HandlerWrapper.PendingMessage {
        private HandlerMessenger owner;
        private Message message;

        private PooledMessage() {
        }

        /**
         * Clears the message and owner before pooling so an idle wrapper keeps no Message or
         * Handler reachable.
         */
        private void recycleSelf() {
            this.message = null;
            this.owner = null;
            HandlerMessenger.recycle(this);
        }

        @Override
        public void send() {
            // After sending, the wrapper goes back to the pool and may be handed to another
            // caller, so it must not be used again.
            Assertions.checkNotNull(this.message).sendToTarget();
            recycleSelf();
        }

        public boolean sendAtFront(Handler handler) {
            boolean rval = handler.sendMessageAtFrontOfQueue(Assertions.checkNotNull(this.message));
            recycleSelf();
            return rval;
        }

        public PooledMessage bind(Message message, HandlerMessenger owner) {
            this.message = message;
            this.owner = owner;
            return this;
        }
    }

    public HandlerMessenger(Handler handler) {
        this.handler = handler;
    }

    /**
     * Takes the last entry, which an ArrayList removes without shifting, and creates a new wrapper
     * when the pool is empty.
     */
    private static PooledMessage obtainPooled() {
        synchronized (messagePool) {
            if (messagePool.isEmpty()) {
                return new PooledMessage();
            }
            return messagePool.remove(messagePool.size() - 1);
        }
    }

    private static void recycle(PooledMessage pooled) {
        synchronized (messagePool) {
            // Wrappers beyond the 50-entry cap are dropped for the garbage collector, so the pool
            // never grows past its initial capacity.
            if (messagePool.size() < 50) {
                messagePool.add(pooled);
            }
        }
    }

    @Override // unnamed.HandlerWrapper
    public HandlerWrapper.PendingMessage obtainMessage(int what) {
        return obtainPooled().bind(this.handler.obtainMessage(what), this);
    }

    @Override // unnamed.HandlerWrapper
    public HandlerWrapper.PendingMessage obtainMessage(int what, Object obj) {
        return obtainPooled().bind(this.handler.obtainMessage(what, obj), this);
    }

    @Override // unnamed.HandlerWrapper
    public HandlerWrapper.PendingMessage obtainMessage(int what, int arg1, int arg2) {
        return obtainPooled().bind(this.handler.obtainMessage(what, arg1, arg2), this);
    }

    @Override // unnamed.HandlerWrapper
    public HandlerWrapper.PendingMessage obtainMessage(int what, int arg1, int arg2, Object obj) {
        return obtainPooled().bind(this.handler.obtainMessage(what, arg1, arg2, obj), this);
    }

    @Override // unnamed.HandlerWrapper
    public void removeCallbacksAndMessages(Object token) {
        this.handler.removeCallbacksAndMessages(token);
    }

    @Override // unnamed.HandlerWrapper
    public void removeMessages(int what) {
        this.handler.removeMessages(what);
    }

    @Override // unnamed.HandlerWrapper
    public boolean hasMessages(int what) {
        return this.handler.hasMessages(what);
    }

    @Override // unnamed.HandlerWrapper
    public boolean sendEmptyMessage(int what) {
        return this.handler.sendEmptyMessage(what);
    }

    @Override // unnamed.HandlerWrapper
    public boolean sendEmptyMessageAtTime(int what, long uptimeMillis) {
        return this.handler.sendEmptyMessageAtTime(what, uptimeMillis);
    }

    @Override // unnamed.HandlerWrapper
    public boolean post(Runnable r) {
        return this.handler.post(r);
    }

    @Override // unnamed.HandlerWrapper
    public Looper getLooper() {
        return this.handler.getLooper();
    }

    /**
     * Only wrappers from this class work here; any other PendingMessage fails the cast with a
     * ClassCastException.
     */
    @Override // unnamed.HandlerWrapper
    public boolean sendAtFront(HandlerWrapper.PendingMessage message) {
        return ((PooledMessage) message).sendAtFront(this.handler);
    }
}
