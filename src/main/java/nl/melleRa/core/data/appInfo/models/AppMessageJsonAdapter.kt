/*
 * Reads and writes AppMessage as a JSON object with "status" and "message". fromJson accepts null
 * for status but not for message. It clears one mask bit per key read and builds the object
 * directly when both keys are present. Otherwise it uses the cached reflective default-arguments
 * constructor, so absent keys take their defaults.
 */
package nl.melleRa.core.data.appInfo.models

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AppMessageJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AppMessage>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status", "message")

    /**
     * The boxed Int type gives a nullable adapter, so a JSON null status is accepted.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "status")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "message")

    @Volatile
    private var constructorRef: Constructor<AppMessage>? = null

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("AppMessage").append(')')
    }

    override fun fromJson(reader: JsonReader): AppMessage {
        var status: Int? = null
        var message: String? = null
        // A cleared bit marks a property that was read; set bits fall back to their defaults.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null still clears the bit. It stores null, which equals the
                    // default anyway.
                    status = integerAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    // Unlike status, a null message is an error, since the property is a non-null
                    // String.
                    message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
                        "message", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means bits 0 and 1 are both cleared, so both keys were read.
        if (mask == 0xfffffffc.toInt()) {
            return AppMessage(
                status = status,
                message = message as String
            )
        }
        // The constructor is (Integer, String, int mask, marker), matching the default-arguments
        // form of AppMessage.
        val localConstructor: Constructor<AppMessage> = this.constructorRef
            ?: AppMessage::class.java.getDeclaredConstructor(Int::class.javaObjectType, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Example: {"status":5} leaves mask 0xfffffffe. Bit 1 stays set, so message becomes ""
        // even though null is passed.
        return localConstructor.newInstance(status, message, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: AppMessage?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        // A null status is written through the writer's null handling; whether the key appears
        // depends on its serializeNulls setting.
        integerAdapter.toJson(writer, value.status)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.endObject()
    }
}
