package unnamed;

public abstract class TypeSerializerBase implements PropertyName {

	protected final JavaType baseType;

	protected final TypeIdResolver typeIdResolver;

	protected TypeSerializerBase(JavaType baseType, TypeIdResolver typeIdResolver) {
		this.baseType = baseType;
		this.typeIdResolver = typeIdResolver;
	}

	@Override
	public void setBaseType(JavaType baseType) {

	}

	/**
	 * The base type's id is resolved from its raw class alone, with no value instance.
	 */
	@Override
	public String idFromBaseType() {
		return idFromValueAndType(null, baseType.getRawClass());
	}
}
