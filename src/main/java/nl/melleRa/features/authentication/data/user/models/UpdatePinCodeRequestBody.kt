package nl.melleRa.features.authentication.data.user.models

import com.squareup.moshi.JsonClass
import nl.melleRa.core.network.models.BaseRequestBody

/**
 * The JSON keys spell "Pincode" with a lowercase c (newPincode, currentPincode), as the adapter
 * writes and reads them. Both PIN values are non-null strings.
 */
@JsonClass(generateAdapter = true)
data class UpdatePinCodeRequestBody(
    val newPinCode: String,
    val currentPinCode: String
) : BaseRequestBody()
