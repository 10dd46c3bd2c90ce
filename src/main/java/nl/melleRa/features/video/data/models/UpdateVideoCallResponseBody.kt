/*
 * Field-less response body; @Keep stops code shrinking from removing or renaming it.
 */
package nl.melleRa.features.video.data.models

import androidx.annotation.Keep

import nl.melleRa.core.network.models.BaseResponseBody

import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
class UpdateVideoCallResponseBody : BaseResponseBody()
