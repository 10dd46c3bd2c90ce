/*
 * Response holding two nullable groups of success flag, code and info, read from keys that differ
 * in case.
 */
package nl.melleRa.core.network.repository.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayloadResponse(
    val isSuccess: Boolean?,
    val code: Int?,
    val info: String?,
    val isSuccess2: Boolean?,
    val code2: Int?,
    val info2: String?
)
