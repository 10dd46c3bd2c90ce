package unnamed;

/**
 * What a component is made from.
 */
public interface ComponentArguments {
}
