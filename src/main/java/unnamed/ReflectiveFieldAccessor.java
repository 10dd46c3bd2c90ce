/*
 * Jackson property that fills its member from an injectable value instead of from JSON.
 * deserialize asks the context for the value registered under the held target id.
 * deserializeAndSet then writes that value into the bean through the annotated member.
 */
package unnamed;

import com.fasterxml.jackson.databind.BeanProperty;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.PropertyMetadata;
import com.fasterxml.jackson.databind.PropertyName;
import com.fasterxml.jackson.databind.introspect.AnnotatedMember;

public class ReflectiveFieldAccessor extends BeanProperty.Std {
    protected final Object target;

    public ReflectiveFieldAccessor(PropertyName property, JavaType type, AnnotatedMember typeDeserializer, Object value) {
        // No wrapper name is given and the property is marked optional.
        super(property, type, null, typeDeserializer, PropertyMetadata.STD_OPTIONAL);
        this.target = value;
    }

    public Object deserialize(DeserializationContext ctxt, Object prevValue) throws JsonMappingException {
        return ctxt.findInjectableValue(this.target, this, prevValue);
    }

    public void deserializeAndSet(DeserializationContext ctxt, Object prevValue) throws JsonMappingException {
        // prevValue serves both as the bean instance passed to the lookup and as the object whose
        // member is set.
        _member.setValue(prevValue, this.deserialize(ctxt, prevValue));
    }
}
