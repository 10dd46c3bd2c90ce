/*
 * Practitioner id, name and absence flag, serialized to JSON by PractitionerJsonAdapter.
 */
package nl.melleRa.features.conversations.data.models.patient

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Practitioner(
    val practitionerId: Long,
    val name: String,
    val absent: Boolean
)
