/*
 * Waits for a verification code delivered through the Play services SMS Retriever API and exposes
 * it as LiveData. start creates an SMSBroadcastReceiver whose callback pushes each code through
 * postCode, starts the retriever, and registers the receiver only once that start task succeeds. A
 * failed start or the receiver's timeout calls stop, which resets the value to the empty string
 * and unregisters the receiver. The LiveData holds "" from construction on, and again after every
 * stop.
 */
package nl.melleRa.device.data;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.tasks.Task;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.DataReceiverRepository;
import unnamed.Logger;

public final class SmsCodeRetriever implements DataReceiverRepository {

  private final Context appContext;
  private SMSBroadcastReceiver receiver;
  private final MutableLiveData<String> codeLiveData;

  public SmsCodeRetriever (Context context) {
    Intrinsics.checkNotNullParameter(context, "context");

    appContext = context;
    codeLiveData = new MutableLiveData<>("");
  }

  // Sets the code directly on the main thread, posts it from any other thread
  private final void postCode(String pinCode) {
    // LiveData.setValue may only run on the main thread; from any other thread postValue hands the
    // code to the main thread, so observers see it slightly later.
    if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
        codeLiveData.setValue(pinCode);
    } else {
        codeLiveData.postValue(pinCode);
    }
  }

  @Override
  public void start() {
    SMSBroadcastReceiver receiver = new SMSBroadcastReceiver();
    receiver.setCallback(new SMSBroadcastReceiver.SmsCallback() {
        @Override
        public void onSmsReceived(String verificationCode) {
            postCode(verificationCode);
        }

        @Override
        public void onTimeout() {
            stop();
        }
    });
    // Stored in the field before the start task completes, because the success callback reads this
    // field rather than the local.
    this.receiver = receiver;

    SmsRetrieverClient client = SmsRetriever.getClient(this.appContext);
    Intrinsics.checkNotNullExpressionValue(client, "getClient(...)");
    Task<Void> task = client.startSmsRetriever();
    Intrinsics.checkNotNullExpressionValue(task, "startSmsRetriever(...)");

    // Registers the receiver once the SMS retriever has started
    final class RegisterReceiverCallback extends Lambda implements Function1 {
        RegisterReceiverCallback() {
            super(1);
        }

        public final void onSuccess(Void unused) {
            // From API 33 the registerReceiver overload with a flags argument is used; the
            // permission argument limits delivery to senders holding SmsRetriever.SEND_PERMISSION.
            if (Build.VERSION.SDK_INT >= 33) {
                SmsCodeRetriever.this.appContext.registerReceiver(SmsCodeRetriever.this.receiver, new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED"), SmsRetriever.SEND_PERMISSION, null, 2);
            } else {
                SmsCodeRetriever.this.appContext.registerReceiver(SmsCodeRetriever.this.receiver, new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED"), SmsRetriever.SEND_PERMISSION, null);
            }
        }

        @Override
        public Object invoke(Object obj) {
            onSuccess((Void) obj);
            return Unit.INSTANCE;
        }
    }
    Function1 onStarted = new RegisterReceiverCallback();
    task.addOnSuccessListener(result -> onStarted.invoke(result));
    task.addOnFailureListener(e -> onRetrieverFailure(this, e));
  }
  private static final void onRetrieverFailure(SmsCodeRetriever this$0, Exception it) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    Intrinsics.checkNotNullParameter(it, "it");
    this$0.stop();
  }

  @Override
  public void stop() {
    // Cleared first, so observers see "" even when no receiver was ever registered.
    postCode("");
    
    SMSBroadcastReceiver registeredReceiver = this.receiver;
    if (registeredReceiver != null) {
      // unregister receiver
      try {
        // unregisterReceiver throws if the receiver was never registered, as when the start task
        // failed before onSuccess ran; the exception is logged, not rethrown.
        appContext.unregisterReceiver(registeredReceiver);
      } catch (Exception e) {
        Logger.Companion.d(e, "Could not unregister receiver");
      }
      // Nulled so a later stop does not try to unregister the same receiver again.
      receiver = null;
    }
  }

  @Override
  public LiveData<String> getCodeLiveData() {
    return codeLiveData;
  }
}
