/*
 * Creates a PropertyValuesHolder that animates a property along a Path with no TypeConverter, so
 * the property must accept the PointF values produced.
 */
package unnamed;

import android.animation.PropertyValuesHolder;
import android.graphics.Path;
import android.util.Property;

abstract class PropertyValuesHolderCompat {
    @SuppressWarnings({"unchecked", "rawtypes"})
    static PropertyValuesHolder ofPath(Property pathProperty, Path path) {
        return PropertyValuesHolder.ofObject(pathProperty, null, path);
    }
}
