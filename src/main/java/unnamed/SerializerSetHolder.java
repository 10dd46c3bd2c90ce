package unnamed;

import java.io.Serializable;

/**
 * Holds the handler arrays, falling back to shared defaults where none are given.
 */
public class SerializerSetHolder implements Serializable {

    protected final zj1[] serializers;
    protected final a83[] additionalSerializers;
    protected final t00[] valueHandlers;
    protected final t1[] typeModifiers;
    protected final gl6[] extraHandlers;

    /**
     * The zero-length defaults are shared by every instance, since they hold nothing that can
     * change.
     */
    protected final static zj1[] EMPTY_SERIALIZERS = new zj1[0];
    protected final static t00[] EMPTY_VALUE_HANDLERS = new t00[0];
    protected final static t1[] EMPTY_TYPE_MODIFIERS = new t1[0];
    protected final static gl6[] EMPTY_EXTRA_HANDLERS = new gl6[0];
    /**
     * This is the only non-empty default. A holder built without additional serializers still has
     * one, so hasAdditionalSerializers returns true.
     */
    protected final static a83[] DEFAULT_ADDITIONAL_SERIALIZERS = new a83[] {
            new ur5()
    };

    public SerializerSetHolder() {
        this(null, null, null, null, null);
    }

    protected SerializerSetHolder(zj1[] sers, a83[] addSers,
                                  t00[] vh, t1[] tm, gl6[] extraHandlers)
    {
        // Given arrays are stored as passed, not copied, so a caller who changes one later changes
        // this holder. Null selects the default, while an empty array stays empty.
        serializers = (sers == null) ? EMPTY_SERIALIZERS : sers;
        additionalSerializers = (addSers == null) ? DEFAULT_ADDITIONAL_SERIALIZERS : addSers;
        valueHandlers = (vh == null) ? EMPTY_VALUE_HANDLERS : vh;
        typeModifiers = (tm == null) ? EMPTY_TYPE_MODIFIERS : tm;
        this.extraHandlers = (extraHandlers == null) ? EMPTY_EXTRA_HANDLERS : extraHandlers;
    }

    /**
     * Each accessor wraps the current array anew on every call.
     */
    public Iterable typeModifiers()
    {
        return new vo(typeModifiers);
    }

    public Iterable valueHandlers()
    {
        return new vo(valueHandlers);
    }

    public Iterable serializers()
    {
        return new vo(serializers);
    }

    public boolean hasTypeModifiers()
    {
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
        return new vo(additionalSerializers);
    }

    public Iterable extraHandlers() {
        return new vo(extraHandlers);
    }
}
