/*
 * Data model for one health care institution, mapping capitalized JSON keys such as "Id" and
 * "Zipcode" to Kotlin properties. It is the element type of GetAllHealthCaresResponseBody and the
 * payload of GetHealthCareInfoResponseBody.
 */
package nl.melleRa.core.data.healthcare.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only id and instanceID are non-nullable; every other property, including the coordinates and
 * image names, may be null.
 */
@JsonClass(generateAdapter = true)
@Keep
data class HealthCareInstitution(
    @field:Json(name = "Id") val id: Int,
    @field:Json(name = "InstanceID") val instanceID: Int,
    @field:Json(name = "Name") val name: String?,
    @field:Json(name = "Host") val host: String?,
    @field:Json(name = "Zipcode") val zipCode: String?,
    @field:Json(name = "Address") val address: String?,
    @field:Json(name = "City") val city: String?,
    @field:Json(name = "PhoneNumber") val phoneNumber: String?,
    @field:Json(name = "Longitude") val longitude: Double?,
    @field:Json(name = "Latitude") val latitude: Double?,
    @field:Json(name = "Code") val code: String?,
    @field:Json(name = "FreeText") val freeText: String?,
    @field:Json(name = "ImageName") val imageName: String?,
    @field:Json(name = "OriginalS3Image") val originalS3Image: String?,
    @field:Json(name = "AndroidS3Image") val androidS3Image: String?
)
