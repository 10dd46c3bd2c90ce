package unnamed;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

/** Sets the value directly on the main thread and posts it from any other thread. */
public abstract class LiveDataExtensionsKt {

  public static final void postOrSetValue(MutableLiveData $this$postOrSetValue, Object value) {
    Intrinsics.checkNotNullParameter($this$postOrSetValue, "<this>");
    // A thread with no looper gets null here, so it takes the post path.
    if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
      $this$postOrSetValue.setValue(value);
    } else {
      $this$postOrSetValue.postValue(value);
    }
  }
}
