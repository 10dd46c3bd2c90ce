package nl.melleRa.features.authentication.data.user.models

import com.squareup.moshi.JsonClass

/**
 * Only an id: a care group or hospital in a login reply.
 */
@JsonClass(generateAdapter = true)
data class Id(val id: Int)
