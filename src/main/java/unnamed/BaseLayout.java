/*
 * Adds nothing to AbstractLayout; it only gives subclasses an abstract base under this name.
 */
package unnamed;

public abstract class BaseLayout extends AbstractLayout {}
