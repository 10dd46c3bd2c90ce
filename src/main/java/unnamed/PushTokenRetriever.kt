/*
 * Obtains push credentials, reusing the ones held in the selection holder when there are any.
 * Otherwise every provider is prepared first, and then providers are asked in order for a token.
 * The first one that yields credentials is stored and returned, and null means none did.
 */
package unnamed

class PushTokenRetriever(
    private val pushNotificationProviderData: PushNotificationProviderData,
    private val pushNotificationInfoRepository: SelectionHolder
)
{
    suspend fun fetchPushInfo(): ActivationCredentials?
    {
        // prepare runs on all providers before any token request. forEach returns Unit, so run
        // only places the lookup after the preparation.
        return pushNotificationInfoRepository.selection ?: pushNotificationProviderData.providers.forEach(PushNotificationProvider::prepare).run{
            // The first provider that yields a token wins; only its credentials are stored.
            pushNotificationProviderData.providers.firstNotNullOfOrNull { provider ->
                fetchTokenFrom(provider)?.also { credentials ->
                    pushNotificationInfoRepository.selection = credentials
                }
            }
        }
    }

    /**
     * Exceptions from a provider are logged and turned into null, so the search moves on to the
     * next provider.
     */
    private suspend fun fetchTokenFrom(provider: PushNotificationProvider): ActivationCredentials? = try {
        provider.getToken()?.let {
            ActivationCredentials(provider.name(), it)
        }
    }
    catch (exception: Exception) {
        Logger.d(exception, "Could not get push token from $provider")
        null
    }
}
