/*
 * Empty response body for reporting a problem; it holds no fields beyond those of
 * BaseResponseBody.
 */
package nl.melleRa.features.authentication.data.onboarding.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import nl.melleRa.core.network.models.BaseResponseBody

@JsonClass(generateAdapter = true)
@Keep
class ReportProblemResponseBody : BaseResponseBody()
