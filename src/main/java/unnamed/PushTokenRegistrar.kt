package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import nl.melleRa.features.authentication.data.onboarding.models.ActivationResponseBody
import nl.melleRa.features.authentication.data.onboarding.models.RegisterPushTokenRequestBody

/**
 * A push service gave the device a new token: it is kept, so the device record of each request
 * carries it, and sent to the server (registerPushToken).
 */
class PushTokenRegistrar(
    private val apiRepository: ApiRepository,
    private val bdApi: BdApi,
    private val pushNotificationInfoRepository: SelectionHolder,
) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun register(source: CallSource, token: String) {
        pushNotificationInfoRepository.selection = ActivationCredentials(source, token)
        scope.launch {
            val device = apiRepository.getDevice()
            val result = apiRepository.sendRequest(
                RegisterPushTokenRequestBody(device.deviceId, token, device),
                ActivationResponseBody::class.java
            ) { bdApi.registerPushToken(it) }
            Logger.info("Register $source push token: ${if (result.hasResponseBody()) "success" else result.errorType}")
        }
    }
}
