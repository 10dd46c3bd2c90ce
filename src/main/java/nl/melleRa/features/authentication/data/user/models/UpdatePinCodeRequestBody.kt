package nl.melleRa.features.authentication.data.user.models

import com.squareup.moshi.JsonClass
import nl.melleRa.core.network.models.BaseRequestBody

/**
 * The JSON keys are the property names themselves. Both PIN values are non-null strings.
 */
@JsonClass(generateAdapter = true)
data class UpdatePinCodeRequestBody(
    val newPinCode: String,
    val currentPinCode: String
) : BaseRequestBody()
