/*
 * Practitioner data with Dutch JSON keys; toPractitioner copies each field one to one into
 * Practitioner, only renaming.
 */
package nl.melleRa.features.conversations.data.models.patient

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PractitionerNL(
    val behandelaarId: Long,
    val naam: String,
    val afwezig: Boolean,
) {
    fun toPractitioner() = Practitioner(
        practitionerId = behandelaarId,
        name = naam,
        absent = afwezig
    )
}
