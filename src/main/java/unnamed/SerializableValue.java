package unnamed;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

/**
 * A JSON value that writes itself and tells its token.
 */
public abstract class SerializableValue {
    public abstract void serialize(JsonGenerator generator, SerializerProvider provider) throws IOException;

    public abstract JsonToken getValueType();
}
