/*
 * An abstract JsonAdapter base holding nullFactory. nullFactory returns null for every type, which
 * Moshi treats as declining the type.
 */
package unnamed;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import java.lang.reflect.Type;
import java.util.Set;

abstract class StandardAdapters extends JsonAdapter {
    static final JsonAdapter.Factory nullFactory = new JsonAdapter.Factory() {
        @Override
        public JsonAdapter create(Type type, Set annotations, Moshi moshi) {
            return null;
        }
    };
}
