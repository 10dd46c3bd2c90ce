package unnamed;

/**
 * Wraps a Function1 as an EventObserver. Two adapters around the same function compare equal and
 * share a hash code.
 */
final class FunctionObserverAdapter implements EventObserver, FunctionAdapter {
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
    public final void onEvent(Object value) {
        // The function's return value is discarded.
        this.function.invoke(value);
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof EventObserver && other instanceof FunctionAdapter ? Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter)other).getFunctionDelegate()) : false;
    }

    @Override
    public final int hashCode() {
        return this.getFunctionDelegate().hashCode();
    }
}
