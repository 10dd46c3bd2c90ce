/*
 * Reads and writes GetUrlFromSSOResponse as a JSON object with the single key Response. A missing
 * or null Response leaves response as null, so fromJson never throws for that field, and unknown
 * keys are skipped.
 */
package nl.melleRa.core.network.session.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GetUrlFromSSOResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetUrlFromSSOResponse>() {
  /**
   * Name matching is case-sensitive, so a lowercase response key falls into the -1 branch and is
   * skipped, leaving response null.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Response")
  private val responseAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "response")

  override fun toString(): String = "GeneratedJsonAdapter(${"GetUrlFromSSOResponse"})"

  override fun fromJson(reader: JsonReader): GetUrlFromSSOResponse {
    var _reader: JsonReader = reader
    var response: String? = null
    _reader.beginObject()
    while (_reader.hasNext()) {
      when (_reader.selectName(options)) {
        0 -> response = responseAdapter.fromJson(_reader)
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          _reader.skipValue()
        }
      }
    }
    _reader.endObject()
    return GetUrlFromSSOResponse(
        response = response
    )
  }

  override fun toJson(writer: JsonWriter, value: GetUrlFromSSOResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("Response")
    responseAdapter.toJson(writer, value.response)
    writer.endObject()
  }
}
