/*
 * Converts GetMedicineInfoRequestBody to and from a JSON object with one required string field,
 * search. Reading walks the object's keys, matches each against a prebuilt name table, and builds
 * the body only after the object closes. Writing always emits exactly that one key.
 */
package nl.melleRa.features.content.pharmacy.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetMedicineInfoRequestBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetMedicineInfoRequestBody>() {
  /**
   * selectName returns 0 for "search" and -1 for any other key, which is what the when branches
   * below switch on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("search")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "search")

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("GetMedicineInfoRequestBody").append(')') }

  override fun fromJson(reader: JsonReader): GetMedicineInfoRequestBody {
    var search: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for search throws here instead of being stored. A missing key is caught
        // after the loop, and a repeated key keeps the last value.
        0 -> search = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("search",
            "search", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetMedicineInfoRequestBody(
        search = search ?: throw Util.missingProperty("search", "search", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetMedicineInfoRequestBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("search")
    stringAdapter.toJson(writer, value_.search)
    writer.endObject()
  }
}
