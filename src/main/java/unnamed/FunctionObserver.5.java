package unnamed;

/**
 * Adapts a function to an observer. Equality and hash follow the wrapped function, so two wrappers
 * of one function compare equal.
 */
final class FunctionObserver implements fa4, jc2 {
    private final kb2 function;

    FunctionObserver(kb2 function) {
        vu2.f(function, "function");
        this.function = function;
    }

    @Override
    public final bc2 a() {
        return function;
    }

    @Override
    public final void d(Object obj) {
        function.c(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof fa4 && (obj instanceof jc2)
                && vu2.a(a(), ((jc2) obj).a());
    }

    @Override
    public final int hashCode() {
        return a().hashCode();
    }
}
