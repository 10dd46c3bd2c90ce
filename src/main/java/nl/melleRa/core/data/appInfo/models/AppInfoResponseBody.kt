/*
 * Response payload with login and upgrade-link flags and a list of AppMessage. Every property has
 * a default, so keys missing from the JSON become false or an empty list.
 */
package nl.melleRa.core.data.appInfo.models

import androidx.annotation.Keep

import nl.melleRa.core.network.models.BaseResponseBody

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class AppInfoResponseBody(
    @field:Json(name = "canLogin") val canLogin: Boolean = false,
    @field:Json(name = "showUpgradeLink") val showUpgradeLink: Boolean = false,
    @param:Json(name = "messages") val messages: List<AppMessage> = emptyList()
) : BaseResponseBody()
