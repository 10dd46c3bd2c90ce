package unnamed;

/**
 * A service that ServiceBootstrap loads.
 */
public abstract class BootstrapService {
    /** Configures the loaded services with the given settings. */
    public static void configure(Object settings) {
    }
}
