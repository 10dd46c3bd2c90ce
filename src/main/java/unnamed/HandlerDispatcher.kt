package unnamed

import android.os.Handler

/**
 * The main dispatcher that posts to a handler.
 */
class HandlerDispatcher(val handler: Handler) : MainDispatcher()
