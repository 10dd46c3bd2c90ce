package unnamed;

/**
 * An unchecked exception around a cause.
 */
public class z23 extends RuntimeException {
    public z23(Throwable cause) {
        super(cause);
    }
}
