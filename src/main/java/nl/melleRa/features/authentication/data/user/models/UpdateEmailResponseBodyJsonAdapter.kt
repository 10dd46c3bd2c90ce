/*
 * Reads and writes UpdateEmailResponseBody as a JSON object with no members. fromJson consumes one
 * object and returns a new body whatever the object contained. toJson hands off to writeBody,
 * which emits an empty object or throws on null.
 */
package nl.melleRa.features.authentication.data.user.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UpdateEmailResponseBodyJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateEmailResponseBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of()
  override fun toJson(writer: JsonWriter, value: UpdateEmailResponseBody?) {
    writeBody(writer, value)
  }

  override fun fromJson(reader: JsonReader): UpdateEmailResponseBody {
    reader.beginObject()
    while (reader.hasNext()) {
      // With no names in options, selectName never matches, so each member lands in the skip
      // branch and the object's contents are discarded.
      when (reader.selectName(options)) {
        else -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UpdateEmailResponseBody()
  }

  fun writeBody(writer: JsonWriter, body: UpdateEmailResponseBody?) {
        if (body == null) {
              throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
    writer.beginObject()
    writer.endObject()
  }

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("UpdateEmailResponseBody").append(')')
  }

}
