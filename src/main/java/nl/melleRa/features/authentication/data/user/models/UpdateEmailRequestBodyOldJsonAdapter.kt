package nl.melleRa.features.authentication.data.user.models

import unnamed.JsonAdapter
import unnamed.JsonReader
import unnamed.JsonWriter
import unnamed.Moshi
import unnamed.Util

class UpdateEmailRequestBodyOldJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateEmailRequestBodyOld>() {

    override fun fromJson(reader: JsonReader): UpdateEmailRequestBodyOld {
        var newEmail: String? = null
        reader.b()
        while (reader.w()) {
            when (reader.k0(options)) {
                // An explicit null and a missing key both fail, each with its own error. A
                // repeated key keeps the last value.
                0 -> newEmail = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("newEmail", "newEmail", reader)
                -1 -> {
                    reader.o0()
                    reader.p0()
                }
            }
        }
        reader.g()
        return UpdateEmailRequestBodyOld(
            newEmail = newEmail ?: throw Util.missingProperty("newEmail", "newEmail", reader)
        )
    }

    override fun toJson(writer: JsonWriter, `value`: UpdateEmailRequestBodyOld?) {
        // The parameter is nullable by the JsonAdapter signature, but null is refused. Callers
        // that must write null wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.y("newEmail")
        stringAdapter.toJson(writer, value.newEmail)
        writer.i()
    }

    /**
     * 47 = 21 + 25 for "UpdateEmailRequestBodyOld" + 1.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("UpdateEmailRequestBodyOld").append(')') }

    private val options: JsonReader.Options = JsonReader.Options.of("newEmail")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "newEmail")
}
