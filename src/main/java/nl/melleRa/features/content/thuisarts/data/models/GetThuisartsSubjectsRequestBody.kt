/*
 * Empty request payload with no properties of its own; its adapter serializes it as the JSON
 * object {}.
 */
package nl.melleRa.features.content.thuisarts.data.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import nl.melleRa.core.network.models.BaseRequestBody

@Keep
@JsonClass(generateAdapter = true)
class GetThuisartsSubjectsRequestBody : BaseRequestBody()
