/*
 * Request body carrying one integer id, serialized as {"id": n}.
 */
package nl.melleRa.core.data.healthcare.models

import com.squareup.moshi.JsonClass
import nl.melleRa.core.network.models.BaseRequestBody

@JsonClass(generateAdapter = true)
data class GetHealthCareInfoRequestBody(val id: Int) : BaseRequestBody()
