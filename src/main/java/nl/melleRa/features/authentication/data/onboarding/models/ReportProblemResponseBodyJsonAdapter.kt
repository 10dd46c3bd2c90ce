/*
 * Moshi adapter for ReportProblemResponseBody, which has no properties of its own. Reading walks
 * the object and discards every member, and writing emits an empty object.
 */
package nl.melleRa.features.authentication.data.onboarding.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ReportProblemResponseBodyJsonAdapter(moshi: Moshi) : JsonAdapter<ReportProblemResponseBody>() {
  /**
   * No names are registered, so selectName returns -1 for every key and the skip branch consumes
   * all of them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  override fun fromJson(reader: JsonReader): ReportProblemResponseBody {
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Whatever the JSON object held, the result is a fresh instance with nothing set from it.
    return ReportProblemResponseBody()
  }

  override fun toJson(writer: JsonWriter, value: ReportProblemResponseBody?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("ReportProblemResponseBody").append(')')
    }
}
