/*
 * Builds a new list with PrimaryProvider then SecondaryProvider, each added only when isAvailable
 * passes; it may be empty.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class ProviderList {

   static List createProviders() {
       List list = new ArrayList();
       if (PrimaryProvider.isAvailable()) {
           list.add(new PrimaryProvider());
       }
       if (SecondaryProvider.isAvailable()) {
           list.add(new SecondaryProvider());
       }
       return list;
   }

}
