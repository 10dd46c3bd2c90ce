/*
 * Stores a string and hands it to ValueFactory.create on every get, so creation waits until the
 * value is asked for.
 */
package unnamed;

final class DeferredStringProvider implements ValueSupplier {

    private DeferredStringProvider(String value) {
        this.value = value;
    }

    @Override
    public Object get() {
        return ValueFactory.create(this.value);
    }

    public static ValueSupplier of(String str) {
        return new DeferredStringProvider(str);
    }

    private final String value;
}
