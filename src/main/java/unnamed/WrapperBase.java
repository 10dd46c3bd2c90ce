package unnamed;

/**
 * Base of a wrapper.
 */
abstract class WrapperBase {
}
