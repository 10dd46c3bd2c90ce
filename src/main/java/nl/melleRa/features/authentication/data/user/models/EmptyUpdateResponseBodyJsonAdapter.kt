/*
 * Reads any JSON object into a new EmptyUpdateResponseBody by skipping every key, and writes any
 * body back as an empty object.
 */
package nl.melleRa.features.authentication.data.user.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class EmptyUpdateResponseBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EmptyUpdateResponseBody>() {
  /**
   * Empty options make selectName return -1 for every key, so the loop only ever takes the skip
   * branch; e.g. {"status":1} is consumed and discarded.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  public override fun toString(): String = "GeneratedJsonAdapter(${"EmptyUpdateResponseBody"})"

  public override fun fromJson(reader: JsonReader): EmptyUpdateResponseBody {
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Nothing read from the object reaches the result.
    return EmptyUpdateResponseBody()
  }

  public override fun toJson(writer: JsonWriter, value: EmptyUpdateResponseBody?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes {} whatever the value holds.
    writer.beginObject()
    writer.endObject()
  }
}
