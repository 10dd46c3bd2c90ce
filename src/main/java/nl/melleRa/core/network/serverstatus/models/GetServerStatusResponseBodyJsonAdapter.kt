/*
 * Converts GetServerStatusResponseBody to and from a JSON object whose only known key is
 * app_storing. fromJson walks the object's keys, stores the boolean when the key matches and skips
 * any other key. After the object closes it builds the body, or throws if the key never appeared.
 * toJson writes the same single key back.
 */
package nl.melleRa.core.network.serverstatus.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetServerStatusResponseBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetServerStatusResponseBody>() {
  /**
   * Index 0 from selectName means this name; the JSON key is snake_case while the Kotlin property
   * is appStoring.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("app_storing")
  private val appStoringAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "appStoring")

  override fun toString(): String = "GeneratedJsonAdapter(${"GetServerStatusResponseBody"})"

  override fun fromJson(reader: JsonReader): GetServerStatusResponseBody {
    var _reader: JsonReader = reader
    var appStoring: Boolean? = null
    _reader.beginObject()
    while (_reader.hasNext()) {
      when (_reader.selectName(options)) {
        0 -> appStoring = appStoringAdapter.fromJson(_reader)
            ?: throw Util.unexpectedNull("appStoring", "app_storing", _reader)
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          _reader.skipValue()
        }
      }
    }
    _reader.endObject()
    // An absent key throws missingProperty here; an explicit null for app_storing has already been
    // rejected inside the loop.
    return GetServerStatusResponseBody(
        appStoring = appStoring ?:
            throw Util.missingProperty("appStoring", "app_storing", _reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: GetServerStatusResponseBody?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("app_storing")
    appStoringAdapter.toJson(writer, value.appStoring)
    writer.endObject()
  }
}
