/*
 * A response body carrying optional attachment content under the JSON key Attachment, extending
 * BaseResponseBody and marked Keep so code shrinking leaves it intact.
 */
package nl.melleRa.features.conversations.data.models.patient

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import nl.melleRa.core.network.models.BaseResponseBody

@JsonClass(generateAdapter = true)
@Keep
data class AttachmentResponseBody(@field:Json(name = "Attachment") val attachment: AttachmentData?) : BaseResponseBody()
