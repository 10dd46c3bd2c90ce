/*
 * Reads and writes UpdatePhoneResponseBody, whose identifier under the JSON key "Identifier" may
 * be null. Unlike the request adapters, fromJson never throws for a missing or null identifier.
 * toJson delegates to writeBody.
 */
package nl.melleRa.features.authentication.data.user.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UpdatePhoneResponseBodyJsonAdapter(moshi: Moshi) : JsonAdapter<UpdatePhoneResponseBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Identifier")
  /**
   * Typed as String? so that a JSON null decodes to null instead of failing.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "identifier")

  override fun toJson(writer: JsonWriter, value: UpdatePhoneResponseBody?) {
    writeBody(writer, value)
  }

  override fun fromJson(reader: JsonReader): UpdatePhoneResponseBody {
    reader.beginObject()
    var identifier: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          identifier = stringAdapter.fromJson(reader)
        }
        else -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object without "Identifier", such as {}, produces a body with a null identifier.
    return UpdatePhoneResponseBody(
        identifier = identifier
    )
  }

  fun writeBody(writer: JsonWriter, body: UpdatePhoneResponseBody?) {
        if (body == null) {
              throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
    writer.beginObject()
    writer.name("Identifier")
    // A null identifier is passed to the adapter as is, rather than the key being left out.
    stringAdapter.toJson(writer, body.identifier)
    writer.endObject()
  }

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("UpdatePhoneResponseBody").append(')')
  }

}
