/*
 * A mutable holder of type id settings for a target. The constructors set only the target, the
 * resolver token and the context, and the other fields keep their defaults until assigned.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonToken;

public class TypeIdInfo {

    public Object target;
    public Object typeIdContext;
    public JsonToken idResolver;
    public Class defaultImpl;
    public String typePropertyName;
    public boolean typeIdVisible;
    public InclusionType inclusion;

    public TypeIdInfo(Object target, JsonToken idResolver) {
        // The context defaults to null when none is given.
        this(target, idResolver, null);
    }

    public TypeIdInfo(Object target, JsonToken idResolver, Object typeIdContext) {
        this.target = target;
        this.typeIdContext = typeIdContext;
        this.idResolver = idResolver;
    }

    public enum InclusionType {
        WRAPPER_ARRAY,
        WRAPPER_OBJECT,
        METADATA_PROPERTY,
        PAYLOAD_PROPERTY,
        PARENT_PROPERTY;

        /**
         * Only METADATA_PROPERTY and PAYLOAD_PROPERTY count as property based; the wrapper kinds
         * and PARENT_PROPERTY do not.
         */
        public boolean isPropertyBased() {
            return (this == METADATA_PROPERTY) || (this == PAYLOAD_PROPERTY);
        }

    }
}
