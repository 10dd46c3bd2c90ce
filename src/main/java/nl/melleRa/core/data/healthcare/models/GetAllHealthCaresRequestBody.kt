/*
 * Property-less request body whose generated adapter reads and writes an empty JSON object.
 */
package nl.melleRa.core.data.healthcare.models

import com.squareup.moshi.JsonClass
import nl.melleRa.core.network.models.BaseRequestBody

@JsonClass(generateAdapter = true)
class GetAllHealthCaresRequestBody : BaseRequestBody()
