/*
 * Converts RegisterEmailRequestBody to and from a JSON object with the keys "deviceId",
 * "emailaddress" and "device", so the Kotlin properties email and deviceInfo travel under
 * different JSON names. fromJson reads the keys in any order and stores each value in a nullable
 * local. It builds the body only after the object closes. toJson writes the three keys in a fixed
 * order through the same two child adapters, which Moshi supplies once at construction.
 */
package nl.melleRa.features.authentication.data.onboarding.models

import nl.melleRa.core.device.domain.models.Device
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RegisterEmailRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<RegisterEmailRequestBody>() {
  /**
   * A key's position in this list is the index selectName returns, so "emailaddress" yields 1, and
   * the when branches below must keep the same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("deviceId", "emailaddress", "device")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "deviceId")
  private val deviceInfoAdapter: JsonAdapter<Device> = moshi.adapter<Device>(Device::class.java,
      emptySet(), "deviceInfo")

  /**
   * The capacity of 46 is the exact length of the result: 21 characters of prefix, 24 of class
   * name and 1 closing parenthesis.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("RegisterEmailRequestBody").append(')')
  }

  override fun fromJson(reader: JsonReader): RegisterEmailRequestBody {
    var deviceId: String? = null
    var email: String? = null
    var deviceInfo: Device? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId",
            "deviceId", reader)
        1 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "emailaddress",
            reader)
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
    // A key that never appeared leaves its variable null and throws here, while a key given twice
    // keeps only its last value.
    return RegisterEmailRequestBody(
        deviceId = deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader),
        email = email ?: throw Util.missingProperty("email", "emailaddress", reader),
        deviceInfo = deviceInfo ?: throw Util.missingProperty("deviceInfo", "device", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RegisterEmailRequestBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deviceId")
    stringAdapter.toJson(writer, value_.deviceId)
    writer.name("emailaddress")
    stringAdapter.toJson(writer, value_.email)
    writer.name("device")
    deviceInfoAdapter.toJson(writer, value_.deviceInfo)
    writer.endObject()
  }
}
