/*
 * Serializes GetStateOfUserDataRequestBody as a JSON object holding a "deviceId" string and a
 * nested "device" object, with the Device value handled by whatever adapter the supplied Moshi
 * provides. Both keys are mandatory in fromJson, and the property named deviceInfo travels under
 * the JSON key "device" in both directions.
 */
package nl.melleRa.features.authentication.data.onboarding.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import nl.melleRa.core.device.domain.models.Device

class GetStateOfUserDataRequestBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetStateOfUserDataRequestBody>() {
    /**
     * The order of names sets the selectName result: 0 is "deviceId", 1 is "device", and unmatched
     * keys give -1.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("deviceId", "device")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "deviceId")

    private val deviceAdapter: JsonAdapter<Device> =
        moshi.adapter(Device::class.java, emptySet(), "deviceInfo")

    override fun fromJson(reader: JsonReader): GetStateOfUserDataRequestBody {
        var deviceId: String? = null
        var deviceInfo: Device? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The String adapter may yield null for a JSON null, so that case becomes an error
                // naming the property, the key and the reader path.
                0 -> deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "deviceId", "deviceId", reader
                )
                1 -> deviceInfo = deviceAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "deviceInfo", "device", reader
                )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With {"deviceId":"x"} the loop ends cleanly, but this step throws missingProperty for
        // deviceInfo, reported under the key "device".
        return GetStateOfUserDataRequestBody(
            deviceId = deviceId ?: throw Util.missingProperty(
                "deviceId", "deviceId", reader
            ),
            deviceInfo = deviceInfo ?: throw Util.missingProperty("deviceInfo", "device", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: GetStateOfUserDataRequestBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deviceId")
        stringAdapter.toJson(writer, value.deviceId)
        writer.name("device")
        deviceAdapter.toJson(writer, value.deviceInfo)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(GetStateOfUserDataRequestBody)"
}
