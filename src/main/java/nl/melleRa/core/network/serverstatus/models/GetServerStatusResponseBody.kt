/*
 * Response body carrying the server's app_storing flag, read into the appStoring property.
 */
package nl.melleRa.core.network.serverstatus.models

import nl.melleRa.core.network.models.BaseResponseBody
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GetServerStatusResponseBody(val appStoring: Boolean) : BaseResponseBody()
