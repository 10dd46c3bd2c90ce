/*
 * Maps Client to and from JSON whose keys differ in places from the property names, such as
 * "clientID" and "clientReferentie". fromJson collects each known key into a local variable and
 * skips unknown keys. Only after the object closes does it check the two required fields. toJson
 * writes all six keys in the same order as options, so its output reads back into the same
 * properties.
 */
package nl.melleRa.features.conversations.data.models.pro

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ClientJsonAdapter(moshi: Moshi) : JsonAdapter<Client>() {
    /**
     * Order is binding: selectName returns the index of the matched key, and the when branches in
     * fromJson rely on these positions. Inserting a key shifts every branch after it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "clientID",
        "name",
        "isAppUser",
        "clientReferentie",
        "birthDate",
        "mobileNumber",
    )

    private val clientIdAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "clientId")

    /**
     * One nullable string adapter serves name, clientReference, birthDate and mobileNumber alike.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isAppUser")

    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Client").append(')')
    }

    override fun fromJson(reader: JsonReader): Client {
        var clientId: Long? = null
        var name: String? = null
        var isAppUser: Boolean? = null
        var clientReference: String? = null
        var birthDate: String? = null
        var mobileNumber: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The error names both the Kotlin property and the JSON key, here clientId and
                // clientID.
                0 -> clientId = clientIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "clientId",
                    "clientID",
                    reader
                )

                // A JSON null simply leaves the field null, just as an absent key does.
                1 -> name = stringAdapter.fromJson(reader)
                2 -> isAppUser = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "isAppUser",
                    "isAppUser",
                    reader
                )

                3 -> clientReference = stringAdapter.fromJson(reader)
                4 -> birthDate = stringAdapter.fromJson(reader)
                5 -> mobileNumber = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys need both calls: skipName consumes the key and skipValue
                    // consumes its whole value, nested objects and arrays included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required checks run after endObject, so {"name":"A"} fails on clientId, while the
        // optional fields stay null when absent.
        return Client(
            clientId = clientId ?: throw Util.missingProperty("clientId", "clientID", reader),
            name = name,
            isAppUser = isAppUser ?: throw Util.missingProperty("isAppUser", "isAppUser", reader),
            clientReference = clientReference,
            birthDate = birthDate,
            mobileNumber = mobileNumber
        )
    }

    override fun toJson(writer: JsonWriter, value: Client?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("clientID")
        clientIdAdapter.toJson(writer, value.clientId)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("isAppUser")
        booleanAdapter.toJson(writer, value.isAppUser)
        writer.name("clientReferentie")
        stringAdapter.toJson(writer, value.clientReference)
        writer.name("birthDate")
        stringAdapter.toJson(writer, value.birthDate)
        writer.name("mobileNumber")
        stringAdapter.toJson(writer, value.mobileNumber)
        writer.endObject()
    }
}
