package nl.melleRa.features.authentication.data.user.models

import unnamed.JsonAdapter
import unnamed.JsonReader
import unnamed.JsonWriter
import unnamed.Moshi
import unnamed.Util

class IdJsonAdapter(moshi: Moshi) : JsonAdapter<Id>() {

    override fun fromJson(reader: JsonReader): Id {
        var id: Int? = null
        reader.b()
        while (reader.w()) {
            when (reader.k0(options)) {
                // An explicit JSON null for id fails here. An absent key fails only after the
                // loop, with a different error.
                0 -> id = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                -1 -> {
                    reader.o0()
                    reader.p0()
                }
            }
        }
        reader.g()
        // This is reached without id only when the key never appeared.
        return Id(
            id = id ?: throw Util.missingProperty("id", "id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, `value`: Id?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.y("id")
        intAdapter.toJson(writer, value.id)
        writer.i()
    }

    /**
     * 24 = 21 + 2 for "Id" + 1.
     */
    override fun toString(): String = buildString(24) {
        append("GeneratedJsonAdapter(").append("Id").append(')') }

    private val options: JsonReader.Options = JsonReader.Options.of("id")

    /**
     * Int::class.java gives the non-nullable adapter, so a null id is never stored.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
}
