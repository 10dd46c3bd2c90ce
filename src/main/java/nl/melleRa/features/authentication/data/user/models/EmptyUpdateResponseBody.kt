/*
 * Response type that declares no fields of its own beyond BaseResponseBody; @Keep protects it from
 * code shrinking.
 */
package nl.melleRa.features.authentication.data.user.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import nl.melleRa.core.network.models.BaseResponseBody

@JsonClass(generateAdapter = true)
@Keep
class EmptyUpdateResponseBody : BaseResponseBody()
