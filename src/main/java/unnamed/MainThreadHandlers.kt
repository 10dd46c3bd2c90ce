/*
 * Builds Android Handlers, which can be asynchronous, and exposes a dispatcher over the main
 * looper. MAIN_HANDLER is created once when the object is initialised, and it is null if that
 * creation throws.
 */
package unnamed

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object MainThreadHandlers {
    val MAIN_HANDLER: MainDispatcher? = try {
        HandlerDispatcher(createHandler(Looper.getMainLooper(), true))
    } catch (t: Throwable) {
        null
    }

    @Volatile
    private var choreographer: Choreographer? = null

    fun createHandler(looper: Looper, async: Boolean): Handler {
        if (async) {
            // From API 28 on, the static Handler.createAsync is called through reflection. invoke
            // gets null as its receiver because the method is static.
            if (Build.VERSION.SDK_INT >= 28) {
                // Async support was added in API 28.
                return Handler::class.java.getDeclaredMethod(
                    "createAsync", Looper::class.java).invoke(null, looper) as Handler
            }
            // We need to invoke Handler(Looper looper, Handler.Callback callback, boolean async).
            val constructor = try {
                // Below API 28, the three-argument constructor with an async flag is looked up by
                // reflection. If it does not exist, a plain synchronous Handler is returned
                // instead.
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java, Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                )
            } catch (ignored: NoSuchMethodException) {
                return Handler(looper)
            }
            // Passes a null callback and sets async to true.
            return constructor.newInstance(looper, null, true)
        }
        return Handler(looper)
    }
}
