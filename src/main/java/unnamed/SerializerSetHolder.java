/*
 * Keeps five arrays of Jackson deserialization extensions: deserializers, key deserializers, bean
 * modifiers, abstract type resolvers and value instantiators, under field names that differ from
 * their types. The constructor replaces each null with a shared empty array, except key
 * deserializers, which default to one StdKeyDeserializers. Accessors wrap an array in an
 * ArrayIterator, and the has-methods report whether an array is non-empty.
 */
package unnamed;

import com.fasterxml.jackson.databind.AbstractTypeResolver;
import com.fasterxml.jackson.databind.deser.BeanDeserializerModifier;
import com.fasterxml.jackson.databind.deser.Deserializers;
import com.fasterxml.jackson.databind.deser.KeyDeserializers;
import com.fasterxml.jackson.databind.deser.ValueInstantiators;
import com.fasterxml.jackson.databind.deser.std.StdKeyDeserializers;
import com.fasterxml.jackson.databind.util.ArrayIterator;
import java.io.Serializable;

/**
 * Holds the handler arrays, falling back to shared defaults where none are given.
 */
public class SerializerSetHolder implements Serializable {

    /**
     * Never null after construction; each array's order is the order its accessor iterates.
     */
    protected final Deserializers[] serializers;
    protected final KeyDeserializers[] additionalSerializers;
    protected final BeanDeserializerModifier[] valueHandlers;
    protected final AbstractTypeResolver[] typeModifiers;
    protected final ValueInstantiators[] extraHandlers;

    /**
     * Zero-length defaults shared by every instance built without that array.
     */
    protected final static Deserializers[] EMPTY_SERIALIZERS = new Deserializers[0];
    protected final static BeanDeserializerModifier[] EMPTY_VALUE_HANDLERS = new BeanDeserializerModifier[0];
    protected final static AbstractTypeResolver[] EMPTY_TYPE_MODIFIERS = new AbstractTypeResolver[0];
    protected final static ValueInstantiators[] EMPTY_EXTRA_HANDLERS = new ValueInstantiators[0];
    /**
     * Unlike the other defaults this one is not empty, so hasAdditionalSerializers returns true
     * for a holder built with no arguments.
     */
    protected final static KeyDeserializers[] DEFAULT_ADDITIONAL_SERIALIZERS = new KeyDeserializers[] {
            new StdKeyDeserializers()
    };

    public SerializerSetHolder() {
        // Passes null for every array, so each field takes its default.
        this(null, null, null, null, null);
    }

    protected SerializerSetHolder(Deserializers[] sers, KeyDeserializers[] addSers,
                                  BeanDeserializerModifier[] vh, AbstractTypeResolver[] tm, ValueInstantiators[] extraHandlers)
    {
        // Arrays supplied by the caller are stored by reference, so later changes to them show
        // through this holder.
        serializers = (sers == null) ? EMPTY_SERIALIZERS : sers;
        additionalSerializers = (addSers == null) ? DEFAULT_ADDITIONAL_SERIALIZERS : addSers;
        valueHandlers = (vh == null) ? EMPTY_VALUE_HANDLERS : vh;
        typeModifiers = (tm == null) ? EMPTY_TYPE_MODIFIERS : tm;
        this.extraHandlers = (extraHandlers == null) ? EMPTY_EXTRA_HANDLERS : extraHandlers;
    }

    public Iterable typeModifiers()
    {
        // Each call returns a new ArrayIterator over the stored array.
        return new ArrayIterator(typeModifiers);
    }

    public Iterable valueHandlers()
    {
        return new ArrayIterator(valueHandlers);
    }

    public Iterable serializers()
    {
        return new ArrayIterator(serializers);
    }

    public boolean hasTypeModifiers()
    {
        // An empty array supplied by the caller counts the same as the default: both give false.
        return typeModifiers.length > 0;
    }

    public boolean hasValueHandlers()
    {
        return valueHandlers.length > 0;
    }

    public boolean hasAdditionalSerializers()
    {
        return additionalSerializers.length > 0;
    }

    public boolean hasExtraHandlers() {
        return extraHandlers.length > 0;
    }

    public Iterable additionalSerializers() {
        return new ArrayIterator(additionalSerializers);
    }

    public Iterable extraHandlers() {
        return new ArrayIterator(extraHandlers);
    }
}
