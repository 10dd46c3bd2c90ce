/*
 * Reads and writes AppInfoResponseBody as JSON with the keys canLogin, showUpgradeLink and
 * messages. fromJson records which keys it read in a bit mask. If all three were read, it calls
 * the primary constructor directly. Otherwise it passes the mask to the Kotlin default-arguments
 * constructor, found once by reflection and cached in constructorRef, so each missing key falls
 * back to its declared default. toJson always writes all three keys.
 */
package nl.melleRa.core.data.appInfo.models

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AppInfoResponseBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AppInfoResponseBody>() {
    /**
     * The positions here (0, 1, 2) are the cases in fromJson and also the bit each one clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("canLogin", "showUpgradeLink", "messages")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "canLogin")

    private val messagesAdapter: JsonAdapter<List<AppMessage>> = moshi.adapter(Types.newParameterizedType(List::class.java, AppMessage::class.java), emptySet(),
        "messages")

    /**
     * Volatile makes a constructor cached by one thread visible to others. Two threads racing may
     * both look it up, which only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<AppInfoResponseBody>? = null

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("AppInfoResponseBody").append(')')
    }

    override fun fromJson(reader: JsonReader): AppInfoResponseBody {
        // These starting values only matter on the direct path. On the reflective path, a set bit
        // makes the constructor ignore the passed value.
        var canLogin: Boolean? = false
        var showUpgradeLink: Boolean? = false
        var messages: List<AppMessage>? = null
        // A cleared bit marks a property that was read; set bits fall back to their defaults.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    canLogin = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("canLogin",
                        "canLogin", reader)
                    // Clears bit 0 (canLogin). Bits 1 and 2 are cleared the same way for the other
                    // two keys.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    showUpgradeLink = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("showUpgradeLink", "showUpgradeLink", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    messages = messagesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messages",
                        "messages", reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 means bits 0–2 are all cleared, so every key was present and no defaults are
        // needed.
        if (mask == 0xfffffff8.toInt()) {
            return AppInfoResponseBody(
                canLogin = canLogin as Boolean,
                showUpgradeLink = showUpgradeLink as Boolean,
                messages = messages as List<AppMessage>
            )
        }
        // Looks up the synthetic constructor (boolean, boolean, List, int mask, marker) that
        // Kotlin emits for default arguments.
        val localConstructor: Constructor<AppInfoResponseBody> = this.constructorRef
            ?: AppInfoResponseBody::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Example: {"canLogin":true} leaves mask 0xfffffffe. Bits 1 and 2 are still set, so
        // showUpgradeLink becomes false and the null messages is replaced by an empty list.
        return localConstructor.newInstance(canLogin, showUpgradeLink, messages, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: AppInfoResponseBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("canLogin")
        booleanAdapter.toJson(writer, value.canLogin)
        writer.name("showUpgradeLink")
        booleanAdapter.toJson(writer, value.showUpgradeLink)
        writer.name("messages")
        messagesAdapter.toJson(writer, value.messages)
        writer.endObject()
    }
}
