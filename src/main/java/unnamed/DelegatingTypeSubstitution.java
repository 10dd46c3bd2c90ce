/*
 * Type substitution that passes every call straight to another substitution given at construction,
 * after checking non-null arguments. A subclass can override single methods and keep the wrapped
 * behaviour for the rest.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class DelegatingTypeSubstitution extends TypeSubstitution {

    /**
     * Wrapped substitution; the constructor rejects null.
     */
    private final TypeSubstitution substitution;


    public DelegatingTypeSubstitution(TypeSubstitution substitution) {
        Intrinsics.checkNotNullParameter(substitution, "substitution");
        this.substitution = substitution;
    }

    @Override
    public boolean isEmpty() {
        return this.substitution.isEmpty();
    }

    @Override
    public Annotations filterAnnotations(Annotations annotations) {
        Intrinsics.checkNotNullParameter(annotations, "annotations");
        return this.substitution.filterAnnotations(annotations);
    }

    @Override
    public TypeProjection get(AbstractItemKey key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this.substitution.get(key);
    }

    @Override
    public boolean approximatesCapturedTypes() {
        return this.substitution.approximatesCapturedTypes();
    }

    @Override
    public AbstractItemKey prepareTopLevelType(AbstractItemKey topLevelType, Position position) {
        // Both arguments are checked non-null before the wrapped substitution prepares the type.
        Intrinsics.checkNotNullParameter(topLevelType, "topLevelType");
        Intrinsics.checkNotNullParameter(position, "position");
        return this.substitution.prepareTopLevelType(topLevelType, position);
    }
}
