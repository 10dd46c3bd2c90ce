/*
 * Reads and writes RegisterOrganizationRequestBody as a JSON object keyed "deviceId",
 * "organizationId" and "device". fromJson matches each key against options and decodes its value
 * with the String, Long or Device adapter. It holds each value in a nullable local until the
 * object ends, and only then builds the body, failing if any key was missing. toJson writes the
 * same three keys in a fixed order and rejects a null body.
 */
package nl.melleRa.features.authentication.data.onboarding.models

import nl.melleRa.core.device.domain.models.Device
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RegisterOrganizationRequestBodyJsonAdapter(moshi: Moshi) :
    JsonAdapter<RegisterOrganizationRequestBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("deviceId", "organizationId", "device")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "deviceId")
  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java,
      emptySet(), "organizationId")
  private val deviceInfoAdapter: JsonAdapter<Device> = moshi.adapter<Device>(Device::class.java,
      emptySet(), "deviceInfo")

  /**
   * The capacity of 53 is the exact length: 21 characters of prefix, 31 of class name and 1 for
   * the parenthesis.
   */
  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("RegisterOrganizationRequestBody").append(')') }

  override fun fromJson(reader: JsonReader): RegisterOrganizationRequestBody {
    var deviceId: String? = null
    // The boxed Long? lets null mean the key has not been seen yet; a JSON null value throws at
    // once instead of landing here.
    var organizationId: Long? = null
    var deviceInfo: Device? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId",
            "deviceId", reader)
        1 -> organizationId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("organizationId",
            "organizationId", reader)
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
    return RegisterOrganizationRequestBody(
        deviceId = deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader),
        organizationId = organizationId ?: throw Util.missingProperty("organizationId", "organizationId",
            reader),
        deviceInfo = deviceInfo ?: throw Util.missingProperty("deviceInfo", "device", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RegisterOrganizationRequestBody?) {
    // Unless the adapter is wrapped with nullSafe(), a null body fails here before anything is
    // written to writer.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deviceId")
    stringAdapter.toJson(writer, value_.deviceId)
    writer.name("organizationId")
    longAdapter.toJson(writer, value_.organizationId)
    writer.name("device")
    deviceInfoAdapter.toJson(writer, value_.deviceInfo)
    writer.endObject()
  }
}
