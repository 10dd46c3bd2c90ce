/*
 * Reads and writes ConversationsRequestBody as a JSON object with one key,
 * includeArchivedConversations. fromJson records in a bit mask whether that key appeared. When it
 * did not, fromJson builds the body through Kotlin's default-arguments constructor, found by
 * reflection and cached in constructorRef; otherwise it calls the plain constructor. toJson always
 * writes the key.
 */
package nl.melleRa.features.conversations.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ConversationsRequestBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConversationsRequestBody>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("includeArchivedConversations")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "includeArchivedConversations")

    @Volatile
    private var constructorRef: Constructor<ConversationsRequestBody>? = null

    override fun fromJson(reader: JsonReader): ConversationsRequestBody {
        var includeArchivedConversations: Boolean = false
        // Every bit set means every parameter still takes its declared default; bit 0 belongs to
        // includeArchivedConversations.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for this key throws instead of falling back to false, and a
                    // repeated key overwrites the earlier value.
                    includeArchivedConversations = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull(
                                "includeArchivedConversations",
                                "includeArchivedConversations",
                                reader
                            )
                    // Clearing bit 0 turns -1 into -2 (0xfffffffe), which marks the value as
                    // supplied.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {} leaves mask0 at -1, so the reflective path runs and the declared default
        // wins over the local false. {"includeArchivedConversations":true} gives -2 and the plain
        // constructor.
        return if (mask0 != 0xfffffffe.toInt()) {
            @Suppress("LocalVariableName")
            val localConstructorRef = constructorRef
            (
                    if (localConstructorRef == null) {
                        @Suppress("UNCHECKED_CAST")
                        val tmp = ConversationsRequestBody::class.java.getDeclaredConstructor(
                            Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                        )
                        // Caching skips repeated reflective lookups; concurrent first calls may
                        // each perform one before a store wins.
                        constructorRef = tmp
                        tmp
                    } else localConstructorRef
                    ).newInstance(
                includeArchivedConversations,
                mask0,
                null
            )
        } else {
            ConversationsRequestBody(includeArchivedConversations)
        }
    }

    override fun toJson(writer: JsonWriter, value0: ConversationsRequestBody?) {
        if (value0 == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("includeArchivedConversations")
        booleanAdapter.toJson(writer, value0.includeArchivedConversations)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "ConversationsRequestBody" + ")"
    }
}
