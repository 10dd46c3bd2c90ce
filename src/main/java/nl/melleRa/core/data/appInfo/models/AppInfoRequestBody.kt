/*
 * Request payload that carries one integer version, which AppInfoRequestBodyJsonAdapter writes as
 * the "version" key.
 */
package nl.melleRa.core.data.appInfo.models

import nl.melleRa.core.network.models.BaseRequestBody

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppInfoRequestBody(
    val version: Int
) : BaseRequestBody()
