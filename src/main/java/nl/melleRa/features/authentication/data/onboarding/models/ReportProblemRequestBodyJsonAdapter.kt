/*
 * Converts ReportProblemRequestBody to and from a six-key JSON object in which email, phoneNumber
 * and deviceInfo travel as emailaddress, phonenumber and device. One String adapter from the
 * supplied Moshi handles all five text fields and a Device adapter handles the nested object.
 * fromJson reads keys in any order into nullable locals, skips unknown keys, and after the closing
 * brace requires every field, throwing on the first one absent. toJson writes all six keys in a
 * fixed order.
 */
package nl.melleRa.features.authentication.data.onboarding.models

import nl.melleRa.core.device.domain.models.Device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReportProblemRequestBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ReportProblemRequestBody>() {
  /**
   * Index in this list is the branch number in fromJson: 0 emailaddress, 1 phonenumber, 2 name, 3
   * message, 4 deviceId, 5 device; adding or reordering keys means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("emailaddress", "phonenumber", "name",
      "message", "deviceId", "device")

  /**
   * Shared by email, phoneNumber, name, message and deviceId for both reading and writing.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "email")

  private val deviceAdapter: JsonAdapter<Device> = moshi.adapter(Device::class.java, emptySet(),
      "deviceInfo")

  /**
   * Capacity 46 is the 21-character prefix, the 24-character type name and the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("ReportProblemRequestBody").append(')')
  }

  /**
   * Each local starts null and is set when its key is read; a repeated key overwrites, and a JSON
   * null for any known key throws immediately.
   */
  override fun fromJson(reader: JsonReader): ReportProblemRequestBody {
    var email: String? = null
    var phoneNumber: String? = null
    var name: String? = null
    var message: String? = null
    var deviceId: String? = null
    var deviceInfo: Device? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key spelled like the property, such as email, does not match emailaddress, so it returns
      // -1 and the field stays unset.
      when (reader.selectName(options)) {
        0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "emailaddress", reader)
        1 -> phoneNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phoneNumber", "phonenumber", reader)
        2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        3 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
        4 -> deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId", "deviceId", reader)
        // The nested device object is delegated whole to the Device adapter, which consumes it
        // before the loop continues.
        5 -> deviceInfo = deviceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceInfo", "device", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both name and value keeps unknown keys from ever failing the parse.
          reader.skipValue()
        }
      }
    }
    // The object is closed before the required checks, so input for the whole object is consumed
    // before any missing-field error.
    reader.endObject()
    // Checks run in constructor argument order, so with both emailaddress and message absent the
    // error names email, the first one checked.
    return ReportProblemRequestBody(
        email = email ?: throw Util.missingProperty("email", "emailaddress", reader),
        phoneNumber = phoneNumber ?: throw Util.missingProperty("phoneNumber", "phonenumber", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader),
        deviceId = deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader),
        deviceInfo = deviceInfo ?: throw Util.missingProperty("deviceInfo", "device", reader)
    )
  }

  /**
   * A null body throws NullPointerException; nullable use requires wrapping the adapter with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: ReportProblemRequestBody?):
      Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are emitted in the same order and spelling as the options list, so the output can be
    // read back by fromJson.
    writer.beginObject()
    writer.name("emailaddress")
    stringAdapter.toJson(writer, value_.email)
    writer.name("phonenumber")
    stringAdapter.toJson(writer, value_.phoneNumber)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("deviceId")
    stringAdapter.toJson(writer, value_.deviceId)
    writer.name("device")
    deviceAdapter.toJson(writer, value_.deviceInfo)
    writer.endObject()
  }
}
