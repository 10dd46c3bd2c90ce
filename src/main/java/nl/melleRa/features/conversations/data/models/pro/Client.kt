/*
 * Holds one client's data. Only clientId and isAppUser are non-null; every other field may be
 * absent.
 */
package nl.melleRa.features.conversations.data.models.pro

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Client(
    val clientId: Long,
    val name: String?,
    val isAppUser: Boolean,
    val clientReference: String?,
    val birthDate: String?,
    val mobileNumber: String?
)
