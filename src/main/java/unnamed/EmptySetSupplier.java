/*
 * A singleton Provider whose get returns Collections.emptySet(), an immutable empty set, on each
 * call. getInstance hands out the one shared instance.
 */
package unnamed;

import com.google.firebase.inject.Provider;
import java.util.Collections;

final class EmptySetSupplier implements Provider {
   private static final EmptySetSupplier INSTANCE = new EmptySetSupplier();

   public static Provider getInstance() {
      return INSTANCE;
   }

   @Override
   public Object get() {
      return Collections.emptySet();
   }

   private EmptySetSupplier() {
   }
}
