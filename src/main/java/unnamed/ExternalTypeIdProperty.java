/*
 * Describes a property whose type id is written outside the value it identifies. It hands the
 * PropertyName and JavaType to PropertyWriter, keeps a separate property name string for
 * getPropertyName, and reports EXTERNAL_PROPERTY as its inclusion for every instance.
 */
package unnamed;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.PropertyName;

public class ExternalTypeIdProperty
    extends PropertyWriter
{
    protected final String propertyName;

    /*
    /**********************************************************************
    /* Construction
    /**********************************************************************
     */

    public ExternalTypeIdProperty(PropertyName name,
            JavaType type,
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
    public JsonTypeInfo.As getInclusion() {
        return JsonTypeInfo.As.EXTERNAL_PROPERTY;
    }

    @Override
    public ExternalTypeIdProperty withType(JavaType newType) {
        // Compares by reference, so an equal but distinct JavaType still yields a new instance
        // that keeps the same name and property name.
        return (this.type == newType) ? this :
            new ExternalTypeIdProperty(this.name, newType, this.propertyName);
    }
}
