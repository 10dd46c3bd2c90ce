/*
 * Holds a patient's identity from JSON; only patientId, name and isAppUser are required, the other
 * three may be null.
 */
package nl.melleRa.features.conversations.data.models.patient

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class Patient(
    public val patientId: Long,
    public val name: String,
    public val isAppUser: Boolean,
    val patientNumber: String?,
    val birthDate: String?,
    val mobileNumber: String?
)
