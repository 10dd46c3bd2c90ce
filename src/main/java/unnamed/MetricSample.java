/*
 * Message type whose fields, in the shown code, are written only by the static access$ methods.
 * Each write also sets a bit in bitField0_, so the has methods can tell a set value from its
 * default, and each clear drops that bit. The static block registers DEFAULT_INSTANCE with
 * MessageLiteBase. newBuilder starts from that instance, and u maps numeric codes to the default
 * instance, a new message, a new builder or the result of MessageLiteBase.t.
 */
package unnamed;

public final class MetricSample extends MessageLiteBase implements ProtoMessageOrBuilder {
    static final MetricSample DEFAULT_INSTANCE = new MetricSample();

    String category_ = "";
    long duration_nanos_;

    String name_ = "";
    /**
     * Presence bits are 1 for timestamp, 2 for name, 4 for category, 8 for duration and 0x20 for
     * ratio; getters return the field even when its bit is clear.
     */
    int bitField0_;
    private float sample_weight_;
    long timestamp_ns_;

    static {
        MessageLiteBase.s(MetricSample.class, DEFAULT_INSTANCE);
    }

    private MetricSample() {
    }

    public static MetricSampleBuilder newBuilder() {
        // The builder comes from the default instance's p(), cast to MetricSampleBuilder.
        return (MetricSampleBuilder) DEFAULT_INSTANCE.p();
    }

    static void access$1200(MetricSample message, long value) {
        message.bitField0_ |= 1;
        message.timestamp_ns_ = value;
    }

    static void access$1300(MetricSample message, String value) {
        // Calling getClass() on a null value throws NullPointerException before any field changes.
        value.getClass();
        message.bitField0_ |= 2;
        message.name_ = value;
    }

    static void access$1400(MetricSample message, String value) {
        value.getClass();
        message.bitField0_ |= 4;
        message.category_ = value;
    }

    static void access$1500(MetricSample message) {
        // Clearing drops bit 4 and restores the default instance's category; for example, flags
        // 0b0110 become 0b0010.
        message.bitField0_ &= ~4;
        message.category_ = DEFAULT_INSTANCE.category_;
    }

    static void access$1600(MetricSample message, long value) {
        message.bitField0_ |= 8;
        message.duration_nanos_ = value;
    }

    static void access$1700(MetricSample message) {
        message.bitField0_ &= ~8;
        message.duration_nanos_ = 0L;
    }

    static void access$1800(MetricSample message, double value) {
        message.bitField0_ |= 0x20;
        message.ratio_ = value;
    }

    static void access$1900(MetricSample message) {
        message.bitField0_ &= ~0x20;
        message.ratio_ = 0.0;
    }

    public final boolean hasTimestampNs() {
        return (this.bitField0_ & 1) != 0;
    }

    public final long getTimestampNs() {
        return this.timestamp_ns_;
    }

    public final String getName() {
        return this.name_;
    }

    public final boolean hasCategory() {
        return (this.bitField0_ & 4) != 0;
    }

    public final String getCategory() {
        return this.category_;
    }

    public final boolean hasDurationNanos() {
        return (this.bitField0_ & 8) != 0;
    }

    public final long getDurationNanos() {
        return this.duration_nanos_;
    }

    @Override
    protected final Object u(int i, Object obj, Object obj2) {
        // Codes are shifted down by one: 1 returns (byte) 1, 3 the t result, 4 a new message, 5 a
        // new builder and 6 DEFAULT_INSTANCE; any other code, including 2, returns null.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 != 2) {
            if (i2 != 3) {
                if (i2 != 4) {
                    if (i2 != 5) {
                        return null;
                    }
                    return DEFAULT_INSTANCE;
                }
                return new MetricSampleBuilder(null);
            }
            return new MetricSample();
        }
        Object[] objects = {"", "", "", "", "", "", ""};
        return MessageLiteBase.t(DEFAULT_INSTANCE, "", objects);
    }

    /**
     * Written only by access$1800 and access$1900 together with bit 0x20, despite being declared
     * below u.
     */
    double ratio_;

    public final boolean hasRatio() {
        return (this.bitField0_ & 32) != 0;
    }

    public final double getRatio() {
        return this.ratio_;
    }
}
