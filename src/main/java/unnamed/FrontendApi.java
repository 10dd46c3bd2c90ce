package unnamed;

/**
 * The analytics front end that ScionThreadFactory names its threads for.
 */
public interface FrontendApi {
}
