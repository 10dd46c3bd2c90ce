package unnamed;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.PropertyName;

/**
 * Writes a value's type id: under which property, included how, for which type.
 */
public abstract class PropertyWriter {
    protected final PropertyName name;
    protected final JavaType type;

    protected PropertyWriter(PropertyName name, JavaType type) {
        this.name = name;
        this.type = type;
    }

    public abstract String getPropertyName();

    public abstract JsonTypeInfo.As getInclusion();

    public abstract PropertyWriter withType(JavaType newType);
}
