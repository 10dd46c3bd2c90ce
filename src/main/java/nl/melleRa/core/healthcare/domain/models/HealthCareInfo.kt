package nl.melleRa.core.healthcare.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A health care organisation as the app shows it. logoUrl is the server's logo of imageName,
 * imageUrl the organisation's own picture.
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
    val description: String?,
    val freeText: String?,
    val imageName: String?,
    val logoUrl: String,
    val imageUrl: String?
) : Parcelable
