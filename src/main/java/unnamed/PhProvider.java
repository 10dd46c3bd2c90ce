package unnamed;

import android.content.Context;
import java.util.concurrent.Executor;

/**
 * Made by PhProviderFactory from its seven parts.
 */

public final class PhProvider {
    public PhProvider(Context context, ApiClient apiClient, ConfigStore configStore, AnalyticsTracker analyticsTracker, Executor executor, TaskMonitor taskMonitor, TimeProvider timeProvider) {
    }
}
