/*
 * Exposes flag values as static getters that all read through the single static INSTANCE. Each
 * getter calls get(), which casts whatever the supplier chain built in the constructor yields.
 * That chain is a FlagConfigProvider passed through Providers.ofInstance and then
 * Providers.memoize. The long flags and the three string flags follow the same path, and no getter
 * adds a default or handles null.
 */
package unnamed;

public final class FlagProvider implements ValueSupplier {
  /**
   * Created during class initialization, so the first static getter call also triggers
   * construction of the supplier chain.
   */
  private static final FlagProvider INSTANCE = new FlagProvider();

  /**
   * Type-erased supplier; get() casts what it yields to FlagConfig.
   */
  private final ValueSupplier delegate;

  /**
   * The constructor is public, so other instances can exist, but every static getter reads only
   * through INSTANCE.
   */
  public FlagProvider() {
    ValueSupplier unsafe = Providers.ofInstance(new FlagConfigProvider());
    delegate = Providers.memoize(unsafe);
  }

  public static long getFlagUA() {
    return INSTANCE.get().getFlagUA();
  }

  public static long getFlagUB() {
    return INSTANCE.get().getFlagUB();
  }

  public static long getFlagUC() {
    return INSTANCE.get().getFlagUC();
  }

  public static long getFlagUD() {
    return INSTANCE.get().getFlagUD();
  }

  public static long getFlagUE() {
    return INSTANCE.get().getFlagUE();
  }

  public static long getFlagUF() {
    return INSTANCE.get().getFlagUF();
  }

  public static long getFlagUG() {
    return INSTANCE.get().getFlagUG();
  }

  public static long getFlagUH() {
    return INSTANCE.get().getFlagUH();
  }

  public static long getFlagUI() {
    return INSTANCE.get().getFlagUI();
  }

  public static long getFlagUJ() {
    return INSTANCE.get().getFlagUJ();
  }

  public static long getFlagLa() {
    return INSTANCE.get().getFlagLa();
  }

  public static long getFlagLb() {
    return INSTANCE.get().getFlagLb();
  }

  public static long getFlagLc() {
    return INSTANCE.get().getFlagLc();
  }

  public static long getFlagLd() {
    return INSTANCE.get().getFlagLd();
  }

  public static long getFlagLe() {
    return INSTANCE.get().getFlagLe();
  }

  public static long getFlagLf() {
    return INSTANCE.get().getFlagLf();
  }

  public static long getFlagLg() {
    return INSTANCE.get().getFlagLg();
  }

  public static long getFlagLh() {
    return INSTANCE.get().getFlagLh();
  }

  public static String getStringFlagI() {
    return INSTANCE.get().getStringFlagI();
  }

  public static long getFlagLj() {
    return INSTANCE.get().getFlagLj();
  }

  public static long getFlagLl() {
    return INSTANCE.get().getFlagLl();
  }

  public static long getFlagLm() {
    return INSTANCE.get().getFlagLm();
  }

  public static long getFlagLn() {
    return INSTANCE.get().getFlagLn();
  }

  public static String getStringFlagO() {
    return INSTANCE.get().getStringFlagO();
  }

  public static String getStringFlagP() {
    return INSTANCE.get().getStringFlagP();
  }

  public static long getFlagLq() {
    return INSTANCE.get().getFlagLq();
  }

  public static long getFlagLr() {
    return INSTANCE.get().getFlagLr();
  }

  public static long getFlagLs() {
    return INSTANCE.get().getFlagLs();
  }

  public static long getFlagLt() {
    return INSTANCE.get().getFlagLt();
  }

  public static long getFlagLu() {
    return INSTANCE.get().getFlagLu();
  }

  public static long getFlagLv() {
    return INSTANCE.get().getFlagLv();
  }

  public static long getFlagLw() {
    return INSTANCE.get().getFlagLw();
  }

  public static long getFlagLx() {
    return INSTANCE.get().getFlagLx();
  }

  public static long getFlagLy() {
    return INSTANCE.get().getFlagLy();
  }

  public static long getFlagLz() {
    return INSTANCE.get().getFlagLz();
  }

  @Override
  public final FlagConfig get() {
    // Throws ClassCastException if the delegate yields something other than a FlagConfig. A null
    // result passes the cast and then fails in whichever static getter dereferences it.
    return (FlagConfig) delegate.get();
  }
}
