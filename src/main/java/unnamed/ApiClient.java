package unnamed;

/**
 * The client of the service's API.
 */
public interface ApiClient {
}
