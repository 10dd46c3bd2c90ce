/*
 * Injection happens lazily on the receiver's first onReceive, using double-checked locking on a
 * volatile flag so concurrent broadcasts inject at most once. Overriders must call super.onReceive
 * before touching injected fields.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import nl.melleRa.pushNotifications.pushy.PushyPushMessageReceiver;

/**
 * The Hilt base of the Pushy receiver: the receiver is injected from the application's component
 * when its first push arrives.
 */
public abstract class PushReceiverBase extends BroadcastReceiver {
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  @CallSuper
  @Override
  public void onReceive(Context context, Intent intent) {
    inject(context);
  }

  protected void inject(Context context) {
    if (!injected) {
      synchronized (injectedLock) {
        // The second check inside the lock stops a thread that waited on the lock from injecting
        // again after another thread already set injected.
        if (!injected) {
          ((PushyPushMessageReceiverInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectPushyPushMessageReceiver(UnsafeCasts.<PushyPushMessageReceiver>unsafeCast(this));
          injected = true;
        }
      }
    }
  }
}
