package nl.melleRa.core.healthcare.domain.models

/** The user's hospital. */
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
    val freeText: String?,
    val imageName: String?,
    val originalS3Image: String?,
    val logoUrl: String,
    val imageUrl: String?,
)
