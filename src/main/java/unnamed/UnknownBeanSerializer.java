/*
 * Jackson serializer for objects with no discoverable properties. It writes each one as an empty
 * JSON object, with or without type information, or reports an error instead when
 * FAIL_ON_EMPTY_BEANS is enabled.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.jsontype.TypeSerializer;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;
import java.io.IOException;

public class UnknownBeanSerializer extends StdSerializer {
    public UnknownBeanSerializer() {
        super(Object.class);
    }

    @Override
    public boolean isEmpty(SerializerProvider serializerProvider, Object obj) {
        // Every value counts as empty, so an inclusion setting that omits empty values drops
        // properties serialized here.
        return true;
    }

    @Override
    public void serialize(Object obj, JsonGenerator jsonWriter, SerializerProvider serializerProvider) throws IOException {
        if (serializerProvider.isEnabled(SerializationFeature.FAIL_ON_EMPTY_BEANS)) {
            // reportBadDefinition throws, so with the feature on nothing is written.
            failForEmptyBean(serializerProvider, obj);
        }
        // Writes an empty object
        jsonWriter.writeStartObject(obj, 0);
        jsonWriter.writeEndObject();
    }

    @Override
    public final void serializeWithType(Object obj, JsonGenerator jsonWriter, SerializerProvider serializerProvider, TypeSerializer typeSerializer) throws IOException {
        if (serializerProvider.isEnabled(SerializationFeature.FAIL_ON_EMPTY_BEANS)) {
            // Same check as in serialize, so typed output fails the same way when the feature is
            // on.
            failForEmptyBean(serializerProvider, obj);
        }
        // Writes an empty object wrapped in its type information
        typeSerializer.writeTypeSuffix(jsonWriter, typeSerializer.writeTypePrefix(jsonWriter, typeSerializer.typeId(obj, JsonToken.START_OBJECT)));
    }

    /**
     * Builds the message from the value's runtime class name, e.g. "No serializer found for class
     * a.b.Foo ...", and reports it against handledType.
     */
    protected void failForEmptyBean(SerializerProvider serializerProvider, Object obj) throws JsonMappingException {
        serializerProvider.reportBadDefinition(handledType(), String.format("No serializer found for class %s and no properties discovered to create BeanSerializer (to avoid exception, disable SerializationFeature.FAIL_ON_EMPTY_BEANS)", obj.getClass().getName()));
    }

    /**
     * Fixes the handled type, which failForEmptyBean reports, to cls instead of Object.
     */
    public UnknownBeanSerializer(Class cls) {
        super(cls, false);
    }
}
