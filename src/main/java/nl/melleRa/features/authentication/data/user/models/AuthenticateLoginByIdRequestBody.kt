/*
 * Carries a numeric user id, device description and pin code object for a login request, with
 * value equality over those three fields and a string form listing them.
 */
package nl.melleRa.features.authentication.data.user.models

import com.squareup.moshi.JsonClass
import nl.melleRa.core.device.domain.models.Device
import nl.melleRa.core.network.models.BaseRequestBody

@JsonClass(generateAdapter = true)
class AuthenticateLoginByIdRequestBody(
    val userId: Int,
    val device: Device,
    val code: CodePinCode
) : BaseRequestBody() {

    /**
     * Equality compares userId, device and code in turn and returns false at the first difference.
     * This is the same set that hashCode uses.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AuthenticateLoginByIdRequestBody) return false

        if (userId != other.userId) return false
        if (device != other.device) return false
        if (code != other.code) return false

        return true
    }

    override fun hashCode(): Int {
        // The Int id seeds the hash directly; for example, userId 5 starts the result at 5 before
        // the device and code hashes are mixed in with a multiplier of 31.
        var result = userId
        result = 31 * result + device.hashCode()
        result = 31 * result + code.hashCode()
        return result
    }

    override fun toString(): String {
        return "AuthenticateLoginByIdRequestBody(userId=$userId, device=$device, code=$code)"
    }
}
