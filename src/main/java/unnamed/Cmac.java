package unnamed;

/**
 * A CMAC key and its parameters.
 */
public interface Cmac {
}
