/*
 * Converts VerifyPinCodeRequestBody to and from a JSON object with the keys deviceId, pincode and
 * device. Each value is handed to an adapter that is fetched from the Moshi instance when this
 * adapter is constructed. Writing always emits all three keys in a fixed order. Reading accepts
 * the keys in any order, skips names it does not know, and builds the body only after the object
 * is closed and all three values are present.
 */
package nl.melleRa.features.authentication.data.onboarding.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import nl.melleRa.core.device.domain.models.Device

class VerifyPinCodeRequestBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<VerifyPinCodeRequestBody>() {
  /**
   * The index order here is what selectName returns, and it must match the branches in fromJson: 0
   * is deviceId, 1 is the lowercase pincode key and 2 is device.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("deviceId", "pincode", "device")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "deviceId")

  private val deviceAdapter: JsonAdapter<Device> = moshi.adapter(Device::class.java, emptySet(),
      "deviceInfo")

  override fun toJson(writer: JsonWriter, value_: VerifyPinCodeRequestBody?) {
    if (value_ == null) {
      // A null top-level value is rejected here instead of being written as JSON null, so nullable
      // callers need the nullSafe wrapper named in the message.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deviceId")
    stringAdapter.toJson(writer, value_.deviceId)
    writer.name("pincode")
    stringAdapter.toJson(writer, value_.pinCode)
    writer.name("device")
    deviceAdapter.toJson(writer, value_.deviceInfo)
    writer.endObject()
  }

  /**
   * If a key appears twice, its last value wins. An explicit JSON null throws at once. An absent
   * key throws only after endObject, when the constructor arguments are checked.
   */
  override fun fromJson(reader: JsonReader): VerifyPinCodeRequestBody {
    var deviceId: String? = null
    var pinCode: String? = null
    var deviceInfo: Device? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId",
            "deviceId", reader)
        1 -> pinCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pinCode",
            "pincode", reader)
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
    return VerifyPinCodeRequestBody(
        deviceId = deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader),
        pinCode = pinCode ?: throw Util.missingProperty("pinCode", "pincode", reader),
        deviceInfo = deviceInfo ?: throw Util.missingProperty("deviceInfo", "device", reader)
    )
  }

  /**
   * The capacity of 46 is the exact length: 21 for the prefix, 24 for the class name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("VerifyPinCodeRequestBody").append(')') }
}
