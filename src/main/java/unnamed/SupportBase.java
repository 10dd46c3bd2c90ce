package unnamed;

/**
 * Base that AbstractSupportBase makes abstract.
 */
public abstract class SupportBase {
}
