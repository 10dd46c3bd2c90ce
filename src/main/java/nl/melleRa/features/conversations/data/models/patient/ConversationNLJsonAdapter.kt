/*
 * Reads and writes the JSON form of ConversationNL, a conversation record with ids, names,
 * practitioner, patient, a status and several optional flags. fromJson walks the object key by
 * key, matches each name against options and hands the value to a field adapter, one per value
 * type. Values collect in locals, and the object is built only after endObject, where the required
 * fields are checked. toJson writes every key with the spelling from options, so its output reads
 * back through fromJson.
 */
package nl.melleRa.features.conversations.data.models.patient

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ConversationNLJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConversationNL>() {
    /**
     * Each name's position is the index selectName returns, so the when branches in fromJson
     * depend on this order, and reordering means renumbering them. Four keys are capitalized
     * (ContactRelation, ConversationWithContact, AfzenderNaam, ArchivedByPatient) and match only
     * that exact spelling, so a lowercase key falls to the skip branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("gesprekId",
            "instantieId", "instantieNaam", "behandelaar", "client", "gesprekStatus",
            "lastMessageText", "laatstGezienDoorClient", "ContactRelation",
            "ConversationWithContact", "AfzenderNaam", "videoCallAvailableForInstantie",
            "ArchivedByPatient")

    /**
     * Adapters are kept per value type rather than per key: this one reads both gesprekId and
     * instantieId.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "gesprekId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "instantieNaam")

    private val practitionerAdapter: JsonAdapter<PractitionerNL?> =
            moshi.adapter(PractitionerNL::class.java, emptySet(), "behandelaar")

    private val patientAdapter: JsonAdapter<PatientNL> = moshi.adapter(PatientNL::class.java,
            emptySet(), "client")

    private val conversationStatusAdapter: JsonAdapter<ConversationStatus> =
            moshi.adapter(ConversationStatus::class.java, emptySet(), "gesprekStatus")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "lastMessageText")

    /**
     * javaObjectType selects the boxed Boolean so the value can be null, which the three optional
     * flag keys need.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "conversationWithContact")

    /**
     * Every local starts null, so after the loop null means the key never appeared.
     */
    override fun fromJson(reader: JsonReader): ConversationNL {
        var gesprekId: Long? = null
        var instantieId: Long? = null
        var instantieNaam: String? = null
        var behandelaar: PractitionerNL? = null
        var client: PatientNL? = null
        var gesprekStatus: ConversationStatus? = null
        var lastMessageText: String? = null
        var laatstGezienDoorClient: String? = null
        var contactRelation: String? = null
        var conversationWithContact: Boolean? = null
        var afzenderNaam: String? = null
        var videoCallAvailableForInstantie: Boolean? = null
        var archivedByPatient: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key seen twice is read twice, and the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                // A required key with an explicit JSON null fails here with unexpectedNull. For
                // example, "gesprekId": null throws at once, while a missing gesprekId is only
                // caught at construction.
                0 -> gesprekId = longAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("gesprekId", "gesprekId", reader)
                1 -> instantieId = longAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("instantieId", "instantieId", reader)
                2 -> instantieNaam = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("instantieNaam", "instantieNaam", reader)
                // behandelaar is optional, so a null value or an absent key both leave it null.
                3 -> behandelaar = practitionerAdapter.fromJson(reader)
                4 -> client = patientAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("client", "client", reader)
                5 -> gesprekStatus = conversationStatusAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("gesprekStatus", "gesprekStatus", reader)
                6 -> lastMessageText = nullableStringAdapter.fromJson(reader)
                7 -> laatstGezienDoorClient = nullableStringAdapter.fromJson(reader)
                8 -> contactRelation = nullableStringAdapter.fromJson(reader)
                9 -> conversationWithContact = nullableBooleanAdapter.fromJson(reader)
                10 -> afzenderNaam = nullableStringAdapter.fromJson(reader)
                11 -> videoCallAvailableForInstantie = nullableBooleanAdapter.fromJson(reader)
                12 -> archivedByPatient = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // selectName leaves an unmatched name unconsumed, so skipName must run before
                    // skipValue; this drops keys absent from options, including differently cased
                    // ones.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing required keys throw missingProperty here. An absent gesprekStatus becomes
        // ConversationStatus(false), the default the data class also declares, so a payload
        // without that key yields isClosed = false, whereas "gesprekStatus": null already threw in
        // the loop.
        return ConversationNL(
                gesprekId = gesprekId ?: throw Util.missingProperty("gesprekId", "gesprekId", reader),
                instantieId = instantieId ?: throw Util.missingProperty("instantieId", "instantieId",
                        reader),
                instantieNaam = instantieNaam ?: throw Util.missingProperty("instantieNaam",
                        "instantieNaam", reader),
                behandelaar = behandelaar,
                client = client ?: throw Util.missingProperty("client", "client", reader),
                gesprekStatus = gesprekStatus ?: ConversationStatus(false),
                lastMessageText = lastMessageText,
                laatstGezienDoorClient = laatstGezienDoorClient,
                contactRelation = contactRelation,
                conversationWithContact = conversationWithContact,
                afzenderNaam = afzenderNaam,
                videoCallAvailableForInstantie = videoCallAvailableForInstantie,
                archivedByPatient = archivedByPatient
        )
    }

    override fun toJson(writer: JsonWriter, value: ConversationNL?) {
        // A null value is rejected rather than written; a caller who needs null must wrap the
        // adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("gesprekId")
        longAdapter.toJson(writer, value.gesprekId)
        writer.name("instantieId")
        longAdapter.toJson(writer, value.instantieId)
        writer.name("instantieNaam")
        stringAdapter.toJson(writer, value.instantieNaam)
        writer.name("behandelaar")
        practitionerAdapter.toJson(writer, value.behandelaar)
        writer.name("client")
        patientAdapter.toJson(writer, value.client)
        writer.name("gesprekStatus")
        conversationStatusAdapter.toJson(writer, value.gesprekStatus)
        writer.name("lastMessageText")
        nullableStringAdapter.toJson(writer, value.lastMessageText)
        writer.name("laatstGezienDoorClient")
        nullableStringAdapter.toJson(writer, value.laatstGezienDoorClient)
        writer.name("ContactRelation")
        nullableStringAdapter.toJson(writer, value.contactRelation)
        writer.name("ConversationWithContact")
        nullableBooleanAdapter.toJson(writer, value.conversationWithContact)
        writer.name("AfzenderNaam")
        nullableStringAdapter.toJson(writer, value.afzenderNaam)
        writer.name("videoCallAvailableForInstantie")
        nullableBooleanAdapter.toJson(writer, value.videoCallAvailableForInstantie)
        writer.name("ArchivedByPatient")
        nullableBooleanAdapter.toJson(writer, value.archivedByPatient)
        writer.endObject()
    }

    /**
     * The capacity 36 is the label's exact length: 21 prefix characters, 14 for the type name and
     * 1 for the parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("ConversationNL").append(')')
    }
}
