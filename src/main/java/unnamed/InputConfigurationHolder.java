package unnamed;

/**
 * Holds the input configuration of a reprocessable session.
 */
interface InputConfigurationHolder {
    Object get();
}
