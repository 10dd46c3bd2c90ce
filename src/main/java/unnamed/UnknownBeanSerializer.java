package unnamed;

/**
 * Fallback serializer for values with no discovered properties. It writes an empty object after
 * checking FAIL_ON_EMPTY_BEANS.
 */
public class UnknownBeanSerializer extends zr5 {
    public UnknownBeanSerializer() {
        super(Object.class);
    }

    @Override
    public boolean d(mf5 serializerProvider, Object obj) {
        // Every value is reported as empty.
        return true;
    }

    @Override
    public void f(Object obj, z13 jsonWriter, mf5 serializerProvider) {
        if (serializerProvider.m0(ff5.FAIL_ON_EMPTY_BEANS)) {
            failForEmptyBean(serializerProvider, obj);
        }
        // Writes an empty object
        jsonWriter.U0(obj, 0);
        jsonWriter.t0();
    }

    @Override
    public final void g(Object obj, z13 jsonWriter, mf5 serializerProvider, vc6 typeSerializer) {
        if (serializerProvider.m0(ff5.FAIL_ON_EMPTY_BEANS)) {
            failForEmptyBean(serializerProvider, obj);
        }
        // Writes an empty object wrapped in its type information
        typeSerializer.h(jsonWriter, typeSerializer.g(jsonWriter, typeSerializer.d(obj, c43.START_OBJECT)));
    }

    protected void failForEmptyBean(mf5 serializerProvider, Object obj) {
        // The message names the runtime class of the value, not the handled type.
        serializerProvider.q(c(), String.format("No serializer found for class %s and no properties discovered to create BeanSerializer (to avoid exception, disable SerializationFeature.FAIL_ON_EMPTY_BEANS)", obj.getClass().getName()));
    }

    public UnknownBeanSerializer(Class cls) {
        super(cls, false);
    }
}
