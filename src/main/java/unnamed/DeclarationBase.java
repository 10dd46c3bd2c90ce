package unnamed;

/**
 * Base of a declaration.
 */
public abstract class DeclarationBase {
}
