package unnamed;

/**
 * Gives the repository of references.
 */
public interface RepositoryFactory {
}
