/*
 * Empty abstract subtype of DeclarationBase that adds no members of its own.
 */
package unnamed;

public abstract class BaseDeclaration extends DeclarationBase {
}
