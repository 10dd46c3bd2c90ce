package unnamed;

/**
 * Wraps a kb2 function as an observer. Equality and hash follow the wrapped function, so two
 * wrappers around one function compare equal.
 */
final class FunctionObserver implements fa4, jc2 {
    private final kb2 function;

    FunctionObserver(kb2 function) {
        vu2.f(function, "function");
        this.function = function;
    }

    @Override
    public final bc2 a() {
        return this.function;
    }

    @Override
    public final void d(Object obj) {
        this.function.c(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof fa4) && (obj instanceof jc2)) {
            return vu2.a(a(), ((jc2) obj).a());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return a().hashCode();
    }
}
