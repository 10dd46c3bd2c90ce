/*
 * Converts UpdatePhoneNumberRequestBody to and from a JSON object with the single key
 * "NewPhoneNumber". fromJson skips every other member and demands a non-null string for that key.
 * toJson passes through writeBody.
 */
package nl.melleRa.features.authentication.data.user.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdatePhoneNumberRequestBodyJsonAdapter(moshi: Moshi) :
    JsonAdapter<UpdatePhoneNumberRequestBody>() {
  /**
   * Only "NewPhoneNumber" is recognized, so selectName yields 0 for that key and -1 for every
   * other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("NewPhoneNumber")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "newPhoneNumber")

  override fun toJson(writer: JsonWriter, value: UpdatePhoneNumberRequestBody?) {
    writeBody(writer, value)
  }

  override fun fromJson(reader: JsonReader): UpdatePhoneNumberRequestBody {
    reader.beginObject()
    var newPhoneNumber: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          newPhoneNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("newPhoneNumber", "NewPhoneNumber", reader)
        }
        else -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"NewPhoneNumber":null} the loop has already thrown unexpectedNull; this check covers
    // the case where the key never appeared.
    return UpdatePhoneNumberRequestBody(
        newPhoneNumber = newPhoneNumber ?: throw Util.missingProperty("newPhoneNumber",
            "NewPhoneNumber", reader))
  }

  /**
   * Throws before beginObject on a null body, so nothing partial reaches the writer.
   */
  fun writeBody(writer: JsonWriter, body: UpdatePhoneNumberRequestBody?) {
        if (body == null) {
              throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
    writer.beginObject()
    writer.name("NewPhoneNumber")
    stringAdapter.toJson(writer, body.newPhoneNumber)
    writer.endObject()
  }

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("UpdatePhoneNumberRequestBody").append(')')
  }

}
