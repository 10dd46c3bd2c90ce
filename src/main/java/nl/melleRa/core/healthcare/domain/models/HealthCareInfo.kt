package nl.melleRa.core.healthcare.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A hospital or practice as the app shows it. The logo URL is built from the server's base URL and
 * the image name; coordinates of 0.0 mean the place has none.
 */
@Parcelize
data class HealthCareInfo(
    val healthCareId: Int,
    val instanceID: Int,
    val name: String,
    val host: String,
    val isDisplayAddress: Boolean,
    val hasKCC: Boolean,
    val zipCode: String?,
    val address: String?,
    val city: String?,
    val phoneNumber: String?,
    val longitude: Double,
    val latitude: Double,
    val code: String?,
    val remark: String?,
    val freeText: String?,
    val imageName: String?,
    val logoUrl: String,
    val imageUrl: String?,
) : Parcelable
