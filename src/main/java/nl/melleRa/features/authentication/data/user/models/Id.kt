package nl.melleRa.features.authentication.data.user.models

import com.squareup.moshi.JsonClass

/**
 * An object that carries only its id, as the login reply names the hospital and the care groups.
 */
@JsonClass(generateAdapter = true)
data class Id(
    val id: Int
)
