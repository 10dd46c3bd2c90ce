/*
 * Calls initialize on every provider listed in the injected PushNotificationProviderData, in
 * iteration order.
 */
package unnamed;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class PushProviderInitializer {
    private final PushNotificationProviderData providers;

    public PushProviderInitializer(PushNotificationProviderData pushNotificationProviderData) {
        Intrinsics.checkNotNullParameter(pushNotificationProviderData, "pushNotificationProviderData");
        this.providers = pushNotificationProviderData;
    }

    public final void initializeAll() {
        // The provider list is fetched on each call, so calling this again initializes every
        // provider again. An exception from one provider stops the rest.
        Iterator it = this.providers.getProviders().iterator();
        while (it.hasNext()) {
            ((PushNotificationProvider) it.next()).initialize();
        }
    }
}
