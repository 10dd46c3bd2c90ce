/*
 * Singleton whose getter returns the standard spec, built once when the class loads; the private
 * constructor prevents other instances.
 */
package unnamed;

public final class SpecHolder {
  private static final SpecCatalog.Spec standardSpec = SpecCatalog.SpecFactory.create();
  private static final SpecCatalog.Spec fallbackSpec = SpecCatalog.SpecFactory.create();
  private static final SpecCatalog.Spec emptySpec = SpecCatalog.SpecFactory.derive(fallbackSpec);

  public static final SpecHolder INSTANCE = new SpecHolder();

  public final SpecCatalog.Spec getSpec() {
    return standardSpec;
  }

  private SpecHolder() {
  }

}
