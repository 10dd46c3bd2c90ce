/*
 * The static accessors all go through one shared instance. Its get() returns the result of
 * FlagsSupplier after it has been passed through Providers.memoize and then Providers.wrap.
 */
package unnamed;

public final class DiagnosticsFlagsHolder implements ValueSupplier {

    private static final DiagnosticsFlagsHolder instance = new DiagnosticsFlagsHolder();
    private final ValueSupplier delegate;

    public DiagnosticsFlagsHolder() {
        ValueSupplier memoize = Providers.memoize(new FlagsSupplier());
        delegate = Providers.wrap(memoize);
    }

    /**
     * Calls load() on the flags and always returns true, so it can be used where a boolean result
     * is expected.
     */
    public static boolean initialize() {
        instance.get().load();
        return true;
    }

    public static boolean isLoggingEnabled() {
        return instance.get().loggingEnabled();
    }

    public static boolean isDebugEnabled() {
        return instance.get().debugEnabled();
    }

    public static boolean isRemoteEnabled() {
        return instance.get().remoteEnabled();
    }


     /**
      * This cast throws ClassCastException if the wrapped supplier returns anything other than a
      * Flags object.
      */
     @Override
     public final Flags get() {
        return (Flags) delegate.get();
     }


}
