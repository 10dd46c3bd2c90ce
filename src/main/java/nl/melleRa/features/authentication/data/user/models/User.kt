/*
 * User profile model: most fields are nullable, clientId has no default and so must be supplied,
 * while hospitalId defaults to 0 and allowReceivingEmailNotifications defaults to false.
 */
package nl.melleRa.features.authentication.data.user.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class User(
        var isActive: Boolean?,
        var name: String?,
        var firstName: String?,
        var email: String?,
        var birthDate: String?,
        var zipCode: String?,
        var lastName: String?,
        var mobileNumber: String?,
        var hospitalId: Int = 0,
        val clientId: Int,
        val allowReceivingEmailNotifications: Boolean = false
)
