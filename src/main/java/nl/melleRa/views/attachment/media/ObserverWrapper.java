package nl.melleRa.views.attachment.media;

import unnamed.Function;
import unnamed.FunctionAdapter;
import unnamed.Function1;
import unnamed.Intrinsics;
import unnamed.Observer;

/**
 * Adapts a Function1 to a LiveData Observer, forwarding each value.
 */
final class ObserverWrapper implements Observer, FunctionAdapter {

    private final Function1 function;

    ObserverWrapper(final Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final Function getFunction() {
        return function;
    }

    @Override
    public final void onChanged(final Object obj) {
        function.invoke(obj);
    }

    /**
     * Equality is by the wrapped function, so two wrappers around one function are equal. hashCode
     * matches.
     */
    @Override
    public final boolean equals(final Object other) {
        if (other instanceof Observer && other instanceof FunctionAdapter) {
            return Intrinsics.areEqual(
                    getFunction(),
                    ((FunctionAdapter) other).getFunction()
            );
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return getFunction().hashCode();
    }
}
