package unnamed;

/**
 * Suppliers of flag sets: a fixed instance, or one taken once from another supplier.
 */
public final class Providers {
    private Providers() {
    }

    public static Memo ofInstance(Object instance) {
        return new Memo(null, instance);
    }

    /** Takes the value of a ValueSupplier or FlagSupplier on the first get and keeps it. */
    public static Memo memoize(Object supplier) {
        return new Memo(supplier, null);
    }

    public static ValueSupplier wrap(ValueSupplier supplier) {
        return supplier;
    }

    public static final class Memo implements ValueSupplier, FlagSupplier {
        private Object supplier;
        private Object value;

        Memo(Object supplier, Object value) {
            this.supplier = supplier;
            this.value = value;
        }

        @Override
        public synchronized Object get() {
            if (supplier != null) {
                value = supplier instanceof ValueSupplier ? ((ValueSupplier) supplier).get() : ((FlagSupplier) supplier).getFlags();
                supplier = null;
            }
            return value;
        }

        @Override
        public Object getFlags() {
            return get();
        }
    }
}
