package unnamed;

import java.lang.reflect.Type;
import java.util.Set;

abstract class StandardAdapters extends a13 {
    /**
     * Returning null tells Moshi this factory handles no type.
     */
    static final a13.d nullFactory = new a13.d() {
        @Override
        public a13 a(Type type, Set annotations, gz3 moshi) {
            return null;
        }
    };
}
