/*
 * Adds abstract accessors to ScreenBase so that subclasses supply a Router and a ViewModelFactory.
 */
package unnamed;

abstract public class ScreenDependencies extends ScreenBase {
    abstract public Router getRouter();
    abstract public ViewModelFactory getViewModelFactory();
}
