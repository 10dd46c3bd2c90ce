/*
 * Hands a throwable and its coroutine context to kotlinx's handleCoroutineException, which applies
 * the context's exception handling.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

public abstract class ExceptionLogger {

    public static final void log(CoroutineContext context, Throwable e) {
        CoroutineExceptionHandlerKt.handleCoroutineException(context, e);
    }
}
