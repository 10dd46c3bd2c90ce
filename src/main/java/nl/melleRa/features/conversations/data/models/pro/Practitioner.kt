/*
 * Data for one practitioner: numeric id, name and whether they are absent.
 */
package nl.melleRa.features.conversations.data.models.pro

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Practitioner(
    val practitionerId: Long,
    val name: String,
    val absent: Boolean
)
