/*
 * Converts VerifySmsTokenRequestBody to and from a JSON object whose keys are deviceId, smstoken
 * and device. The Kotlin property smsToken maps to the lowercase key smstoken. Writing emits every
 * key in a fixed order. Reading collects the values in any order and constructs the body only
 * after the closing brace, once every field has been seen.
 */
package nl.melleRa.features.authentication.data.onboarding.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import nl.melleRa.core.device.domain.models.Device

class VerifySmsTokenRequestBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<VerifySmsTokenRequestBody>() {
  /**
   * selectName returns these positions, so the order must stay in step with the when branches: 0
   * is deviceId, 1 is smstoken and 2 is device.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("deviceId", "smstoken", "device")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "deviceId")

  private val deviceAdapter: JsonAdapter<Device> = moshi.adapter(Device::class.java, emptySet(),
      "deviceInfo")

  override fun toJson(writer: JsonWriter, value_: VerifySmsTokenRequestBody?) {
    if (value_ == null) {
      // Writing a null body fails instead of producing JSON null; the message names the nullSafe
      // wrapper for that case.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deviceId")
    stringAdapter.toJson(writer, value_.deviceId)
    writer.name("smstoken")
    stringAdapter.toJson(writer, value_.smsToken)
    writer.name("device")
    deviceAdapter.toJson(writer, value_.deviceInfo)
    writer.endObject()
  }

  /**
   * A JSON null for any key throws immediately with both the property name and the JSON name.
   * Repeated keys overwrite earlier values, and a missing key is reported by missingProperty after
   * endObject.
   */
  override fun fromJson(reader: JsonReader): VerifySmsTokenRequestBody {
    var deviceId: String? = null
    var smsToken: String? = null
    var deviceInfo: Device? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId",
            "deviceId", reader)
        1 -> smsToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("smsToken",
            "smstoken", reader)
        2 -> deviceInfo = deviceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceInfo",
            "device", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return VerifySmsTokenRequestBody(
        deviceId = deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader),
        smsToken = smsToken ?: throw Util.missingProperty("smsToken", "smstoken", reader),
        deviceInfo = deviceInfo ?: throw Util.missingProperty("deviceInfo", "device", reader)
    )
  }

  /**
   * 47 equals 21 characters of prefix, 25 for the class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("VerifySmsTokenRequestBody").append(')') }
}
