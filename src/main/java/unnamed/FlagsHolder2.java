package unnamed;

public final class FlagsHolder2 implements ValueSupplier {

    private static final FlagsHolder2 instance = new FlagsHolder2();
    private final ValueSupplier delegate;

    public FlagsHolder2() {
        ValueSupplier memoize = Providers.memoize(new FlagsSupplier());
        delegate = Providers.wrap(memoize);
    }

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


     @Override
     public final Flags get() {
        return (Flags) delegate.get();
     }


}
