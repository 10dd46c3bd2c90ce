/*
 * Subclasses supply get for each key; by default a substitution is not empty, keeps annotations
 * and top-level types as given, and approximates no captured types.
 */
package unnamed;

/**
 * Replaces types by others.
 */
public abstract class TypeSubstitution {
    public boolean isEmpty() {
        return false;
    }

    public Annotations filterAnnotations(Annotations annotations) {
        return annotations;
    }

    public abstract TypeProjection get(AbstractItemKey key);

    public boolean approximatesCapturedTypes() {
        return false;
    }

    public AbstractItemKey prepareTopLevelType(AbstractItemKey topLevelType, Position position) {
        return topLevelType;
    }
}
