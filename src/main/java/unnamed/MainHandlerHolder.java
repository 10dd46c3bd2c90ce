/*
 * Lazily creates one async Handler on the main looper and shares it; the volatile field and
 * class-level lock make the check-then-create run once across threads.
 */
package unnamed;

import androidx.core.os.HandlerCompat;
import android.os.Handler;
import android.os.Looper;

public abstract class MainHandlerHolder {
    private static volatile Handler mainHandler;

    public static Handler getMainHandler() {
        if (mainHandler != null) {
            return mainHandler;
        }
        synchronized (MainHandlerHolder.class) {
            if (mainHandler == null) {
                mainHandler = HandlerCompat.createAsync(Looper.getMainLooper());
            }
        }
        return mainHandler;
    }

}
