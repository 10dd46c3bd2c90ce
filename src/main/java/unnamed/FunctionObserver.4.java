package unnamed;

// Lets a function be registered as an observer.
final class FunctionObserver implements Observer, FunctionAdapter {
   private final Function1 function;

   FunctionObserver(Function1 function) {
      Intrinsics.f(function, "function");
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

   /**
    * Equality and hash follow the wrapped function, so two wrappers around the same function count
    * as the same observer.
    */
   @Override
   public final boolean equals(Object other) {
      boolean equal = false;
      if (!(other instanceof Observer)) {
         equal = false;
      } else if (!(other instanceof FunctionAdapter)) {
         equal = false;
      } else {
         equal = Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
      }

      return equal;
   }

   @Override
   public final int hashCode() {
      return this.getFunctionDelegate().hashCode();
   }
}
