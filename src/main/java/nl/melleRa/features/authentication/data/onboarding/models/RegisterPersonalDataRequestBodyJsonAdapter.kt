/*
 * Serializes RegisterPersonalDataRequestBody to a flat JSON object with five string keys and a
 * nested "device" object, and parses that shape back. fromJson walks the keys in whatever order
 * they come and stores each value in a nullable local. It builds the body only after endObject, so
 * a missing key is detected only once the whole object has been read. A single String adapter
 * handles all five text fields, and the Device adapter handles the nested object. toJson writes
 * all six keys in declaration order.
 */
package nl.melleRa.features.authentication.data.onboarding.models

import nl.melleRa.core.device.domain.models.Device
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RegisterPersonalDataRequestBodyJsonAdapter(moshi: Moshi) :
    JsonAdapter<RegisterPersonalDataRequestBody>() {
  /**
   * Indices 0 to 5 follow this order: "lastNamePrefix" is 2 and "device" is 5, which matches the
   * when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("deviceId", "firstName", "lastNamePrefix",
      "lastName", "birthDate", "device")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "deviceId")
  private val deviceInfoAdapter: JsonAdapter<Device> = moshi.adapter<Device>(Device::class.java,
      emptySet(), "deviceInfo")

  /**
   * The capacity of 53 is the exact length of the result: 21 characters of prefix, 31 for the
   * class name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("RegisterPersonalDataRequestBody").append(')') }

  override fun fromJson(reader: JsonReader): RegisterPersonalDataRequestBody {
    var deviceId: String? = null
    var firstName: String? = null
    var lastNamePrefix: String? = null
    var lastName: String? = null
    var birthDate: String? = null
    var deviceInfo: Device? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId",
            "deviceId", reader)
        1 -> firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName",
            "firstName", reader)
        2 -> lastNamePrefix = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastNamePrefix"
            , "lastNamePrefix", reader)
        3 -> lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName",
            "lastName", reader)
        // birthDate is taken as any string; this adapter checks no date format.
        4 -> birthDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("birthDate",
            "birthDate", reader)
        5 -> deviceInfo = deviceInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceInfo",
            "device", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run in argument order, so if both firstName and birthDate are absent, the error
    // names firstName.
    return RegisterPersonalDataRequestBody(
        deviceId = deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader),
        firstName = firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
        lastNamePrefix = lastNamePrefix ?: throw Util.missingProperty("lastNamePrefix", "lastNamePrefix",
            reader),
        lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
        birthDate = birthDate ?: throw Util.missingProperty("birthDate", "birthDate", reader),
        deviceInfo = deviceInfo ?: throw Util.missingProperty("deviceInfo", "device", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RegisterPersonalDataRequestBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deviceId")
    stringAdapter.toJson(writer, value_.deviceId)
    writer.name("firstName")
    stringAdapter.toJson(writer, value_.firstName)
    writer.name("lastNamePrefix")
    stringAdapter.toJson(writer, value_.lastNamePrefix)
    writer.name("lastName")
    stringAdapter.toJson(writer, value_.lastName)
    writer.name("birthDate")
    stringAdapter.toJson(writer, value_.birthDate)
    // The property deviceInfo goes out under the key "device", the same name fromJson expects.
    writer.name("device")
    deviceInfoAdapter.toJson(writer, value_.deviceInfo)
    writer.endObject()
  }
}
