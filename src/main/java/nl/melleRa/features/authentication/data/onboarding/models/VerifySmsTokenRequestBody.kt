/*
 * Holds the device id, SMS token and device description sent to verify an SMS token, and gives the
 * body value equality and a readable string form.
 */
package nl.melleRa.features.authentication.data.onboarding.models

import com.squareup.moshi.JsonClass
import nl.melleRa.core.device.domain.models.Device
import nl.melleRa.core.network.models.BaseRequestBody

@JsonClass(generateAdapter = true)
class VerifySmsTokenRequestBody(
  val deviceId: String,
  val smsToken: String,
  val deviceInfo: Device
) : BaseRequestBody() {

  /**
   * Two bodies are equal only when all three fields match. This is the same field set that
   * hashCode combines, so equal bodies always hash alike.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is VerifySmsTokenRequestBody) return false

    if (deviceId != other.deviceId) return false
    if (smsToken != other.smsToken) return false
    if (deviceInfo != other.deviceInfo) return false

    return true
  }

  /**
   * The fields are folded in order with a multiplier of 31. Swapping the order would change the
   * hash, though not equality.
   */
  override fun hashCode(): Int {
    var result = deviceId.hashCode()
    result = 31 * result + smsToken.hashCode()
    result = 31 * result + deviceInfo.hashCode()
    return result
  }

  override fun toString(): String {
    return "VerifySmsTokenRequestBody(deviceId=$deviceId, smsToken=$smsToken, deviceInfo=$deviceInfo)"
  }
}
