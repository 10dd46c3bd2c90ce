/*
 * Abstract package-private class with no members, usable only as a supertype.
 */
package unnamed;

abstract class ExtensionBase {}
