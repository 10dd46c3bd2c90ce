/*
 * Adapts a Kotlin one-argument function into a LiveData Observer, passing each changed value
 * straight to the function.
 */
package unnamed;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

final class FunctionWrapper implements Observer, FunctionAdapter {
    private final Function1 function;

    FunctionWrapper(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final Function getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }

    /**
     * Equality and hashCode go by the wrapped function, so two wrappers around the same function
     * compare equal; any object that is both an Observer and a FunctionAdapter can match.
     */
    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
            return false;
        }
        return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
