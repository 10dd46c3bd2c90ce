/*
 * Converts AppInfoRequestBody to and from a JSON object with a single "version" key. fromJson
 * matches each name against the options table, reads the value as an int and skips unknown keys.
 * It fails when version is null or absent, because the class has no default for it. toJson always
 * writes that one field.
 */
package nl.melleRa.core.data.appInfo.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AppInfoRequestBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AppInfoRequestBody>() {
    /**
     * Index 0 in this table is what selectName returns for "version", matching case 0 below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("version")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "version")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("AppInfoRequestBody").append(')')
    }

    override fun fromJson(reader: JsonReader): AppInfoRequestBody {
        var version: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws through Util.unexpectedNull rather than leaving
                    // version unset.
                    version = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version",
                        "version", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Name and value are both skipped so the reader stays at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing "version" key throws, since the constructor needs a value.
        return AppInfoRequestBody(
            version = version ?: throw Util.missingProperty("version", "version", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AppInfoRequestBody?) {
        // Nullable values must go through a nullSafe wrapper; this adapter rejects null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("version")
        intAdapter.toJson(writer, value.version)
        writer.endObject()
    }
}
