/*
 * Dagger factory for PhProvider. It keeps seven providers, and on each get it pulls one value from
 * every provider and passes them to a new PhProvider. Nothing is cached here, so each get yields a
 * fresh instance.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;
import android.content.Context;

import java.util.concurrent.Executor;

public final class PhProviderFactory implements Factory {

    /**
     * The seven providers match the PhProvider constructor parameters one-to-one and in the same
     * order.
     */
    private final Provider contextProvider;
    private final Provider apiClientProvider;
    private final Provider configProvider;
    private final Provider analyticsProvider;
    private final Provider executorProvider;
    private final Provider monitorProvider;
    private final Provider timeProvider;

    public PhProviderFactory(Provider contextProvider, Provider apiClientProvider, Provider configProvider, Provider analyticsProvider, Provider executorProvider, Provider monitorProvider, Provider timeProvider) {
        this.contextProvider = contextProvider;
        this.apiClientProvider = apiClientProvider;
        this.configProvider = configProvider;
        this.analyticsProvider = analyticsProvider;
        this.executorProvider = executorProvider;
        this.monitorProvider = monitorProvider;
        this.timeProvider = timeProvider;
    }

    /**
     * Static entry point that does the same as the constructor.
     */
    public static PhProviderFactory create(Provider contextProvider, Provider apiClientProvider, Provider configProvider, Provider analyticsProvider, Provider executorProvider, Provider monitorProvider, Provider timeProvider) {
        return new PhProviderFactory(contextProvider, apiClientProvider, configProvider, analyticsProvider, executorProvider, monitorProvider, timeProvider);
    }

    /**
     * Builds directly from values that are already resolved, without using the providers.
     */
    public static PhProvider newInstance(Context context, ApiClient apiClient, ConfigStore configStore, AnalyticsTracker analyticsTracker, Executor executor, TaskMonitor taskMonitor, TimeProvider timeProvider) {
        return new PhProvider(context, apiClient, configStore, analyticsTracker, executor, taskMonitor, timeProvider);
    }

    @Override
    public PhProvider get() {
        // Providers are read in constructor order. Each value is cast to its parameter type, so a
        // provider that yields another type fails here with ClassCastException.
        return newInstance((Context) this.contextProvider.get(), (ApiClient) this.apiClientProvider.get(), (ConfigStore) this.configProvider.get(), (AnalyticsTracker) this.analyticsProvider.get(), (Executor) this.executorProvider.get(), (TaskMonitor) this.monitorProvider.get(), (TimeProvider) this.timeProvider.get());
    }
}
