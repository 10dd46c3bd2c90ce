package unnamed;

/**
 * Builds a Component from the given ComponentArguments.
 */
public interface ComponentFactory {
  public abstract Component create(ComponentArguments args);
}
