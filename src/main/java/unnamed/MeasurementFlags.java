/*
 * Creates two ConfigFlags for the measurement package in a static initializer, with the values
 * true and false, and answers isAndroidIdDeleteEnabled by unboxing the delete flag's current
 * Boolean value.
 */
package unnamed;

public final class MeasurementFlags implements AndroidIdFlagSource {
    public static final ConfigFlag ANDROID_ID_DELETE_FLAG;
    public static final ConfigFlag LOG_ANDROID_ID_ENABLED_FLAG;

    @Override
    public final boolean isAndroidIdDeleteEnabled() {
        final ConfigFlag flag = ANDROID_ID_DELETE_FLAG;
        return ((Boolean) flag.get()).booleanValue();
    }

    static {
        FlagFactory source = new FlagFactory(FlagUris.forPackage("com.google.android.gms.measurement"));
        ANDROID_ID_DELETE_FLAG = source.createFlag("measurement.androidId.delete_feature", true);
        LOG_ANDROID_ID_ENABLED_FLAG = source.createFlag("measurement.log_androidId_enabled", false);
    }
}
