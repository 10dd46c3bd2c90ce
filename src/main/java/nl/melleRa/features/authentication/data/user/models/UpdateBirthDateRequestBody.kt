/*
 * Request body carrying the new birth date as a required, non-null string.
 */
package nl.melleRa.features.authentication.data.user.models

import nl.melleRa.core.network.models.BaseRequestBody

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateBirthDateRequestBody(
    val newBirthDate: String,
) : BaseRequestBody()
