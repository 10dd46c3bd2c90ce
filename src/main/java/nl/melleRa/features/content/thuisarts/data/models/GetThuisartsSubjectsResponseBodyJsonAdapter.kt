/*
 * Reads and writes GetThuisartsSubjectsResponseBody, mapping only the "Rows" key to subjects and
 * handing each element to the Moshi adapter for ThuisartsSubjects. Any other key in the input is
 * skipped.
 */
package nl.melleRa.features.content.thuisarts.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class GetThuisartsSubjectsResponseBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GetThuisartsSubjectsResponseBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Rows")

  /**
   * Looked up once per adapter instance; its element type is ThuisartsSubjects, so each row goes
   * through the adapter Moshi resolves for that type.
   */
  private val nullableListAtNullableOfThuisartsSubjectsAdapter:
      JsonAdapter<List<ThuisartsSubjects>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ThuisartsSubjects::class.java),
      emptySet(), "subjects")

  public override fun toJson(writer: JsonWriter, value: GetThuisartsSubjectsResponseBody?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Rows")
    nullableListAtNullableOfThuisartsSubjectsAdapter.toJson(writer, value.subjects)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): GetThuisartsSubjectsResponseBody {
    // Stays null when "Rows" is missing; if "Rows" appears twice, the last value wins because each
    // match overwrites it.
    var subjects: List<ThuisartsSubjects>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> subjects = nullableListAtNullableOfThuisartsSubjectsAdapter.fromJson(reader)
        else -> {
          // Unmatched names are consumed together with their values, so the reader stays
          // positioned at the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetThuisartsSubjectsResponseBody(
      subjects = subjects,
    )
  }

  public override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("GetThuisartsSubjectsResponseBody").append(')') }
}
