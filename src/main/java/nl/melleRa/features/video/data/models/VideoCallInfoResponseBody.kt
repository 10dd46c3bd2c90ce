/*
 * Holds the video call details returned by the server, with videoCallId as the only required
 * field; Moshi reads it through its companion adapter class.
 */
package nl.melleRa.features.video.data.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import nl.melleRa.core.network.models.BaseResponseBody

/**
 * Keep stops code shrinking from stripping the class; several Json names, such as
 * videocallProvider, differ from the property names they map to.
 */
@Keep
@JsonClass(generateAdapter = true)
data class VideoCallInfoResponseBody(
    @Json(name = "videoCallId")
    val videoCallId: String,
    @Json(name = "videocallProvider")
    val videoCallProvider: Int?,
    @Json(name = "acsPractitionerIdentifier")
    val acsPractitionerIdentifier: String?,
    @Json(name = "acsUserAccessToken")
    val acsUserAccessToken: String?,
    @Json(name = "useAlternateVideocallUrl")
    val useAlternateVideoCallUrl: String?,
    @Json(name = "docterPassWord")
    val doctorPassWord: String?,
    @Json(name = "patientUserName")
    val patientUserName: String?,
    @Json(name = "patientPassWord")
    val patientPassWord: String?,
    @Json(name = "docterUserName")
    val doctorUserName: String?,
    @Json(name = "docterName")
    val doctorName: String?,
) : BaseResponseBody()
