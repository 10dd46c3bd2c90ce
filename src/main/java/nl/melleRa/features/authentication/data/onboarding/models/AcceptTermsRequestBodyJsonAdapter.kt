/*
 * Serializes AcceptTermsRequestBody to a JSON object with keys deviceId, termsId and device, and
 * parses the same shape back. All three fields are required. fromJson rejects a JSON null for any
 * of them while reading, and throws missingProperty for any key still absent once the object
 * closes. The nested device details go through whatever adapter Moshi supplies for Device.
 */
package nl.melleRa.features.authentication.data.onboarding.models

import nl.melleRa.core.device.domain.models.Device
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AcceptTermsRequestBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AcceptTermsRequestBody>() {
  /**
   * The positions here are the selectName indices 0, 1 and 2 used by the when branches below. Any
   * reordering must update those branches. device is the JSON name of the deviceInfo property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("deviceId", "termsId", "device")
  private val deviceIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "deviceId")
  private val termsIdAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "termsId")
  private val deviceInfoAdapter: JsonAdapter<Device> = moshi.adapter(Device::class.java, emptySet(), "deviceInfo")

  override fun toString(): String = "GeneratedJsonAdapter(${"AcceptTermsRequestBody"})"

  override fun fromJson(reader: JsonReader): AcceptTermsRequestBody {
    var _reader: JsonReader = reader
    var deviceId: String? = null
    var termsId: Int? = null
    var deviceInfo: Device? = null
    _reader.beginObject()
    while (_reader.hasNext()) {
      when (_reader.selectName(options)) {
        0 -> deviceId = deviceIdAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("deviceId",
            "deviceId", _reader)
        1 -> termsId = termsIdAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("termsId",
            "termsId", _reader)
        2 -> deviceInfo = deviceInfoAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("deviceInfo",
            "device", _reader)
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          _reader.skipValue()
        }
      }
    }
    _reader.endObject()
    // Example: {"deviceId":"a","termsId":3} passes the loop, but here it throws missingProperty
    // for deviceInfo, reporting the JSON key device.
    return AcceptTermsRequestBody(
        deviceId = deviceId ?: throw Util.missingProperty("deviceId", "deviceId", _reader),
        termsId = termsId ?: throw Util.missingProperty("termsId", "termsId", _reader),
        deviceInfo = deviceInfo ?: throw Util.missingProperty("deviceInfo", "device", _reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: AcceptTermsRequestBody?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Keys are always written in this fixed order, whatever order they were read in.
    writer.beginObject()
    writer.name("deviceId")
    deviceIdAdapter.toJson(writer, value.deviceId)
    writer.name("termsId")
    termsIdAdapter.toJson(writer, value.termsId)
    writer.name("device")
    deviceInfoAdapter.toJson(writer, value.deviceInfo)
    writer.endObject()
  }
}
