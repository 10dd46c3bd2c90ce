/*
 * Converts between JSON objects and PatientNL by walking the object's keys with Moshi's JsonReader
 * and JsonWriter. fromJson stores each known key in a nullable local and builds PatientNL only
 * after the closing brace, so the key order in the input does not matter. clientID, name and
 * isAppUser must be present and non-null. The three string fields may be absent or null. toJson
 * writes all six keys in one fixed order.
 */
package nl.melleRa.features.conversations.data.models.patient

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PatientNLJsonAdapter(moshi: Moshi) : JsonAdapter<PatientNL>() {

    /**
     * The order of this list sets the index that selectName returns, and the when branches in
     * fromJson match on it: clientID is 0 and mobileNumber is 5.
     */
    private val options = JsonReader.Options.of(
        "clientID",
        "name",
        "isAppUser",
        "clientReferentie",
        "birthDate",
        "mobileNumber"
    )
    private val clientIdAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        setOf(),
        "clientID"
    )
    private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "name")
    private val isAppUserAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        setOf(),
        "isAppUser"
    )
    // Shared by the three optional string fields
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, setOf(), "clientReferentie")

    override fun fromJson(reader: JsonReader): PatientNL {
        // Each local starts as null, so after the loop a null means the key never appeared; if a
        // key is repeated, the later value overwrites the earlier one.
        var clientId: Long? = null
        var name: String? = null
        var isAppUser: Boolean? = null
        var clientReferentie: String? = null
        var birthDate: String? = null
        var mobileNumber: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required field fails at once with unexpectedNull,
                // while a missing key fails only after the loop with missingProperty.
                0 -> clientId = clientIdAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("clientID", "clientID", reader)
                1 -> name =
                    nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> isAppUser = isAppUserAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "isAppUser",
                        "isAppUser",
                        reader
                    )
                3 -> clientReferentie = stringAdapter.fromJson(reader)
                4 -> birthDate = stringAdapter.fromJson(reader)
                5 -> mobileNumber = stringAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key is skipped together with its whole value, however deeply
                    // nested, so extra fields in the payload do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PatientNL(
            clientID = clientId ?: throw Util.missingProperty("clientID", "clientID", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            isAppUser = isAppUser ?: throw Util.missingProperty("isAppUser", "isAppUser", reader),
            clientReferentie = clientReferentie,
            birthDate = birthDate,
            mobileNumber = mobileNumber
        )
    }

    override fun toJson(writer: JsonWriter, value: PatientNL?) {
        // A null PatientNL cannot be written here; callers that need null output must use the
        // nullSafe wrapper named in the message.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("clientID")
        clientIdAdapter.toJson(writer, value.clientID)
        writer.name("name")
        nameAdapter.toJson(writer, value.name)
        writer.name("isAppUser")
        isAppUserAdapter.toJson(writer, value.isAppUser)
        writer.name("clientReferentie")
        stringAdapter.toJson(writer, value.clientReferentie)
        writer.name("birthDate")
        stringAdapter.toJson(writer, value.birthDate)
        writer.name("mobileNumber")
        stringAdapter.toJson(writer, value.mobileNumber)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"PatientNL"})"
}
