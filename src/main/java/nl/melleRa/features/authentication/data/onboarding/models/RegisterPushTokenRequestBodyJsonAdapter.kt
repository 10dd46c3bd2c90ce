/*
 * Converts RegisterPushTokenRequestBody to and from a JSON object keyed deviceId, gcm and device;
 * the token property travels under the key gcm. A single String adapter from the supplied Moshi
 * reads and writes both text fields, and a Device adapter handles the nested object. fromJson
 * fills nullable locals as keys arrive in any order, ignores unknown keys and requires every field
 * once the object is closed. toJson writes the three keys in fixed order.
 */
package nl.melleRa.features.authentication.data.onboarding.models

import nl.melleRa.core.device.domain.models.Device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RegisterPushTokenRequestBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RegisterPushTokenRequestBody>() {
  /**
   * The position of each key is the number matched in fromJson: 0 deviceId, 1 gcm, 2 device.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("deviceId", "gcm", "device")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "deviceId")

  private val deviceAdapter: JsonAdapter<Device> = moshi.adapter(Device::class.java, emptySet(),
      "deviceInfo")

  /**
   * Capacity 50 is the 21-character prefix, the 28-character type name and one closing
   * parenthesis.
   */
  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("RegisterPushTokenRequestBody").append(')')
  }

  override fun fromJson(reader: JsonReader): RegisterPushTokenRequestBody {
    var deviceId: String? = null
    var token: String? = null
    var deviceInfo: Device? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId", "deviceId", reader)
        // The token is read only from key gcm; a key named token is unknown here and skipped.
        1 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "gcm", reader)
        2 -> deviceInfo = deviceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceInfo", "device", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Consuming the whole value, even a nested object or array, lets the loop continue at
          // the next key.
          reader.skipValue()
        }
      }
    }
    // Closing the object first means missing fields are detected after all input for it has been
    // read.
    reader.endObject()
    // Each local still null means its key never appeared; a body lacking gcm throws naming
    // property token and JSON name gcm.
    return RegisterPushTokenRequestBody(
        deviceId = deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader),
        token = token ?: throw Util.missingProperty("token", "gcm", reader),
        deviceInfo = deviceInfo ?: throw Util.missingProperty("deviceInfo", "device", reader)
        )
  }

  /**
   * A null body throws NullPointerException instead of producing JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: RegisterPushTokenRequestBody?) {
      if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      // Keys go out as deviceId, gcm, device, the same names fromJson expects.
      writer.beginObject()
      writer.name("deviceId")
      stringAdapter.toJson(writer, value_.deviceId)
      writer.name("gcm")
      stringAdapter.toJson(writer, value_.token)
      writer.name("device")
      deviceAdapter.toJson(writer, value_.deviceInfo)
      writer.endObject()
  }
}
