/*
 * Reads and writes Message objects for Moshi, with one delegate adapter per value type shared
 * across fields of that type. fromJson collects fields into nullable locals, rejects a JSON null
 * for a required field as soon as it is read, and reports absent required fields only when the
 * object is built. A bit mask records whether attachments appeared: if so the primary constructor
 * is called, otherwise a reflected Kotlin default-arguments constructor, cached in constructorRef,
 * fills attachments with its declared default.
 */
package nl.melleRa.features.conversations.data.models.patient

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class MessageJsonAdapter(moshi: Moshi) : JsonAdapter<Message>() {
    /**
     * Key order must match the when branches in fromJson: index 7 is attachments, which is why bit
     * 0x80 tracks it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("messageId", "senderId", "senderTypeId",
        "senderName", "sentAt", "isSystemMessage", "text", "attachments", "apotheekLinks")

    /**
     * The last argument is the field name Moshi uses in error messages; this adapter also serves
     * senderId.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "messageId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
        "senderTypeId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "senderName")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "sentAt")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "isSystemMessage")

    private val attachmentsAdapter: JsonAdapter<List<Attachment>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Attachment::class.java), emptySet(),
            "attachments")

    @Volatile
    private var constructorRef: Constructor<Message>? = null

    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Message").append(')')
    }

    override fun fromJson(reader: JsonReader): Message {
        var messageId: Long? = null
        var senderId: Long? = null
        var senderTypeId: Int? = null
        var senderName: String? = null
        var sentAt: String? = null
        var isSystemMessage: Boolean? = null
        var text: String? = null
        var attachments: List<Attachment>? = null
        var apotheekLinks: String? = null
        // Starts with every bit set, meaning every defaulted parameter is absent; reading
        // attachments clears bit 7, so a message with attachments ends at 0x80.inv() (0xFFFFFF7F)
        // while one without stays -1.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // unexpectedNull fires for a JSON null in a required field; an absent key is
                    // reported later by missingProperty.
                    messageId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messageId",
                        "messageId", reader)
                }
                1 -> senderId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("senderId",
                    "senderId", reader)

                2 -> senderTypeId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("senderTypeId",
                    "senderTypeId", reader)

                3 -> senderName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("senderName",
                    "senderName", reader)

                // sentAt accepts both null and absence, ending as null either way.
                4 -> sentAt = nullableStringAdapter.fromJson(reader)
                5 -> isSystemMessage = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSystemMessage",
                    "isSystemMessage", reader)

                6 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "text", "text", reader
                )
                7 -> {
                    // An explicit null for attachments throws instead of falling back to the
                    // empty-list default; only a missing key gets the default.
                    attachments =
                        attachmentsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "attachments", "attachments", reader
                        )
                    mask = mask and 0x80.inv()
                }
                8 -> apotheekLinks = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every defaulted property was present, so the primary constructor can be used directly
        if (mask == 0x80.inv()) {
            return Message(
                messageId = messageId ?: throw Util.missingProperty("messageId",
                    "messageId", reader),
                senderId = senderId ?: throw Util.missingProperty("senderId",
                    "senderId", reader),
                senderTypeId = senderTypeId ?: throw Util.missingProperty("senderTypeId",
                    "senderTypeId", reader),
                senderName = senderName ?: throw Util.missingProperty("senderName",
                    "senderName", reader),
                sentAt = sentAt,
                isSystemMessage = isSystemMessage ?: throw Util.missingProperty("isSystemMessage",
                    "isSystemMessage", reader),
                text = text ?: throw Util.missingProperty("text", "text", reader),
                attachments = attachments as List<Attachment>,
                apotheekLinks = apotheekLinks,
            )
        } else {
            // The synthetic constructor takes the nine properties, then the Int mask and a marker
            // parameter; these types must match Message's declaration exactly or
            // getDeclaredConstructor throws NoSuchMethodException.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Message> =
                this.constructorRef ?:
                Message::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
                    String::class.java, List::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // With bit 7 still set, attachments (null here) is replaced by emptyList(); the
            // trailing null fills the marker slot.
            return localConstructor.newInstance(
                messageId ?: throw Util.missingProperty("messageId", "messageId", reader),
                senderId ?: throw Util.missingProperty("senderId", "senderId", reader),
                senderTypeId ?: throw Util.missingProperty("senderTypeId", "senderTypeId", reader),
                senderName ?: throw Util.missingProperty("senderName", "senderName", reader),
                sentAt,
                isSystemMessage ?: throw Util.missingProperty("isSystemMessage", "isSystemMessage", reader),
                text ?: throw Util.missingProperty("text", "text", reader),
                attachments,
                apotheekLinks,
                mask,
                null
            )
        }
    }

    /**
     * Writes all nine keys in declaration order; the nullable fields go through
     * nullableStringAdapter so a null value does not throw.
     */
    override fun toJson(writer: JsonWriter, value_: Message?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("messageId")
        longAdapter.toJson(writer, value_.messageId)
        writer.name("senderId")
        longAdapter.toJson(writer, value_.senderId)
        writer.name("senderTypeId")
        intAdapter.toJson(writer, value_.senderTypeId)
        writer.name("senderName")
        stringAdapter.toJson(writer, value_.senderName)
        writer.name("sentAt")
        nullableStringAdapter.toJson(writer, value_.sentAt)
        writer.name("isSystemMessage")
        booleanAdapter.toJson(writer, value_.isSystemMessage)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("attachments")
        attachmentsAdapter.toJson(writer, value_.attachments)
        writer.name("apotheekLinks")
        nullableStringAdapter.toJson(writer, value_.apotheekLinks)
        writer.endObject()
    }
}
