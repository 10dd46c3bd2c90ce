/*
 * Holds a patient in a second JSON shape keyed by clientID and clientReferentie, and maps it onto
 * the shared Patient model.
 */
package nl.melleRa.features.conversations.data.models.patient

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class PatientNL(
    public val clientID: Long,
    public val name: String,
    public val isAppUser: Boolean,
    val clientReferentie: String?,
    val birthDate: String?,
    val mobileNumber: String?
) {
    /**
     * Copies field for field: clientID becomes patientId and clientReferentie becomes
     * patientNumber, with nulls passed through unchanged.
     */
    fun toPatient(): Patient {
        return Patient(
            patientId = clientID,
            name = name,
            isAppUser = isAppUser,
            patientNumber = clientReferentie,
            birthDate = birthDate,
            mobileNumber = mobileNumber,
        )
    }
}
