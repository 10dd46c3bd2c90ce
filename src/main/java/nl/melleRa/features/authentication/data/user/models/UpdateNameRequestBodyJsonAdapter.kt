/*
 * Serializes UpdateNameRequestBody to a JSON object whose keys equal the property names, and
 * parses it back. One string adapter serves all three fields. fromJson collects each field into a
 * nullable local while scanning the object, then builds the body only once every field is present.
 * toJson goes through writeBody.
 */
package nl.melleRa.features.authentication.data.user.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateNameRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateNameRequestBody>() {
  /**
   * The position of each name here is the index selectName returns, so the when branches 0, 1 and
   * 2 must keep this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("newFirstName", "newLastName",
      "newLastNamePrefix")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "newFirstName")

  override fun toJson(writer: JsonWriter, value: UpdateNameRequestBody?) {
    writeBody(writer, value)
  }

  override fun fromJson(reader: JsonReader): UpdateNameRequestBody {
    reader.beginObject()
    var newFirstName: String? = null
    var newLastName: String? = null
    var newLastNamePrefix: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for any of the three names fails at once through unexpectedNull,
          // which names both the property and the JSON key.
          newFirstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("newFirstName",
              "newFirstName", reader)
        }
        1 -> {
          newLastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("newLastName",
              "newLastName", reader)
        }
        2 -> {
          newLastNamePrefix = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("newLastNamePrefix",
              "newLastNamePrefix", reader)
        }
        else -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each missing key throws missingProperty, checked in declaration order; for
    // {"newFirstName":"A"} the error names newLastName.
    return UpdateNameRequestBody(
        newFirstName = newFirstName ?: throw Util.missingProperty("newFirstName", "newFirstName", reader),
        newLastName = newLastName ?: throw Util.missingProperty("newLastName", "newLastName", reader),
        newLastNamePrefix = newLastNamePrefix ?: throw Util.missingProperty("newLastNamePrefix", "newLastNamePrefix", reader)
    )
  }

  /**
   * Writes all three members in a fixed order, passing an empty prefix string through as is.
   */
  fun writeBody(writer: JsonWriter, body: UpdateNameRequestBody?) {
        if (body == null) {
              throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
    writer.beginObject()
    writer.name("newFirstName")
    stringAdapter.toJson(writer, body.newFirstName)
    writer.name("newLastName")
    stringAdapter.toJson(writer, body.newLastName)
    writer.name("newLastNamePrefix")
    stringAdapter.toJson(writer, body.newLastNamePrefix)
    writer.endObject()
  }

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("UpdateNameRequestBody").append(')')
  }

}
