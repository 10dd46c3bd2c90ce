/*
 * Sends requests over an encrypted channel and turns each outcome into a NetworkResult.
 * sendRequest serializes the body with Moshi, encrypts it with the public key, key id and
 * installation id, and hands it to a caller-supplied send function. A successful response is
 * decrypted with the same credentials, checked for success flags through a generic payload type,
 * and only then parsed into the requested class. Every thrown exception caught here becomes an
 * error result instead of propagating. getDevice builds the device description from the unique
 * device id and the selected push token.
 */
package unnamed

import java.util.concurrent.CancellationException

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import nl.melleRa.core.device.domain.models.Device
import nl.melleRa.core.network.models.BaseRequestBody
import nl.melleRa.core.network.models.BaseResponseBody
import nl.melleRa.core.network.models.SecureRequestBody
import nl.melleRa.core.network.models.SecureResponseBody
import nl.melleRa.core.network.repository.models.PayloadResponse
import retrofit2.Response

class SecureDeviceService(
  private val addNonFatalError: ErrorReporter,
  private val dataSettings: DataSettings,
  private val deviceInfoRepository: DeviceInfoRepository,
  private val encryptionService: EncryptionService,
  private val moshi: Moshi,
  private val serverStatusRepository: ServerStatusRepository,
  private val pushNotificationInfoRepository: SelectionHolder,
): ApiRepository {
  
  override fun clear() {
    deviceInfoRepository.clear()
  }
  
  override fun getDevice(): Device {
    val token = pushNotificationInfoRepository.selection
    // The selected token fills only the slot matching its provider, so at most one of the two
    // token fields is set, and a null selection leaves both null.
    return Device(
      deviceInfoRepository.getUniqueDeviceId(),
      null,
      token?.takeIf{ it.provider == CallSource.FIREBASE }?.token,
      token?.takeIf{ it.provider == CallSource.PUSHY }?.token,
      dataSettings.getAppVersion().toString(),
    )
  }
  
  override suspend fun <T : BaseResponseBody> sendRequest(
    body: BaseRequestBody,
    responseClass: Class<T>,
    send: suspend (SecureRequestBody) -> Response<SecureResponseBody>
  ): NetworkResult<T> {
    try {
      val adapter1: JsonAdapter<BaseRequestBody> = moshi.adapter(body.javaClass)
      val json = adapter1.toJson(body)
      // These credentials are passed on to parseResponse, so the reply is decrypted with the same
      // key id and public key used for the request.
      val creds = createCredentials()
      val encryptedData = encryptionService.encrypt(json, creds.publicKey, creds.pubKeyId, getDeviceId())
      val result: Response<SecureResponseBody> = send(encryptedData)
      // A non-success HTTP status gives ERROR_RESPONSE without the body being read.
      return if (result.isSuccessful) {
        parseResponse(result, creds, responseClass)
      } else {
        NetworkResult.createError(ErrorType.ERROR_RESPONSE)
      }
    }catch (ex: JsonParseException){
      Logger.error(ex)
      // Only a parse failure also clears the server status repository.
      serverStatusRepository.clear()
      return NetworkResult.createError(ErrorType.PARSE_ERROR)
    }catch (ex: SessionTimeoutException){
      Logger.error(ex)
      return NetworkResult.createError(ErrorType.SESSION_TIMEOUT, info = ex.message)
    }catch (ex: ConnectivityException){
      Logger.error(ex)
      return NetworkResult.createError(ErrorType.NO_INTERNET, info = ex.message)
    }catch (ex: NoConnectionException){
      Logger.error(ex)
      return NetworkResult.createError(ErrorType.NO_INTERNET, info = ex.message)
    }catch (ex: SslConnectionException){
      Logger.error(ex)
      return NetworkResult.createError(ErrorType.SSL_CONNECTION, info = ex.message)
    }catch (ex: CancellationException) {
      Logger.error(ex)
      return NetworkResult.createError(ErrorType.JOB_CANCELLED, info = ex.message)
    }catch (ex: Exception){
      // Any other exception is logged, reported with its string form and message, and mapped to
      // UNKNOWN.
      Logger.error(ex)
      addNonFatalError.report("Unhandled exception for instance '$ex' with message: ${ex.message}")
      return NetworkResult.createError(ErrorType.UNKNOWN)
    }
  }
  
  private fun <T : BaseResponseBody> parseResponse(
    result: Response<SecureResponseBody>,
    credentials: EncryptionCredentials,
    responseClass: Class<T>
  ): NetworkResult<T> {
    val body = result.body()
    val payload = body?.payload
    
    // A null body, a null payload or an empty payload all give PARSE_ERROR.
    if (payload.isNullOrEmpty()) {
      return NetworkResult.createError(ErrorType.PARSE_ERROR)
    }
    
    val decrypted = encryptionService.decrypt(payload, credentials.publicKey, credentials.pubKeyId)
      ?: return NetworkResult.createError(ErrorType.PARSE_ERROR)
    
    val responseAdapter = moshi.adapter(responseClass)
    Logger.debug("payload -> ${decrypted.length} characters")
    
    // The decrypted text is parsed twice: first as PayloadResponse to read the flags, code and
    // info, then as responseClass.
    val redirectPayload = moshi.adapter(PayloadResponse::class.java).fromJson(decrypted)
    if (redirectPayload == null) {
      return NetworkResult.createError(ErrorType.PARSE_ERROR)
    }
    
    // An empty object is accepted even without a success flag.
    if (redirectPayload.isSuccess != true && redirectPayload.isSuccess2 != true) {
      if(decrypted != "{}"){
        // For example, text that is not "{}" and has neither flag true returns PARSE_ERROR
        // carrying code, or code2 when code is null, and info, or info2 when info is null.
        return NetworkResult.createError(ErrorType.PARSE_ERROR, redirectPayload.code ?: redirectPayload.code2 , redirectPayload.info ?: redirectPayload.info2)
      }
    }
    
    val response = responseAdapter.fromJson(decrypted)
    if (response == null) {
      return NetworkResult.createError(ErrorType.PARSE_ERROR)
    }
    
    return NetworkResult.createFromResponse(response)
  }
  
  fun createCredentials(): EncryptionCredentials {
    // Key id and public key are read fresh from the encryption service on each call.
    return EncryptionCredentials(
      pubKeyId = encryptionService.getKeyId(),
      publicKey = encryptionService.getPublicKey()
    )
  }
  
  fun getDeviceId(): String {
    // This installation id is the id sent with encrypted requests, separate from the unique device
    // id used in getDevice.
    return deviceInfoRepository.getInstallationId()
  }
}
