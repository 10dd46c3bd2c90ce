/*
 * Converts UpdateHealthCareRequestBody to and from JSON with Moshi, storing healthCareId under the
 * key "id". fromJson walks one object, matches member names against options and decodes a match
 * with the int adapter. toJson passes through writeBody, which writes the single member.
 */
package nl.melleRa.features.authentication.data.user.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateHealthCareRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateHealthCareRequestBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id")
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "healthCareId")

  override fun toJson(writer: JsonWriter, value: UpdateHealthCareRequestBody?) {
    writeBody(writer, value)
  }

  override fun fromJson(reader: JsonReader): UpdateHealthCareRequestBody {
    reader.beginObject()
    // Stays null until an "id" member is read; a repeated "id" overwrites the earlier value, so
    // the last one wins.
    var healthCareId: Int? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          healthCareId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("healthCareId",
              "id", reader)
        }
        else -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A body without "id" ends here with a missingProperty error instead of a default value,
    // because the property is a non-null Int with no default.
    return UpdateHealthCareRequestBody(
        healthCareId = healthCareId ?: throw Util.missingProperty("healthCareId", "id", reader)
    )
  }

  fun writeBody(writer: JsonWriter, body: UpdateHealthCareRequestBody?) {
        if (body == null) {
              throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, body.healthCareId)
    writer.endObject()
  }

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("UpdateHealthCareRequestBody").append(')')
  }

}
