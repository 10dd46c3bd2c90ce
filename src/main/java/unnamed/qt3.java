package unnamed;

/**
 * A source of media; b names one period of it.
 */
public interface qt3 {
    final class b {
    }
}
