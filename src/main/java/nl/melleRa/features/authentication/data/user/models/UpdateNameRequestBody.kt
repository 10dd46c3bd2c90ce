/*
 * Request body with three non-null name strings, each serialized under its own property name.
 */
package nl.melleRa.features.authentication.data.user.models

import com.squareup.moshi.JsonClass
import nl.melleRa.core.network.models.BaseRequestBody

@JsonClass(generateAdapter = true)
data class UpdateNameRequestBody(
    val newFirstName: String,
    val newLastName: String,
    val newLastNamePrefix: String,
) : BaseRequestBody()
