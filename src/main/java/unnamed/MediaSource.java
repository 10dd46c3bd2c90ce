package unnamed;

/**
 * A source of media; b names one period of it.
 */
public interface MediaSource {
    final class b {
    }
}
