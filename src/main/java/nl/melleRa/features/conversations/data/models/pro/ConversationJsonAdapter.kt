/*
 * Translates Conversation to and from JSON whose keys are partly Dutch and partly English, some
 * starting with a capital letter. fromJson reads keys in any order into local variables and
 * decodes the nested practitioner, client and status objects through adapters Moshi supplies. It
 * then builds the Conversation and enforces the four required fields. toJson writes all thirteen
 * keys in the order of options, so output read back by fromJson lands in the same properties.
 */
package nl.melleRa.features.conversations.data.models.pro

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ConversationJsonAdapter(moshi: Moshi) : JsonAdapter<Conversation>() {
    /**
     * Positions 0 to 12 match the when branches in fromJson. selectName compares keys exactly, so
     * "contactRelation" in lower case would not match index 9 and would be skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "gesprekId",
        "instantieId",
        "instantieNaam",
        "behandelaar",
        "client",
        "gesprekStatus",
        "laatstGezienDoorClient",
        "lastMessageText",
        "videoCallAvailableForInstantie",
        "ContactRelation",
        "ConversationWithContact",
        "AfzenderNaam",
        "ArchivedByPatient"
    )

    /**
     * Serves both conversationId and instanceId.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "conversationId")

    /**
     * Non-null String adapter, used only for instanceName; the optional string fields go through
     * lastSeenByClientAdapter.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "instanceName")

    private val practitionerAdapter: JsonAdapter<Practitioner?> =
        moshi.adapter(Practitioner::class.java, emptySet(), "practitioner")

    private val clientAdapter: JsonAdapter<Client?> =
        moshi.adapter(Client::class.java, emptySet(), "client")

    /**
     * Declared nullable, yet conversationStatus is required: fromJson turns a null read from this
     * adapter into an error.
     */
    private val statusAdapter: JsonAdapter<ConversationStatus?> =
        moshi.adapter(ConversationStatus::class.java, emptySet(), "conversationStatus")

    /**
     * Shared by the four optional string fields: lastSeenByClient, lastMessageText,
     * contactRelation and senderName.
     */
    private val lastSeenByClientAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "lastSeenByClient")

    /**
     * javaObjectType asks for the boxed Boolean, which can hold a JSON null. The adapter is shared
     * by videoCallAvailableForInstance, conversationWithContact and archivedByPatient.
     */
    private val videoCallAvailableAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "videoCallAvailableForInstance")

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("Conversation").append(')')
    }

    override fun fromJson(reader: JsonReader): Conversation {
        var conversationId: Long? = null
        var instanceId: Long? = null
        var instanceName: String? = null
        var practitioner: Practitioner? = null
        var client: Client? = null
        var conversationStatus: ConversationStatus? = null
        var lastSeenByClient: String? = null
        var lastMessageText: String? = null
        var videoCallAvailableForInstantie: Boolean? = null
        var contactRelation: String? = null
        var conversationWithContact: Boolean? = null
        var senderName: String? = null
        var archivedByPatient: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null id fails here instead of waiting for the missing-property check, and the
                // error names both the property and the key, conversationId and gesprekId.
                0 -> conversationId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "conversationId",
                    "gesprekId",
                    reader
                )

                1 -> instanceId = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("instanceId", "instantieId", reader)

                2 -> instanceName =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "instanceName",
                        "instantieNaam",
                        reader
                    )

                // Nested objects may be null or absent; when present, they are decoded by the
                // adapters Moshi supplies for Practitioner and Client.
                3 -> practitioner = practitionerAdapter.fromJson(reader)
                4 -> client = clientAdapter.fromJson(reader)
                // The status object itself is required, though the isClosed flag inside it may be
                // null.
                5 -> conversationStatus =
                    statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "conversationStatus",
                        "gesprekStatus",
                        reader
                    )

                6 -> lastSeenByClient = lastSeenByClientAdapter.fromJson(reader)
                7 -> lastMessageText = lastSeenByClientAdapter.fromJson(reader)
                8 -> videoCallAvailableForInstantie = videoCallAvailableAdapter.fromJson(reader)
                9 -> contactRelation = lastSeenByClientAdapter.fromJson(reader)
                10 -> conversationWithContact = videoCallAvailableAdapter.fromJson(reader)
                11 -> senderName = lastSeenByClientAdapter.fromJson(reader)
                12 -> archivedByPatient = videoCallAvailableAdapter.fromJson(reader)
                -1 -> {
                    // Any key outside options, for instance "contactrelation", is consumed
                    // together with its value so the loop can move on.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields are checked only after the whole object is read. {"gesprekId":1} fails
        // on instanceId, the first missing one in argument order.
        return Conversation(
            conversationId = conversationId ?: throw Util.missingProperty(
                "conversationId",
                "gesprekId",
                reader
            ),
            instanceId = instanceId ?: throw Util.missingProperty(
                "instanceId",
                "instantieId",
                reader
            ),
            instanceName = instanceName ?: throw Util.missingProperty(
                "instanceName",
                "instantieNaam",
                reader
            ),
            practitioner = practitioner,
            client = client,
            conversationStatus = conversationStatus ?: throw Util.missingProperty(
                "conversationStatus",
                "gesprekStatus",
                reader
            ),
            lastSeenByClient = lastSeenByClient,
            lastMessageText = lastMessageText,
            videoCallAvailableForInstance = videoCallAvailableForInstantie,
            contactRelation = contactRelation,
            conversationWithContact = conversationWithContact,
            senderName = senderName,
            archivedByPatient = archivedByPatient
        )
    }

    override fun toJson(writer: JsonWriter, value: Conversation?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // A name is written for every property, null ones included. Whether a null value then
        // appears depends on the writer's settings.
        writer.beginObject()
        writer.name("gesprekId")
        longAdapter.toJson(writer, value.conversationId)
        writer.name("instantieId")
        longAdapter.toJson(writer, value.instanceId)
        writer.name("instantieNaam")
        stringAdapter.toJson(writer, value.instanceName)
        writer.name("behandelaar")
        practitionerAdapter.toJson(writer, value.practitioner)
        writer.name("client")
        clientAdapter.toJson(writer, value.client)
        writer.name("gesprekStatus")
        statusAdapter.toJson(writer, value.conversationStatus)
        writer.name("laatstGezienDoorClient")
        lastSeenByClientAdapter.toJson(writer, value.lastSeenByClient)
        writer.name("lastMessageText")
        lastSeenByClientAdapter.toJson(writer, value.lastMessageText)
        writer.name("videoCallAvailableForInstantie")
        videoCallAvailableAdapter.toJson(writer, value.videoCallAvailableForInstance)
        writer.name("ContactRelation")
        lastSeenByClientAdapter.toJson(writer, value.contactRelation)
        writer.name("ConversationWithContact")
        videoCallAvailableAdapter.toJson(writer, value.conversationWithContact)
        writer.name("AfzenderNaam")
        lastSeenByClientAdapter.toJson(writer, value.senderName)
        writer.name("ArchivedByPatient")
        videoCallAvailableAdapter.toJson(writer, value.archivedByPatient)
        writer.endObject()
    }
}
