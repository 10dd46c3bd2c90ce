/*
 * Request body carrying a new email address as a required, non-null string.
 */
package nl.melleRa.features.authentication.data.user.models

import nl.melleRa.core.network.models.BaseRequestBody

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateEmailRequestBodyOld(
    val newEmail: String,
) : BaseRequestBody()
