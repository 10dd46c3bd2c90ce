/*
 * Result of an activation step, with PascalCase JSON keys. Every field is nullable, so any subset
 * may arrive. @Keep stops shrinking from removing or renaming the class.
 */
package nl.melleRa.features.authentication.data.onboarding.models

import androidx.annotation.Keep
import nl.melleRa.core.network.models.BaseResponseBody
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ActivationResponseBody(
  @Json(name = "NextStepCode")
  val nextStepCode: String?,
  @Json(name = "Info")
  val information: String?,
  @Json(name = "Progress")
  val progress: Double?,
  @Json(name = "UserId")
  val userId: Int?,
  @Json(name = "IsSuccessful")
  val isSuccessful: Boolean?,
  @Json(name = "StartingCommandName")
  val startingCommandName: String?
) : BaseResponseBody()
