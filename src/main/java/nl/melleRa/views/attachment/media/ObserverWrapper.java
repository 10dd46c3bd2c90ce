/*
 * Adapts a Kotlin Function1 to a LiveData Observer by forwarding each changed value to the
 * function's invoke. Equality follows the wrapped function, so two wrappers around the same
 * function count as equal observers.
 */
package nl.melleRa.views.attachment.media;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

final class ObserverWrapper implements Observer, FunctionAdapter {

    private final Function1 function;

    ObserverWrapper(final Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final Function getFunctionDelegate() {
        return function;
    }

    @Override
    public final void onChanged(final Object obj) {
        function.invoke(obj);
    }

    @Override
    public final boolean equals(final Object other) {
        // Any other Observer that is also a FunctionAdapter compares by its delegate; all other
        // objects are unequal.
        if (other instanceof Observer && other instanceof FunctionAdapter) {
            return Intrinsics.areEqual(
                    getFunctionDelegate(),
                    ((FunctionAdapter) other).getFunctionDelegate()
            );
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Hashes the same delegate that equals compares, keeping the two consistent.
        return getFunctionDelegate().hashCode();
    }
}
