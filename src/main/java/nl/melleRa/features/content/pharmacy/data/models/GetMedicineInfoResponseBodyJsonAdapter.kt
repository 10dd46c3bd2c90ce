/*
 * Converts GetMedicineInfoResponseBody to and from JSON. Reading collects each of the five known
 * keys into a local in whatever order they arrive and skips any others. It builds the body once
 * the object ends, and because every field is nullable, a missing key or a JSON null just leaves
 * that field null. Writing always emits all five keys in a fixed order, including nulls.
 */
package nl.melleRa.features.content.pharmacy.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GetMedicineInfoResponseBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetMedicineInfoResponseBody>() {
  /**
   * selectName returns the position in this list, from 0 for identifier to 4 for lastUpdated. The
   * when branches in fromJson depend on this order, so reordering it would put values into the
   * wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("identifier", "name",
      "description", "link", "lastUpdated")

  /**
   * The boxed Integer type lets a JSON null be read and written as a Kotlin null instead of
   * failing as a primitive int would.
   */
  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "identifier")

  /**
   * One nullable string adapter serves all four string fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("GetMedicineInfoResponseBody").append(')') }

  override fun fromJson(reader: JsonReader): GetMedicineInfoResponseBody {
    var identifier: Int? = null
    var name: String? = null
    var description: String? = null
    var link: String? = null
    var lastUpdated: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> identifier = intAdapter.fromJson(reader)
        1 -> name = nullableStringAdapter.fromJson(reader)
        2 -> description = nullableStringAdapter.fromJson(reader)
        3 -> link = nullableStringAdapter.fromJson(reader)
        4 -> lastUpdated = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetMedicineInfoResponseBody(
        identifier = identifier,
        name = name,
        description = description,
        link = link,
        lastUpdated = lastUpdated
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetMedicineInfoResponseBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("identifier")
    intAdapter.toJson(writer, value_.identifier)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("link")
    nullableStringAdapter.toJson(writer, value_.link)
    writer.name("lastUpdated")
    nullableStringAdapter.toJson(writer, value_.lastUpdated)
    writer.endObject()
  }
}
