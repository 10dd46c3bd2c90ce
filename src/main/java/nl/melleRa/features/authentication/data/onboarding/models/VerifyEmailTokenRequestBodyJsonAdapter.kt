/*
 * Moshi adapter for VerifyEmailTokenRequestBody using the JSON keys deviceId, emailtoken and
 * device. fromJson rejects an explicit null at once and reports any key still missing once the
 * object ends. toJson writes the three keys in that order. emailToken has no adapter of its own
 * and goes through the String adapter also used for deviceId.
 */
package nl.melleRa.features.authentication.data.onboarding.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import nl.melleRa.core.device.domain.models.Device

class VerifyEmailTokenRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<VerifyEmailTokenRequestBody>() {
  /**
   * The key is the lowercase emailtoken, unlike the property name emailToken, and the property
   * deviceInfo maps to device.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("deviceId", "emailtoken", "device")

  private val deviceIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "deviceId")

  private val deviceInfoAdapter: JsonAdapter<Device> = moshi.adapter(Device::class.java,
      emptySet(), "deviceInfo")

  override fun fromJson(reader: JsonReader): VerifyEmailTokenRequestBody {
    var deviceId: String? = null
    var emailToken: String? = null
    var deviceInfo: Device? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> deviceId = deviceIdAdapter.fromJson(reader) ?: throw unexpectedNull("deviceId",
            "deviceId", reader)
        // An explicit null here fails with unexpectedNull naming emailtoken, while an absent key
        // fails later with missingProperty.
        1 -> emailToken = deviceIdAdapter.fromJson(reader) ?: throw unexpectedNull("emailToken",
            "emailtoken", reader)
        2 -> deviceInfo = deviceInfoAdapter.fromJson(reader) ?: throw unexpectedNull("deviceInfo",
            "device", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All three properties are required: for example, a body with only deviceId and device throws
    // missingProperty for emailToken.
    return VerifyEmailTokenRequestBody(
        deviceId = deviceId ?: throw missingProperty("deviceId", "deviceId", reader),
        emailToken = emailToken ?: throw missingProperty("emailToken", "emailtoken", reader),
        deviceInfo = deviceInfo ?: throw missingProperty("deviceInfo", "device", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: VerifyEmailTokenRequestBody?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deviceId")
    deviceIdAdapter.toJson(writer, value.deviceId)
    // The written key must match the name in the read list, so that a round trip keeps the token.
    writer.name("emailtoken")
    deviceIdAdapter.toJson(writer, value.emailToken)
    writer.name("device")
    deviceInfoAdapter.toJson(writer, value.deviceInfo)
    writer.endObject()
  }

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("VerifyEmailTokenRequestBody").append(')')
    }
}
