/*
 * Carries the user email object, device description and pin code object for authenticating a user,
 * with equality, hashing and a string form over those three fields.
 */
package nl.melleRa.features.authentication.data.user.models

import com.squareup.moshi.JsonClass
import nl.melleRa.core.device.domain.models.Device
import nl.melleRa.core.network.models.BaseRequestBody

@JsonClass(generateAdapter = true)
class AuthenticateUserRequestBody(
    val user: UserEmail,
    val device: Device,
    val code: CodePinCode,
) : BaseRequestBody() {

  /**
   * Fields are compared in the order user, device, code, and the result is false at the first
   * mismatch. This is the same set that hashCode combines.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AuthenticateUserRequestBody) return false

    if (user != other.user) return false
    if (device != other.device) return false
    if (code != other.code) return false

    return true
  }

  /**
   * Starts from the user hash and folds in the device and code hashes with a multiplier of 31, so
   * equal bodies always hash alike.
   */
  override fun hashCode(): Int {
    var result = user.hashCode()
    result = 31 * result + device.hashCode()
    result = 31 * result + code.hashCode()
    return result
  }

  override fun toString(): String {
    return "AuthenticateUserRequestBody(user=$user, device=$device, code=$code)"
  }
}
