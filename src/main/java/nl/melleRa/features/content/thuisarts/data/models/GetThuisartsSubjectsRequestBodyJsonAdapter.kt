/*
 * Converts GetThuisartsSubjectsRequestBody to and from JSON. Writing always yields an empty
 * object. Reading accepts any object, discards every key in it and returns a fresh instance.
 */
package nl.melleRa.features.content.thuisarts.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class GetThuisartsSubjectsRequestBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GetThuisartsSubjectsRequestBody>() {
  /**
   * Holds no names, so selectName never finds a match and every key falls to the skip branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  public override fun toJson(writer: JsonWriter, value: GetThuisartsSubjectsRequestBody?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): GetThuisartsSubjectsRequestBody {
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        else -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetThuisartsSubjectsRequestBody()
  }

  /**
   * Capacity 53 is the exact length: 21 for the prefix, 31 for the class name and 1 for the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("GetThuisartsSubjectsRequestBody").append(')') }
}
