package unnamed;

/**
 * Object that handles details of serializing type information
 * for polymorphic types.
 */
public abstract class TypeSerializerBase2
{
    public abstract TypeSerializerBase2 withConfig(PropertyRef property);

	/**
	 * @return name of the type property.
	 */
	public abstract String getPropertyName();

	/**
	 * @return Inclusion mechanism used for type information
	 */
	public abstract TypeInfoSettings.Inclusion getIncludeType();

    public abstract TypeIdInfo writeTypePrefix(JsonWriter jw, TypeIdInfo typeIdDef);

    public abstract TypeIdInfo writeTypeSuffix(JsonWriter jw, TypeIdInfo typeIdDef);

    /**
     * Creates type id information, with the inclusion mechanism and property
     * name taken from this serializer.
     */
    public TypeIdInfo createTypeInfo(Object typeContext, ValueType preboxedValueType)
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
        // Any Inclusion value not listed above is passed to TypeErrors.fail().
        default:
            TypeErrors.fail();
        }
        return typeIdDef;
    }

    /**
     * Creates type id information carrying the given type id.
     */
    public TypeIdInfo createTypeInfoWithId(Object typeContext, ValueType preboxedValueType, Object typeId)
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
            ValueType preboxedValueType)
    {
        // Inclusion and property name are set exactly as in createTypeInfo. Only the default
        // implementation class is added here.
        TypeIdInfo typeIdDef = createTypeInfo(typeContext, preboxedValueType);
        typeIdDef.defaultImpl = defaultImpl;
        return typeIdDef;
    }
}
