/*
 * Supplies the string from ProviderModule through a lazily created singleton and never returns
 * null.
 */
package unnamed;

public final class ProvidedStringFactory implements ValueProvider {
    /**
     * The holder class is initialized only on the first getInstance call, which creates the
     * instance once.
     */
    private static final class SingletonHolder {
        private static final ProvidedStringFactory INSTANCE = new ProvidedStringFactory();
    }

    public static ProvidedStringFactory getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public static String providesString() {
        // A null from getString throws with this message instead of being returned.
        return (String) ProvidesChecks.checkNotNullFromProvides(ProviderModule.getString(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public String get() {
        return providesString();
    }
}
