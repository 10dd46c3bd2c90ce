/*
 * Abstract base for a Jackson deserializer lookup that is split by type kind. Reference, map,
 * collection, array, enum, class, record, wildcard and generic types each have their own visit
 * method returning a Deserializer, and visitRoot handles the root type. resolveType, resolveRoot
 * and refineType supply type handlers, root handlers and refined types. Subclasses implement every
 * method; the base itself holds only a shared empty array.
 */
package unnamed;

import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.type.ArrayType;
import com.fasterxml.jackson.databind.type.CollectionType;
import com.fasterxml.jackson.databind.type.MapType;
import com.fasterxml.jackson.databind.type.TypeBindings;
import com.fasterxml.jackson.databind.type.TypeFactory;

public abstract class TypeVisitorBase
{
    /**
     * A shared zero-length array, so implementations can return it instead of allocating a new
     * empty array each time.
     */
    protected final static DeserializerSource[] NO_DESERIALIZERS = new DeserializerSource[0];

    public abstract TypeHandler resolveType(DeserializationContext ctxt,
            JavaType type);

    /**
     * Unlike the per-kind visit methods, the root methods take a TypeFactory rather than a
     * DeserializationContext.
     */
    public abstract Deserializer visitRoot(TypeFactory typeFactory, JavaType rootType,
            TypeBindings bindings);

    public abstract RootHandler resolveRoot(TypeFactory typeFactory, JavaType type);

    public abstract JavaType refineType(TypeFactory typeFactory, JavaType rootType);

    public abstract Deserializer visitReference(DeserializationContext ctxt,
            JavaType refType, TypeBindings bindings);

    public abstract Deserializer visitMap(DeserializationContext ctxt,
            MapType mapType, TypeBindings bindings);

    public abstract Deserializer visitCollection(DeserializationContext ctxt,
            CollectionType collection,
            TypeBindings bindings);

    public abstract Deserializer visitArrayType(DeserializationContext ctxt,
            ArrayType arrayType,
            TypeBindings bindings);

    public abstract Deserializer visitEnum(DeserializationContext ctxt,
            EnumType enumType, TypeBindings bindings);

    public abstract Deserializer visitClassType(DeserializationContext ctxt,
            JavaType classType, TypeBindings bindings);

    public abstract Deserializer visitRecord(DeserializationContext ctxt,
            RecordType recordType, TypeBindings bindings);

    public abstract Deserializer visitWildcard(DeserializationContext ctxt,
            WildcardType wildcardType, TypeBindings bindings);

    /**
     * Receives the raw class separately from the JavaType it belongs to.
     */
    public abstract Deserializer visitGeneric(DeserializationContext ctxt,
            JavaType type, TypeBindings bindings,
            Class<?> rawType);
}
