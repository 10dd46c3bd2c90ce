package unnamed;

import java.util.Collections;

/**
 * Stateless singleton. get always returns the shared immutable empty set.
 */
final class EmptySetSupplier implements ms4 {
   private static final EmptySetSupplier INSTANCE = new EmptySetSupplier();

   public static ms4 getInstance() {
      return INSTANCE;
   }

   @Override
   public Object get() {
      return Collections.emptySet();
   }

   private EmptySetSupplier() {
   }
}
