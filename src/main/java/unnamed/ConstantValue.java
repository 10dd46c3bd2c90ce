package unnamed;

/**
 * A compile-time constant: its value and, in a module, its type.
 */
public abstract class ConstantValue {
    private final Object value;

    protected ConstantValue(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    public abstract TypeInfo getType(ModuleDescriptor module);
}
