package unnamed;

/**
 * Adds no members; it only joins these interfaces in one type.
 */
public abstract class BaseComposite
    implements
    Composition,
    ViewModelSupport.ViewModelEntryPoint,
    Component {
}
