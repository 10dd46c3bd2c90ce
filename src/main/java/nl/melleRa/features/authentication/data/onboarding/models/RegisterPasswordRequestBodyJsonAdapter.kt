/*
 * Turns RegisterPasswordRequestBody into a JSON object and back, using the keys "deviceId",
 * "password" and "device". One String adapter serves both text fields and a Device adapter handles
 * the nested object; Moshi supplies both once, when this adapter is built. fromJson accepts the
 * keys in any order and skips unknown ones. It throws if a known key is null or absent. toJson
 * writes all three keys in the same order every time.
 */
package nl.melleRa.features.authentication.data.onboarding.models

import nl.melleRa.core.device.domain.models.Device
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RegisterPasswordRequestBodyJsonAdapter(moshi: Moshi) :
    JsonAdapter<RegisterPasswordRequestBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("deviceId", "password", "device")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "deviceId")
  private val deviceInfoAdapter: JsonAdapter<Device> = moshi.adapter<Device>(Device::class.java,
      emptySet(), "deviceInfo")

  /**
   * The capacity of 49 is the exact length: 21 characters of prefix, 27 for the class name and 1
   * for the closing parenthesis.
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("RegisterPasswordRequestBody").append(')') }

  override fun fromJson(reader: JsonReader): RegisterPasswordRequestBody {
    var deviceId: String? = null
    var password: String? = null
    var deviceInfo: Device? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId",
            "deviceId", reader)
        // A JSON null for "password" throws at once, and the error names both the property and the
        // JSON key.
        1 -> password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password",
            "password", reader)
        2 -> deviceInfo = deviceInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceInfo",
            "device", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"deviceId":"a","device":{}} leaves password null, so missingProperty throws
    // for "password" before deviceInfo is checked.
    return RegisterPasswordRequestBody(
        deviceId = deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader),
        password = password ?: throw Util.missingProperty("password", "password", reader),
        deviceInfo = deviceInfo ?: throw Util.missingProperty("deviceInfo", "device", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RegisterPasswordRequestBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deviceId")
    stringAdapter.toJson(writer, value_.deviceId)
    writer.name("password")
    stringAdapter.toJson(writer, value_.password)
    writer.name("device")
    deviceInfoAdapter.toJson(writer, value_.deviceInfo)
    writer.endObject()
  }
}
