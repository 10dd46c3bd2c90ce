/*
 * Package-private abstract subclass of WrapperBase that adds no members of its own.
 */
package unnamed;

abstract class AbstractWrapper extends WrapperBase {
    
}
