/*
 * Base TypeIdResolver holding a base JavaType and a TypeFactory, with init left empty.
 * idFromBaseType derives the base type's id by calling idFromValueAndType with a null value and
 * the base type's raw class.
 */
package unnamed;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.jsontype.TypeIdResolver;
import com.fasterxml.jackson.databind.type.TypeFactory;

public abstract class TypeSerializerBase implements TypeIdResolver {

	protected final JavaType baseType;

	protected final TypeFactory typeIdResolver;

	protected TypeSerializerBase(JavaType baseType, TypeFactory typeIdResolver) {
		this.baseType = baseType;
		this.typeIdResolver = typeIdResolver;
	}

	@Override
	public void init(JavaType baseType) {

	}

	@Override
	public String idFromBaseType() {
		return idFromValueAndType(null, baseType.getRawClass());
	}
}
