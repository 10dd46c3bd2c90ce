package unnamed;

/**
 * The builder of a MetricSample.
 */
public final class g97 {
    g97(Object unused) {
    }
}
