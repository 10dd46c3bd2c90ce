/*
 * Reads and writes a ForgotAuthenticationRequestBody as a JSON object whose keys are "deviceId"
 * and "device", handing each value to an adapter obtained from the given Moshi. fromJson consumes
 * the whole object before building the body, so key order in the input does not matter, while
 * toJson always writes deviceId first.
 */
package nl.melleRa.features.authentication.data.onboarding.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import nl.melleRa.core.device.domain.models.Device

class ForgotAuthenticationRequestBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ForgotAuthenticationRequestBody>() {
    /**
     * Index order matters here: selectName returns 0 for "deviceId", 1 for "device" and -1 for any
     * other key.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("deviceId", "device")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "deviceId")

    private val deviceAdapter: JsonAdapter<Device> =
        moshi.adapter(Device::class.java, emptySet(), "deviceInfo")

    override fun fromJson(reader: JsonReader): ForgotAuthenticationRequestBody {
        var deviceId: String? = null
        var deviceInfo: Device? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here at once. A repeated key simply overwrites the
                // value read earlier.
                0 -> deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "deviceId", "deviceId", reader
                )
                1 -> deviceInfo = deviceAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "deviceInfo", "device", reader
                )
                -1 -> {
                    // On -1, selectName leaves the unknown name unread, so both the name and its
                    // value are skipped to keep the reader aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared is reported only after endObject. For {}, the deviceId check
        // runs first, so that is the property named in the error.
        return ForgotAuthenticationRequestBody(
            deviceId = deviceId ?: throw Util.missingProperty(
                "deviceId", "deviceId", reader
            ),
            deviceInfo = deviceInfo ?: throw Util.missingProperty("deviceInfo", "device", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ForgotAuthenticationRequestBody?) {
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
        "GeneratedJsonAdapter(ForgotAuthenticationRequestBody)"
}
