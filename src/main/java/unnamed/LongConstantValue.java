/*
 * Constant that holds a long and is typed as the module's built-in long type.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class LongConstantValue extends ConstantValue {

    public LongConstantValue(long value) {
        super(value);
    }

    @Override
    public TypeInfo getType(ModuleDescriptor module) {
        Intrinsics.checkNotNullParameter(module, "module");
        TypeInfo longType = module.getBuiltIns().getLongType();
        Intrinsics.checkNotNullExpressionValue(longType, "module.builtIns.longType");
        return longType;
    }

    @Override
    public String toString() {
        // Prints the number followed by ".toLong()", e.g. 5 gives "5.toLong()"; the stored value
        // must be a Number for the cast.
        return ((Number) this.getValue()).longValue() + ".toLong()";
    }
}
