package unnamed;

final class FunctionObserver implements Observer, FunctionAdapter {

    private final Function1 function;

    FunctionObserver(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final Function getFunction() {
       return function;
    }

    @Override
    public final void onChanged(Object obj) {
        function.invoke(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            return Intrinsics.areEqual((Object) getFunction(), (Object) ((FunctionAdapter) obj).getFunction());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return getFunction().hashCode();
    }
}
