/*
 * Alert carries six required fields and two optional validity strings, NotBefore and NotAfter.
 */
package nl.melleRa.features.conversations.data.models.patient

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Alert(
    val sourceType: Int,
    val alertId: String,
    val notBefore: String?,
    val notAfter: String?,
    val alertType: Int,
    val dismissible: Boolean,
    val title: String,
    val text: String
)
