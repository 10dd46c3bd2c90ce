/*
 * Converts ThuisartsSubjects to and from JSON, matching the ten keys in options by position to the
 * properties and passing each value to a Moshi adapter chosen by the property's type. Reading
 * collects values into local nullable variables first and builds the object only after the closing
 * brace, so keys may arrive in any order. The integer id is the one required property; every other
 * property may be missing or null.
 */
package nl.melleRa.features.content.thuisarts.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ThuisartsSubjectsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ThuisartsSubjects>() {
  /**
   * The order matters: selectName returns the index of a name here, and the when branches in
   * fromJson rely on "id" being 0 through "synonyms" being 9.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "image", "link", "title",
      "summary", "related1", "related2", "situations", "links", "synonyms")

  /**
   * Non-null Int adapter for id; fromJson treats a null result from it as an error.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "imageUrl")

  /**
   * The lists use the boxed Integer element type, because generic type arguments must be object
   * types.
   */
  private val nullableListAtNullableOfIntAdapter: JsonAdapter<List<Int>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, kotlin.Int::class.javaObjectType),
      emptySet(), "related1")

  /**
   * Serves both situations and links, with each list element passing through the ThuisartsLink
   * adapter.
   */
  private val nullableListAtNullableOfThuisartsLinkAdapter:
      JsonAdapter<List<ThuisartsLink>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ThuisartsLink::class.java),
      emptySet(), "situations")

  private val nullableListAtNullableOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "synonyms")

  public override fun toJson(writer: JsonWriter, value: ThuisartsSubjects?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("image")
    nullableStringAdapter.toJson(writer, value.imageUrl)
    writer.name("link")
    nullableStringAdapter.toJson(writer, value.link)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("summary")
    nullableStringAdapter.toJson(writer, value.summary)
    writer.name("related1")
    nullableListAtNullableOfIntAdapter.toJson(writer, value.related1)
    writer.name("related2")
    nullableListAtNullableOfIntAdapter.toJson(writer, value.related2)
    writer.name("situations")
    nullableListAtNullableOfThuisartsLinkAdapter.toJson(writer, value.situations)
    writer.name("links")
    nullableListAtNullableOfThuisartsLinkAdapter.toJson(writer, value.links)
    writer.name("synonyms")
    nullableListAtNullableOfStringAdapter.toJson(writer, value.synonyms)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): ThuisartsSubjects {
    // Nullable here even though the property is not, so that a missing id can be detected after
    // the loop.
    var id: Int? = null
    var imageUrl: String? = null
    var link: String? = null
    var title: String? = null
    var summary: String? = null
    var related1: List<Int>? = null
    var related2: List<Int>? = null
    var situations: List<ThuisartsLink>? = null
    var links: List<ThuisartsLink>? = null
    var synonyms: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for id throws at once, while an absent id is caught at
        // construction below.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> imageUrl = nullableStringAdapter.fromJson(reader)
        2 -> link = nullableStringAdapter.fromJson(reader)
        3 -> title = nullableStringAdapter.fromJson(reader)
        4 -> summary = nullableStringAdapter.fromJson(reader)
        5 -> related1 = nullableListAtNullableOfIntAdapter.fromJson(reader)
        6 -> related2 = nullableListAtNullableOfIntAdapter.fromJson(reader)
        7 -> situations = nullableListAtNullableOfThuisartsLinkAdapter.fromJson(reader)
        8 -> links = nullableListAtNullableOfThuisartsLinkAdapter.fromJson(reader)
        9 -> synonyms = nullableListAtNullableOfStringAdapter.fromJson(reader)
        else -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"title":"A"} has no "id", so missingProperty throws instead of returning an
    // object; {"id":7} gives id 7 with every other property null.
    return ThuisartsSubjects(
      id = id ?: throw Util.missingProperty("id", "id", reader),
      imageUrl = imageUrl,
      link = link,
      title = title,
      summary = summary,
      related1 = related1,
      related2 = related2,
      situations = situations,
      links = links,
      synonyms = synonyms,
    )
  }

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ThuisartsSubjects").append(')') }
}
