/*
 * Request body that turns email notifications on or off with a required Boolean flag.
 */
package nl.melleRa.features.authentication.data.user.models

import nl.melleRa.core.network.models.BaseRequestBody

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateEmailNotificationRequestBody(
    val enabled: Boolean
) : BaseRequestBody()
