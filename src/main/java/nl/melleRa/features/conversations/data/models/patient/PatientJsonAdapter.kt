/*
 * Reads and writes Patient objects for Moshi. fromJson matches keys by index against options,
 * skips unknown keys, throws when a required field is null in the JSON or absent from it, and
 * leaves the three optional strings null when missing. toJson writes all six keys in a fixed
 * order.
 */
package nl.melleRa.features.conversations.data.models.patient

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PatientJsonAdapter(moshi: Moshi) : JsonAdapter<Patient>() {
    /**
     * Indices 0 to 5 here map to the when branches in fromJson, so reordering one requires
     * reordering the other.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("patientId", "name", "isAppUser", "patientNumber", "birthDate", "mobileNumber")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
        "patientId"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "isAppUser")

    /**
     * Shared by patientNumber, birthDate and mobileNumber; the field name is used in Moshi's error
     * messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "patientNumber")

    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Patient").append(')')
    }

    override fun fromJson(reader: JsonReader): Patient {
        var patientId: Long? = null
        var name: String? = null
        var isAppUser: Boolean? = null
        var patientNumber: String? = null
        var birthDate: String? = null
        var mobileNumber: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a required field throws here with the JSON path; an absent key
                // is caught by missingProperty when the Patient is built.
                0 -> patientId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("patientId",
                    "patientId", reader)

                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> isAppUser = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isAppUser",
                    "isAppUser", reader)

                // Optional fields keep the value as read, so both null and an absent key yield
                // null.
                3 -> patientNumber = nullableStringAdapter.fromJson(reader)
                4 -> birthDate = nullableStringAdapter.fromJson(reader)
                5 -> mobileNumber = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Skipping both name and value keeps the reader positioned at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Patient(
            patientId = patientId ?: throw Util.missingProperty("patientId", "patientId", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            isAppUser = isAppUser ?: throw Util.missingProperty("isAppUser", "isAppUser", reader),
            patientNumber = patientNumber,
            birthDate = birthDate,
            mobileNumber = mobileNumber
        )
    }

    /**
     * A null Patient is refused outright; callers needing null output must wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: Patient?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("patientId")
        longAdapter.toJson(writer, value_.patientId)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("isAppUser")
        booleanAdapter.toJson(writer, value_.isAppUser)
        writer.name("patientNumber")
        nullableStringAdapter.toJson(writer, value_.patientNumber)
        writer.name("birthDate")
        nullableStringAdapter.toJson(writer, value_.birthDate)
        writer.name("mobileNumber")
        nullableStringAdapter.toJson(writer, value_.mobileNumber)
        writer.endObject()
    }
}
