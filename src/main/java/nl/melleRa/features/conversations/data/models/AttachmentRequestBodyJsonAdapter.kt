/*
 * Converts AttachmentRequestBody to and from a JSON object with one numeric field "id", whose name
 * matches the Kotlin property. For example, {"id": 7} reads as id 7, and that body is written back
 * as {"id":7}. A null or missing "id" throws, and unknown fields are skipped.
 */
package nl.melleRa.features.conversations.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class AttachmentRequestBodyJsonAdapter(moshi: Moshi) :
        JsonAdapter<AttachmentRequestBody>() {
  /**
   * "id" sits at index 0, the value that selectName returns for that field.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "id",)

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "id")

  override fun fromJson(reader: JsonReader): AttachmentRequestBody {
      var id1: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for "id" throws rather than being stored.
        0 -> id1 = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Any other field name is skipped, value included.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AttachmentRequestBody(
      id1 ?: throw Util.missingProperty("id", "id", reader),
    )
  }

  override fun toJson(writer: JsonWriter, value_: AttachmentRequestBody?) {
    if (value_ == null) {
      // A null body cannot be written directly; nullSafe() writes JSON null instead.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.endObject()
  }

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("AttachmentRequestBody").append(')')
  }
}
