/*
 * Static access point to a Flags object that is obtained through a supplier built around a new
 * FlagsFactory.
 */
package unnamed;

/**
 * {@link FlagsProvider} that hands out {@link Flags} through a shared instance.
 */
public final class FlagsHolder implements FlagsProvider {

  private static final FlagsHolder INSTANCE = new FlagsHolder();

  /**
   * get casts whatever this supplier returns to Flags.
   */
  private final FlagsProvider flagsProvider =
      FlagSuppliers.lazyOf(FlagSuppliers.singletonOf(new FlagsFactory()));

  public FlagsHolder() {}

  /**
   * Both static checks read through the single static INSTANCE.
   */
  public static boolean isEnabled() {
    return INSTANCE.get().isEnabled();
  }

  public static boolean isActive() {
    return INSTANCE.get().isActive();
  }

  @Override
  public final Flags get() {
    return (Flags) flagsProvider.get();
  }
}
