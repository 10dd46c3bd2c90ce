package unnamed;

public class ExternalTypeIdProperty
    extends PropertyWriter
{
    /**
     * Name of the separate property that carries the type id.
     */
    protected final String propertyName;

    /*
    /**********************************************************************
    /* Construction
    /**********************************************************************
     */

    public ExternalTypeIdProperty(PropertyName name,
            JavaType2 type,
            String propertyName)
    {
        super(name, type);
        this.propertyName = propertyName;
    }

    /*
    /**********************************************************************
    /* Overrides
    /**********************************************************************
     */

    @Override
    public String getPropertyName() {
        return propertyName;
    }

    @Override
    public TypeInfo.Inclusion getInclusion() {
        return TypeInfo.Inclusion.EXTERNAL_PROPERTY;
    }

    @Override
    public ExternalTypeIdProperty withType(JavaType2 newType) {
        // Reference comparison: the same type instance returns this unchanged. Otherwise a copy
        // keeps the name and propertyName.
        return (this.type == newType) ? this :
            new ExternalTypeIdProperty(this.name, newType, this.propertyName);
    }
}
