package unnamed;

public class ReflectiveFieldAccessor extends JavaType2.Simple {
    protected final Object target;

    public ReflectiveFieldAccessor(PropertyName property, ValueType type, MemberAccessor typeDeserializer, Object value) {
        super(property, type, null, typeDeserializer, PropertyMetadata.DEFAULT);
        this.target = value;
    }

    /**
     * The value comes from the context's injected-value lookup for target, not from parsed input.
     */
    public Object deserialize(DeserializationContext ctxt, Object prevValue) {
        return ctxt.resolveInjectedValue(this.target, this, prevValue);
    }

    public void deserializeAndSet(DeserializationContext ctxt, Object prevValue) {
        // prevValue is both the instance the member is set on and the value handed to the lookup.
        member.setValue(prevValue, this.deserialize(ctxt, prevValue));
    }
}
