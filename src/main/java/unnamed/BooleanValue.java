/*
 * Wraps one boolean as a serializable JSON value. The static getters return the two shared
 * constants, TRUE and FALSE. Equality compares only the wrapped flag, so any other BooleanValue
 * instance holding the same flag also counts as equal.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

/**
 * Value class that represents JSON Boolean values.
 */
public class BooleanValue
    extends SerializableValue
{
    public final static BooleanValue TRUE = new BooleanValue(true);
    public final static BooleanValue FALSE = new BooleanValue(false);

    private final boolean value;

    protected BooleanValue(boolean v) {
        value = v;
    }

    public static BooleanValue getFalse() {
        return FALSE;
    }

    public static BooleanValue getTrue() {
        return TRUE;
    }

    @Override
    public final void serialize(JsonGenerator jg, SerializerProvider provider) throws IOException
    {
        jg.writeBoolean(value);
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == this) return true;
        if (o == null) return false;
        if (o instanceof BooleanValue) {
            return (value == ((BooleanValue) o).value);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Fixed hashes keep hashCode consistent with equals: true hashes to 3 and false to 1.
        return value ? 0x3 : 0x1;
    }

    @Override
    public JsonToken getValueType() {
        return value ? JsonToken.VALUE_TRUE : JsonToken.VALUE_FALSE;
    }

}
