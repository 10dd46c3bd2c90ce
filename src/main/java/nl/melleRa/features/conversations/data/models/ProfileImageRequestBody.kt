package nl.melleRa.features.conversations.data.models

import com.squareup.moshi.JsonClass
import nl.melleRa.core.network.models.BaseRequestBody

/** Request payload for retrieving a profile image */
@JsonClass(generateAdapter = true)
data class ProfileImageRequestBody(val id: Long) : BaseRequestBody()
