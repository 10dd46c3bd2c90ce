/*
 * Adapts a Kotlin one-argument function into an androidx Observer by passing each changed value to
 * the function and discarding what it returns. Equality and hash code both come from the wrapped
 * function, so two wrappers around the same function count as equal.
 */
package unnamed;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

final class FunctionObserver implements Observer, FunctionAdapter {
    private final Function1 function;

    FunctionObserver(Function1 function2) {
        Intrinsics.checkNotNullParameter(function2, "function");
        this.function = function2;
    }

    @Override
    final public Function getFunctionDelegate() {
        return this.function;
    }

    @Override
    final public void onChanged(Object obj) {
        this.function.invoke(obj);
    }

    @Override
    final public boolean equals(Object obj) {
        if (obj instanceof Observer) {
            // Two observers are equal only when the other object is both an Observer and a
            // FunctionAdapter and its delegate equals this one.
            return (obj instanceof FunctionAdapter) && Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override
    final public int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
