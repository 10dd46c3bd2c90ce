/*
 * Discovers BootstrapService providers through ServiceLoader and passes each one to
 * BootstrapService.configure. initialize succeeds only once: it installs a ServiceLoaderBootstrap
 * when no implementation is set and then calls loadServices on the stored implementation.
 */
package unnamed;

import java.util.Objects;
import java.util.Iterator;
import java.util.ServiceConfigurationError;
import java.util.ServiceLoader;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public abstract class ServiceBootstrap {
    /**
     * Instance whose loadServices does nothing.
     */
    public static final ServiceBootstrap noOp = new NoOpBootstrap();
    private static final AtomicBoolean initialized = new AtomicBoolean(false);
    private static final AtomicReference<ServiceBootstrap> implementation = new AtomicReference();

    static void initialize() {
        // getAndSet flips the flag atomically, so only one caller gets past it; the flag stays set
        // even if loading throws, so initialize cannot be retried.
        if (initialized.getAndSet(true)) {
            throw new IllegalStateException("Already initialized");
        } else {
            implementation.compareAndSet(null, new ServiceLoaderBootstrap());
            ((ServiceBootstrap)implementation.get()).loadServices();
        }
    }

    protected abstract void loadServices();

    static class ServiceLoaderBootstrap extends ServiceBootstrap {
        @Override
        protected void loadServices() {
            // Providers are looked up with BootstrapService's own class loader.
            Iterator<BootstrapService> iterator = ServiceLoader.load(BootstrapService.class, BootstrapService.class.getClassLoader()).iterator();

            while(iterator.hasNext()) {
                try {
                    // next sits inside the try because ServiceLoader reports a provider that
                    // cannot be loaded by throwing ServiceConfigurationError from it.
                    BootstrapService service = iterator.next();
                    Objects.requireNonNull(service);
                    BootstrapService.configure(service);
                } catch (ServiceConfigurationError e) {
                    // Security restrictions on a provider are tolerated; other loading failures are not.
                    if (!(e.getCause() instanceof SecurityException)) {
                        throw e;
                    }
                }
            }

        }
    }

    static class NoOpBootstrap extends ServiceBootstrap {
        @Override
        protected void loadServices() {
        }
    }
}
