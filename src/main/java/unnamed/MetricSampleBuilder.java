package unnamed;

/**
 * The builder of a MetricSample.
 */
public final class MetricSampleBuilder {
    MetricSampleBuilder(Object unused) {
    }
}
