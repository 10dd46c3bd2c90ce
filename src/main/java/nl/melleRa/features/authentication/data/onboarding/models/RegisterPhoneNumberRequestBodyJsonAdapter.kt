/*
 * Converts RegisterPhoneNumberRequestBody to and from a JSON object keyed deviceId, phonenumber
 * and device, so two keys differ from the property names. One String adapter from the supplied
 * Moshi serves both text fields, and a Device adapter handles the nested object. fromJson gathers
 * values into nullable locals in any key order and builds the body only after the closing brace.
 * toJson writes the same three keys in a fixed order.
 */
package nl.melleRa.features.authentication.data.onboarding.models

import nl.melleRa.core.device.domain.models.Device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RegisterPhoneNumberRequestBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RegisterPhoneNumberRequestBody>() {
  /**
   * The index of each key here is the branch number in fromJson (0 deviceId, 1 phonenumber, 2
   * device), so reordering this list means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("deviceId", "phonenumber", "device")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "deviceId")

  private val deviceAdapter: JsonAdapter<Device> = moshi.adapter(Device::class.java, emptySet(),
      "deviceInfo")

  /**
   * Capacity 52 is exact: the 21-character prefix, the 30-character type name and the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("RegisterPhoneNumberRequestBody").append(')')
  }

  /**
   * A repeated key overwrites the earlier value, and an explicit JSON null for a known key throws
   * a JsonDataException at once instead of counting as absent.
   */
  override fun fromJson(reader: JsonReader): RegisterPhoneNumberRequestBody {
    var deviceId: String? = null
    var phoneNumber: String? = null
    var deviceInfo: Device? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the matched index into options, or -1 for any other key, for example a
      // camel-case phoneNumber key, which is then ignored.
      when (reader.selectName(options)) {
        0 -> deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId", "deviceId", reader)
        1 -> phoneNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phoneNumber", "phonenumber", reader)
        2 -> deviceInfo = deviceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceInfo", "device", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The name and its whole value, nested objects included, must both be consumed so the
          // next hasNext sees the following key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null and throws here; a body with only deviceId
    // and phonenumber fails on deviceInfo, reported under JSON name device.
    return RegisterPhoneNumberRequestBody(
        deviceId = deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader),
        phoneNumber = phoneNumber ?: throw Util.missingProperty("phoneNumber", "phonenumber", reader),
        deviceInfo = deviceInfo ?: throw Util.missingProperty("deviceInfo", "device", reader)
        )
  }

  /**
   * A null body is rejected rather than written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: RegisterPhoneNumberRequestBody?) {
      if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      // Keys are written with the same spellings fromJson accepts, so this adapter can read back
      // its own output.
      writer.beginObject()
      writer.name("deviceId")
      stringAdapter.toJson(writer, value_.deviceId)
      writer.name("phonenumber")
      stringAdapter.toJson(writer, value_.phoneNumber)
      writer.name("device")
      deviceAdapter.toJson(writer, value_.deviceInfo)
      writer.endObject()
  }
}
