/*
 * Converts GetLatestTermsRequestBody to and from a JSON object with the keys deviceId, termsId and
 * device, the last holding the deviceInfo property. Each value goes through an adapter obtained
 * from Moshi at construction. fromJson accepts the keys in any order and skips unknown ones. It
 * throws if any of the three is null or absent. toJson writes the three keys in a fixed order.
 */
package nl.melleRa.features.authentication.data.user.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import nl.melleRa.core.device.domain.models.Device

public class GetLatestTermsRequestBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GetLatestTermsRequestBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("deviceId", "termsId", "device")

  private val deviceIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "deviceId")

  /**
   * Int::class.java is the primitive int class, whose Moshi adapter reads the value with nextInt,
   * so a fractional number such as 2.5 is rejected.
   */
  private val termsIdAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "termsId")

  /**
   * The label is the property name deviceInfo, while the JSON key in options is device.
   */
  private val deviceInfoAdapter: JsonAdapter<Device> = moshi.adapter(Device::class.java, emptySet(),
      "deviceInfo")

  public override fun toString(): String = "GeneratedJsonAdapter(${"GetLatestTermsRequestBody"})"

  public override fun fromJson(reader: JsonReader): GetLatestTermsRequestBody {
    var deviceId: String? = null
    var termsId: Int? = null
    var deviceInfo: Device? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> deviceId = deviceIdAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("deviceId", "deviceId", reader)

        1 -> termsId = termsIdAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("termsId", "termsId", reader)

        // The error helpers take the property name first and the JSON key second, here deviceInfo
        // and device.
        2 -> deviceInfo = deviceInfoAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("deviceInfo", "device", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are detected only after endObject; e.g. an object with just deviceId and device
    // throws for termsId.
    return GetLatestTermsRequestBody(
        deviceId = deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader),
        termsId = termsId ?: throw Util.missingProperty("termsId", "termsId", reader),
        deviceInfo = deviceInfo ?: throw Util.missingProperty("deviceInfo", "device", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: GetLatestTermsRequestBody?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deviceId")
    deviceIdAdapter.toJson(writer, value.deviceId)
    writer.name("termsId")
    termsIdAdapter.toJson(writer, value.termsId)
    writer.name("device")
    // deviceInfo is written under the key device, matching what fromJson reads.
    deviceInfoAdapter.toJson(writer, value.deviceInfo)
    writer.endObject()
  }
}
