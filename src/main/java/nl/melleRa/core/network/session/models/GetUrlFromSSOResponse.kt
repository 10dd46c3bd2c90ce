/*
 * Holds one nullable response string; the JSON key mapping is done by its adapter.
 */
package nl.melleRa.core.network.session.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetUrlFromSSOResponse(val response: String?)
