package unnamed;

/**
 * Results may arrive through the passed Continuation rather than the return value.
 */
public interface Source {

    public Object fetchPage(final int page, final Continuation result);

    public Object fetchAll(final Continuation result);
}
