/*
 * Reads and writes SecureRequestBody as a JSON object with the string fields "info" and "payload"
 * through Moshi. fromJson walks the object's keys and maps each one to an index through the
 * options list. It reads the matching values with a single String adapter and builds the body only
 * after the object has ended. Both fields are required, so a JSON null or an absent key throws,
 * while unknown keys are skipped. toJson writes both fields in a fixed order and rejects a null
 * body.
 */
package nl.melleRa.core.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SecureRequestBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SecureRequestBody>() {
    /**
     * selectName returns 0 for "info", 1 for "payload" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("info", "payload")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "info")
    override fun toString(): String = "GeneratedJsonAdapter(" + "SecureRequestBody" + ")"

    override fun fromJson(reader: JsonReader): SecureRequestBody {
        var info: String? = null
        var payload: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    info =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "info",
                            "info", reader
                        )

                1 ->
                    payload =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "payload",
                            "payload",
                            reader
                        )

                -1 -> {
                    // Consuming both the name and its value lets the loop continue, so
                    // {"info":"a","x":1,"payload":"b"} still yields info "a" and payload "b".
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its variable null, and missingProperty is thrown here.
        return SecureRequestBody(
            info = info ?: throw Util.missingProperty(
                "info",
                "info",
                reader
            ),
            payload = payload ?: throw Util.missingProperty("payload", "payload", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SecureRequestBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("info")
        stringAdapter.toJson(writer, value_.info)

        writer.name("payload")
        stringAdapter.toJson(writer, value_.payload)
        writer.endObject()
    }
}
