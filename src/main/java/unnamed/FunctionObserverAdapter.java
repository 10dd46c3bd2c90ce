/*
 * Adapts a Kotlin one-argument function to a LiveData Observer, forwarding each value to the
 * function and discarding its return value.
 */
package unnamed;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps a Function1 as an Observer. Two adapters around the same function compare equal and
 * share a hash code.
 */
final class FunctionObserverAdapter implements Observer, FunctionAdapter {
    private final Function1 function;

    FunctionObserverAdapter(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final Function getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final void onChanged(Object value) {
        this.function.invoke(value);
    }

    @Override
    public final boolean equals(Object other) {
        // Any object that is both an Observer and a FunctionAdapter counts as equal when its
        // delegate equals this one. An observer registered through one adapter can therefore be
        // matched through another wrapping the same function.
        return other instanceof Observer && other instanceof FunctionAdapter ? Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter)other).getFunctionDelegate()) : false;
    }

    @Override
    public final int hashCode() {
        // Hashes only the delegate, matching equals; the constructor's null check guarantees the
        // delegate is non-null here.
        return this.getFunctionDelegate().hashCode();
    }
}
