/*
 * Converts ProfileImageRequestBody to and from a JSON object that holds one required key, id.
 * fromJson keeps id as a nullable Long while scanning, skips any other key, and checks that id was
 * seen only after the object closes. toJson writes id through the Long adapter.
 */
package nl.melleRa.features.conversations.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProfileImageRequestBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProfileImageRequestBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): ProfileImageRequestBody {
        var id: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for id throws at once, while a missing id is caught only after
                // endObject. If id appears twice, the last value is kept.
                0 -> id =
                    longAdapter.fromJson(
                        reader
                    ) ?: throw Util.unexpectedNull(
                        "id",
                        "id",
                        reader
                    )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // {"id":5} yields ProfileImageRequestBody(5), while {} throws the missing-property
        // exception built by Util.missingProperty.
        return ProfileImageRequestBody(
            id =
                id ?: throw Util.missingProperty(
                    "id",
                    "id",
                    reader
                )
        )
    }

    override fun toJson(writer: JsonWriter, value: ProfileImageRequestBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ProfileImageRequestBody)"
    }
}
