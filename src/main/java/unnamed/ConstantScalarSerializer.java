/*
 * Base Jackson deserializer for scalar values that cannot be merged into an existing object. It
 * marks the empty value as constant and reports the OtherScalar logical type. It sends polymorphic
 * input down the type deserializer's scalar path and declares updates unsupported. Subclasses
 * supply the plain deserialize.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationConfig;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;
import com.fasterxml.jackson.databind.jsontype.TypeDeserializer;
import com.fasterxml.jackson.databind.type.LogicalType;
import com.fasterxml.jackson.databind.util.AccessPattern;
import java.io.IOException;

public abstract class ConstantScalarSerializer extends StdDeserializer {

    protected ConstantScalarSerializer(Class cls) {
        super(cls);
    }

    @Override
    public AccessPattern getEmptyAccessPattern() {
        return AccessPattern.CONSTANT;
    }

    @Override
    public Object deserializeWithType(JsonParser jsonParser, DeserializationContext deserializationContext, TypeDeserializer typeDeserializer) throws IOException {
        return typeDeserializer.deserializeTypedFromScalar(jsonParser, deserializationContext);
    }

    @Override
    public Object deserialize(JsonParser jsonParser, DeserializationContext deserializationContext, Object obj) throws IOException {
        // Jackson's handleBadMerge throws unless merging into unmergeable values is configured to
        // be ignored. In that case the passed instance is dropped and a new value is read.
        deserializationContext.handleBadMerge(this);
        return deserialize(jsonParser, deserializationContext);
    }

    @Override
    public LogicalType logicalType() {
        return LogicalType.OtherScalar;
    }

    @Override
    public Boolean supportsUpdate(DeserializationConfig deserializationConfig) {
        return Boolean.FALSE;
    }

    /**
     * Copy constructor that hands the source to StdDeserializer's copy constructor.
     */
    protected ConstantScalarSerializer(ConstantScalarSerializer constantScalarSerializer) {
        super(constantScalarSerializer);
    }
}
