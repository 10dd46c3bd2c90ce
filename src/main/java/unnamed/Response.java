package unnamed;

/**
 * The answer to a Request.
 */
public interface Response {
}
