/*
 * Maps ThuisartsLink to and from a JSON object with the keys "id", "link" and "title". Reading
 * tolerates missing, null, duplicate and unknown keys. Writing emits all three names in a fixed
 * order.
 */
package nl.melleRa.features.content.thuisarts.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ThuisartsLinkJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ThuisartsLink>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("id", "link", "title")

  /**
   * Uses the boxed Integer type so that a JSON null maps to a null id instead of failing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  /**
   * Shared by link and title; the "link" label is only the field name passed to the lookup.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "link")

  public override fun toJson(writer: JsonWriter, value: ThuisartsLink?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableIntAdapter.toJson(writer, value.id)
    writer.name("link")
    nullableStringAdapter.toJson(writer, value.link)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): ThuisartsLink {
    var id: Int? = null
    var link: String? = null
    var title: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = nullableIntAdapter.fromJson(reader)
        1 -> link = nullableStringAdapter.fromJson(reader)
        2 -> title = nullableStringAdapter.fromJson(reader)
        else -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"title":"A","x":1} yields ThuisartsLink(id = null, link = null, title = "A"),
    // since "x" is skipped and the absent keys stay null.
    return ThuisartsLink(
      id = id,
      link = link,
      title = title,
    )
  }

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ThuisartsLink").append(')') }
}
