package unnamed;

/**
 * Specs and how they are made.
 */
public final class SpecCatalog {
    private SpecCatalog() {
    }

    public interface Spec {
    }

    public static final class SpecFactory {
        private SpecFactory() {
        }

        public static Spec create() {
            return new Spec() {
            };
        }

        /** A spec that follows the given one. */
        public static Spec derive(Spec base) {
            return new Spec() {
            };
        }
    }
}
