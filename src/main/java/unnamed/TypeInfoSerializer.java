package unnamed;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.util.VersionUtil;
import com.fasterxml.jackson.databind.BeanProperty;
import java.io.IOException;

/**
 * Object that handles details of serializing type information
 * for polymorphic types.
 */
public abstract class TypeInfoSerializer
{
    public abstract TypeInfoSerializer withConfig(BeanProperty property);

	/**
	 * @return name of the type property.
	 */
	public abstract String getPropertyName();

	/**
	 * @return Inclusion mechanism used for type information
	 */
	public abstract JsonTypeInfo.As getIncludeType();

    public abstract TypeIdInfo writeTypePrefix(JsonGenerator jw, TypeIdInfo typeIdDef) throws IOException;

    public abstract TypeIdInfo writeTypeSuffix(JsonGenerator jw, TypeIdInfo typeIdDef) throws IOException;

    /**
     * Creates type id information, with the inclusion mechanism and property
     * name taken from this serializer.
     */
    public TypeIdInfo createTypeInfo(Object typeContext, JsonToken preboxedValueType)
    {
        TypeIdInfo typeIdDef = new TypeIdInfo(typeContext, preboxedValueType);
        
        // Inclusion depends on the configured mechanism:
        switch (getIncludeType()) {
        // Only the three property-based inclusions carry a type property name. The wrapper forms
        // leave typePropertyName as constructed.
        case EXISTING_PROPERTY:
            typeIdDef.inclusion = TypeIdInfo.InclusionType.PAYLOAD_PROPERTY;
            typeIdDef.typePropertyName = getPropertyName();
            break;
        case EXTERNAL_PROPERTY:
            typeIdDef.inclusion = TypeIdInfo.InclusionType.PARENT_PROPERTY;
            typeIdDef.typePropertyName = getPropertyName();
            break;
        case PROPERTY:
            typeIdDef.inclusion = TypeIdInfo.InclusionType.METADATA_PROPERTY;
            typeIdDef.typePropertyName = getPropertyName();
            break;
        case WRAPPER_ARRAY:
            typeIdDef.inclusion = TypeIdInfo.InclusionType.WRAPPER_ARRAY;
            break;
        case WRAPPER_OBJECT:
            typeIdDef.inclusion = TypeIdInfo.InclusionType.WRAPPER_OBJECT;
            break;
        // Any Inclusion value not listed above is passed to VersionUtil.throwInternal().
        default:
            VersionUtil.throwInternal();
        }
        return typeIdDef;
    }

    /**
     * Creates type id information carrying the given type id.
     */
    public TypeIdInfo createTypeInfoWithId(Object typeContext, JsonToken preboxedValueType, Object typeId)
    {
        // Inclusion and property name are set exactly as in createTypeInfo. Only the type id is
        // added here.
        TypeIdInfo typeIdDef = createTypeInfo(typeContext, preboxedValueType);
        typeIdDef.typeIdContext = typeId;
        return typeIdDef;
    }

    /**
     * Creates type id information with the given default implementation class.
     */
    public TypeIdInfo createTypeInfoWithClass(Object typeContext, Class defaultImpl,
            JsonToken preboxedValueType)
    {
        // Inclusion and property name are set exactly as in createTypeInfo. Only the default
        // implementation class is added here.
        TypeIdInfo typeIdDef = createTypeInfo(typeContext, preboxedValueType);
        typeIdDef.defaultImpl = defaultImpl;
        return typeIdDef;
    }
}
