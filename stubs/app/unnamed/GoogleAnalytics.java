package unnamed;

import android.content.Context;

/**
 * Stand-in for the Google Analytics v4 tracker (com.google.android.gms.analytics), whose service can't
 * be had: it keeps the settings the app makes and sends nothing.
 */
public final class GoogleAnalytics {
    private static GoogleAnalytics instance;

    private int dispatchPeriod;

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    /** Sets the local dispatch period in seconds; 0 dispatches at once. */
    public void m(int seconds) {
        dispatchPeriod = seconds;
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(trackingId);
    }

    /** A tracker for one property id; its four switches are kept as set. */
    public static final class Tracker {
        private final String trackingId;
        private boolean exceptionReporting;
        private boolean advertisingIdCollection;
        private boolean autoActivityTracking;
        private boolean anonymizeIp;

        Tracker(String trackingId) {
            this.trackingId = trackingId;
        }

        public void g(boolean enabled) {
            exceptionReporting = enabled;
        }

        public void b(boolean enabled) {
            advertisingIdCollection = enabled;
        }

        public void d(boolean enabled) {
            autoActivityTracking = enabled;
        }

        public void w(boolean enabled) {
            anonymizeIp = enabled;
        }
    }
}
