/*
 * Reads and writes GetLatestTermsResponseBody as a JSON object whose single key Term maps to the
 * term property through Moshi's Term adapter. fromJson skips unknown keys and throws when Term is
 * absent or null. toJson writes only Term.
 */
package nl.melleRa.features.authentication.data.user.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class GetLatestTermsResponseBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GetLatestTermsResponseBody>() {
  /**
   * Key matching is case-sensitive, so a lowercase term key lands in the skip branch and then
   * triggers the missing-property error.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Term")

  private val termAdapter: JsonAdapter<Term?> = moshi.adapter(Term::class.java, emptySet(), "term")

  public override fun toString(): String = "GeneratedJsonAdapter(${"GetLatestTermsResponseBody"})"

  public override fun fromJson(reader: JsonReader): GetLatestTermsResponseBody {
    var term: Term? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> term = termAdapter.fromJson(reader) ?: throw Util.unexpectedNull("term", "Term", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetLatestTermsResponseBody(
        term = term ?: throw Util.missingProperty("term", "Term", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: GetLatestTermsResponseBody?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Writes the capitalized key so that the output can be read back by fromJson.
    writer.name("Term")
    termAdapter.toJson(writer, value.term)
    writer.endObject()
  }
}
