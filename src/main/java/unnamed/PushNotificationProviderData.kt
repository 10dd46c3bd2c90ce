package unnamed

/** The push services in the order they are tried: Firebase, then Pushy for devices without it. */
class PushNotificationProviderData(val providers: List<PushNotificationProvider>)
