package unnamed;

/**
 * Adapts a one-argument function to an observer by forwarding each value to it.
 */
final class FunctionObserver implements fa4, jc2 {
    private final kb2 function;

    FunctionObserver(kb2 function2) {
        vu2.f(function2, "function");
        this.function = function2;
    }

    @Override
    final public bc2 a() {
        return this.function;
    }

    @Override
    final public void d(Object obj) {
        this.function.c(obj);
    }

    /**
     * Equality and hash follow the wrapped function, so two adapters around the same function are
     * equal.
     */
    @Override
    final public boolean equals(Object obj) {
        if (obj instanceof fa4) {
            return (obj instanceof jc2) && vu2.a(a(), ((jc2) obj).a());
        }
        return false;
    }

    @Override
    final public int hashCode() {
        return a().hashCode();
    }
}
