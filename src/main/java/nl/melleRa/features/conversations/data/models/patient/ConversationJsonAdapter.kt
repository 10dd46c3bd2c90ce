/*
 * Maps Conversation to and from a JSON object of 17 keys. The keys are listed in options in the
 * same order as the fromJson branches, so index n from selectName refers to the nth name. fromJson
 * keeps one local variable per property. It throws at once when a required key holds JSON null,
 * and after the object closes it throws for any required key that never appeared.
 * writeConversation emits every key in the same spelling, including renamed ones such as
 * "departmentId" for instanceId. The typed adapters are created once in the constructor and shared
 * by reading and writing.
 */
package nl.melleRa.features.conversations.data.models.patient

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ConversationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Conversation>() {
    /**
     * Reordering or inserting a name shifts every index, so the fromJson branches must change with
     * it. For example, moving "departmentId" to the front would send the department id into
     * conversationId.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "conversationId",
        "conversationIdentifier",
        "departmentId",
        "departmentName",
        "practitioner",
        "patient",
        "conversationStatus",
        "lastMessageSentAt",
        "lastMessageText",
        "LastMessageAttachmentMimeType",
        "lastSeenByPatientAt",
        "ContactRelation",
        "ConversationWithContact",
        "PatientName",
        "videocallAvailableForDepartment",
        "numberOfUnreadMessages",
        "ArchivedByPatient"
    )
    /**
     * Shared by conversationId and departmentId. A JSON null for either is caught by the explicit
     * checks in fromJson.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "conversationId")
    /**
     * Used only for the two required strings, conversationIdentifier and departmentName. The six
     * optional strings use nullableStringAdapter, which comes from the same String lookup and
     * differs only in its declared type.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "conversationIdentifier")
    private val practitionerAdapter: JsonAdapter<Practitioner> =
        moshi.adapter(Practitioner::class.java, emptySet(), "practitioner")
    private val patientAdapter: JsonAdapter<Patient> =
        moshi.adapter(Patient::class.java, emptySet(), "patient")
    private val conversationStatusAdapter: JsonAdapter<ConversationStatus> =
        moshi.adapter(ConversationStatus::class.java, emptySet(), "conversationStatus")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "lastMessageSentAt")
    /**
     * Uses the boxed Boolean type so the optional flags can hold null. It serves
     * ConversationWithContact, videocallAvailableForDepartment and ArchivedByPatient.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "conversationWithContact")
    /**
     * Uses the boxed Int type so numberOfUnreadMessages, the one optional number, can hold null.
     */
    private val integerAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "numberOfUnreadMessages")

    override fun toJson(writer: JsonWriter, value: Conversation?) {
        writeConversation(writer, value)
    }

    override fun fromJson(reader: JsonReader): Conversation {
        // Every local starts as null. After the loop, null means "never seen" for a required
        // field, and "absent or JSON null" for an optional one.
        var conversationId: Long? = null
        var conversationIdentifier: String? = null
        var instanceId: Long? = null
        var instanceName: String? = null
        var practitioner: Practitioner? = null
        var patient: Patient? = null
        var conversationStatus: ConversationStatus? = null
        var lastMessageSentAt: String? = null
        var lastMessageText: String? = null
        var lastMessageAttachmentMimeType: String? = null
        var lastSeenByPatient: String? = null
        var contactRelation: String? = null
        var conversationWithContact: Boolean? = null
        var patientName: String? = null
        var videoCallAvailableForDepartment: Boolean? = null
        var numberOfUnreadMessages: Int? = null
        var archivedByPatient: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Each branch assigns without checking for an earlier value, so a duplicate key
            // overwrites the value read before it.
            when (reader.selectName(options)) {
                0 -> {
                    conversationId = longAdapter.fromJson(reader)
                    if (conversationId == null) {
                        // Throws on an explicit JSON null, naming both the Kotlin property and the
                        // JSON key. A key that is missing altogether is reported later by
                        // missingProperty.
                        throw Util.unexpectedNull("conversationId", "conversationId", reader)
                    }
                }
                1 -> {
                    conversationIdentifier = stringAdapter.fromJson(reader)
                    if (conversationIdentifier == null) {
                        throw Util.unexpectedNull("conversationIdentifier", "conversationIdentifier", reader)
                    }
                }
                2 -> {
                    instanceId = longAdapter.fromJson(reader)
                    if (instanceId == null) {
                        // Here the two names differ: the error reports property instanceId for
                        // JSON key departmentId.
                        throw Util.unexpectedNull("instanceId", "departmentId", reader)
                    }
                }
                3 -> {
                    instanceName = stringAdapter.fromJson(reader)
                    if (instanceName == null) {
                        throw Util.unexpectedNull("instanceName", "departmentName", reader)
                    }
                }
                // practitioner is the only nested object allowed to be null, so no check follows.
                4 -> practitioner = practitionerAdapter.fromJson(reader)
                5 -> {
                    patient = patientAdapter.fromJson(reader)
                    if (patient == null) {
                        throw Util.unexpectedNull("patient", "patient", reader)
                    }
                }
                6 -> {
                    conversationStatus = conversationStatusAdapter.fromJson(reader)
                    if (conversationStatus == null) {
                        throw Util.unexpectedNull("conversationStatus", "conversationStatus", reader)
                    }
                }
                // Branches 7 to 16 accept null and never throw on their own. For example,
                // "numberOfUnreadMessages": null leaves numberOfUnreadMessages null.
                7 -> lastMessageSentAt = nullableStringAdapter.fromJson(reader)
                8 -> lastMessageText = nullableStringAdapter.fromJson(reader)
                9 -> lastMessageAttachmentMimeType = nullableStringAdapter.fromJson(reader)
                10 -> lastSeenByPatient = nullableStringAdapter.fromJson(reader)
                11 -> contactRelation = nullableStringAdapter.fromJson(reader)
                12 -> conversationWithContact = booleanAdapter.fromJson(reader)
                13 -> patientName = nullableStringAdapter.fromJson(reader)
                14 -> videoCallAvailableForDepartment = booleanAdapter.fromJson(reader)
                15 -> numberOfUnreadMessages = integerAdapter.fromJson(reader)
                16 -> archivedByPatient = booleanAdapter.fromJson(reader)
                -1 -> {
                    // Any key not in options, including a differently cased one such as
                    // "patientName", has its name and value skipped, so reading continues with the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Runs after the loop and before the required checks, so missingProperty errors are raised
        // only once the whole object has been read.
        reader.endObject()
        // Each of the six required properties throws missingProperty here if its key was never
        // seen. The other eleven are passed through as read, or as null when absent.
        return Conversation(
            conversationId = conversationId ?: throw Util.missingProperty("conversationId", "conversationId", reader),
            conversationIdentifier = conversationIdentifier ?: throw Util.missingProperty("conversationIdentifier", "conversationIdentifier", reader),
            instanceId = instanceId ?: throw Util.missingProperty("instanceId", "departmentId", reader),
            instanceName = instanceName ?: throw Util.missingProperty("instanceName", "departmentName", reader),
            practitioner = practitioner,
            patient = patient ?: throw Util.missingProperty("patient", "patient", reader),
            conversationStatus = conversationStatus ?: throw Util.missingProperty("conversationStatus", "conversationStatus", reader),
            lastMessageSentAt = lastMessageSentAt,
            lastMessageText = lastMessageText,
            lastMessageAttachmentMimeType = lastMessageAttachmentMimeType,
            lastSeenByPatient = lastSeenByPatient,
            contactRelation = contactRelation,
            conversationWithContact = conversationWithContact,
            patientName = patientName,
            videoCallAvailableForDepartment = videoCallAvailableForDepartment,
            numberOfUnreadMessages = numberOfUnreadMessages,
            archivedByPatient = archivedByPatient
        )
    }

    /**
     * Writes all 17 keys with the same spelling fromJson expects, including capitalized ones such
     * as "PatientName", so written output can be read back.
     */
    fun writeConversation(writer: JsonWriter, conversation: Conversation?) {
        if (conversation == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("conversationId")
        longAdapter.toJson(writer, conversation.conversationId)
        writer.name("conversationIdentifier")
        stringAdapter.toJson(writer, conversation.conversationIdentifier)
        writer.name("departmentId")
        longAdapter.toJson(writer, conversation.instanceId)
        writer.name("departmentName")
        stringAdapter.toJson(writer, conversation.instanceName)
        writer.name("practitioner")
        // Nullable values go straight to their adapters. How a null practitioner or other optional
        // field appears in the output therefore depends on those adapters and the writer's
        // settings.
        practitionerAdapter.toJson(writer, conversation.practitioner)
        writer.name("patient")
        patientAdapter.toJson(writer, conversation.patient)
        writer.name("conversationStatus")
        conversationStatusAdapter.toJson(writer, conversation.conversationStatus)
        writer.name("lastMessageSentAt")
        nullableStringAdapter.toJson(writer, conversation.lastMessageSentAt)
        writer.name("lastMessageText")
        nullableStringAdapter.toJson(writer, conversation.lastMessageText)
        writer.name("LastMessageAttachmentMimeType")
        nullableStringAdapter.toJson(writer, conversation.lastMessageAttachmentMimeType)
        writer.name("lastSeenByPatientAt")
        nullableStringAdapter.toJson(writer, conversation.lastSeenByPatient)
        writer.name("ContactRelation")
        nullableStringAdapter.toJson(writer, conversation.contactRelation)
        writer.name("ConversationWithContact")
        booleanAdapter.toJson(writer, conversation.conversationWithContact)
        writer.name("PatientName")
        nullableStringAdapter.toJson(writer, conversation.patientName)
        writer.name("videocallAvailableForDepartment")
        booleanAdapter.toJson(writer, conversation.videoCallAvailableForDepartment)
        writer.name("numberOfUnreadMessages")
        integerAdapter.toJson(writer, conversation.numberOfUnreadMessages)
        writer.name("ArchivedByPatient")
        booleanAdapter.toJson(writer, conversation.archivedByPatient)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 34 is the exact length: 21 for the prefix, 12 for "Conversation" and 1
        // for the closing parenthesis.
        return buildString(34) {
            append("GeneratedJsonAdapter(")
            append("Conversation")
            append(')')
        }
    }
}
