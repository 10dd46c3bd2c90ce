/*
 * Defines three boolean flags, each created with true, in the static block from one factory for
 * the measurement package. Only the reset-and-enable flag feeds isSessionCheckEnabled, and
 * isAvailable always returns true.
 */
package unnamed;

public final class SessionMeasurementFlags implements SessionFlags {
    public static final ConfigFlag<Boolean> CHECK_ON_RESET_AND_ENABLE;
    public static final ConfigFlag<Boolean> CHECK_ON_STARTUP;
    public static final ConfigFlag<Boolean> START_SESSION_BEFORE_VIEW;

    @Override
    public final boolean isSessionCheckEnabled() {
        return (Boolean)CHECK_ON_RESET_AND_ENABLE.get();
    }

    @Override
    public final boolean isAvailable() {
        return true;
    }

    static {
        // All three flags come from this one factory, which is built from the measurement
        // package's URI.
        FlagFactory flagFactory = new FlagFactory(FlagUris.forPackage("com.google.android.gms.measurement"));
        CHECK_ON_RESET_AND_ENABLE = flagFactory.createFlag("measurement.client.sessions.check_on_reset_and_enable2", true);
        CHECK_ON_STARTUP = flagFactory.createFlag("measurement.client.sessions.check_on_startup", true);
        START_SESSION_BEFORE_VIEW = flagFactory.createFlag("measurement.client.sessions.start_session_before_view_screen", true);
    }
}
