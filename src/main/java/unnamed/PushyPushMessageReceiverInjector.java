package unnamed;

import nl.melleRa.pushNotifications.pushy.PushyPushMessageReceiver;

/**
 * Injects dependencies into the PushyPushMessageReceiver instance it is given.
 */
public interface PushyPushMessageReceiverInjector {
    void injectPushyPushMessageReceiver(PushyPushMessageReceiver receiver);
}
