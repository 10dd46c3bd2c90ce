/*
 * Maps Alert to and from a JSON object whose keys are capitalised and partly renamed: Type holds
 * alertType and Dismissable holds dismissible. Six fields are required and non-null, while
 * NotBefore and NotAfter may be null or absent. fromJson collects values by key index into locals
 * and checks for missing ones only after the whole object has been read. toJson emits all eight
 * keys in a fixed order through the int, string, nullable string and boolean adapters, each
 * fetched once from Moshi.
 */
package nl.melleRa.features.conversations.data.models.patient

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AlertJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Alert>() {
    /**
     * Indices 0 to 7 of this list are the branches in fromJson. Reordering a key here without
     * changing the when below would store values in the wrong field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("SourceType",
            "AlertId", "NotBefore", "NotAfter", "Type", "Dismissable", "Title", "Text")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "sourceType")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "alertId")

    /**
     * This adapter is kept apart from stringAdapter so that a null for NotBefore or NotAfter is
     * accepted rather than rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "notBefore")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "dismissible")

    override fun toJson(writer: JsonWriter, value: Alert?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("SourceType")
        intAdapter.toJson(writer, value.sourceType)
        writer.name("AlertId")
        stringAdapter.toJson(writer, value.alertId)
        writer.name("NotBefore")
        // With a null notBefore the writer gets a null value. Whether the NotBefore key stays in
        // the output depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.notBefore)
        writer.name("NotAfter")
        nullableStringAdapter.toJson(writer, value.notAfter)
        writer.name("Type")
        intAdapter.toJson(writer, value.alertType)
        writer.name("Dismissable")
        booleanAdapter.toJson(writer, value.dismissible)
        writer.name("Title")
        stringAdapter.toJson(writer, value.title)
        writer.name("Text")
        stringAdapter.toJson(writer, value.text)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): Alert {
        var sourceType: Int? = null
        var alertId: String? = null
        var notBefore: String? = null
        var notAfter: String? = null
        var alertType: Int? = null
        var dismissible: Boolean? = null
        var title: String? = null
        var text: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> sourceType = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("sourceType", "SourceType", reader)
                1 -> alertId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("alertId", "AlertId", reader)
                // There is no null check here, so an explicit null and an absent key both leave
                // notBefore null.
                2 -> notBefore = nullableStringAdapter.fromJson(reader)
                3 -> notAfter = nullableStringAdapter.fromJson(reader)
                4 -> alertType = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("alertType", "Type", reader)
                5 -> dismissible = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("dismissible", "Dismissable", reader)
                6 -> title = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("title", "Title", reader)
                7 -> text = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("text", "Text", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: an object lacking Title passes the loop but throws missingProperty here, naming
        // title and Title.
        return Alert(
            sourceType = sourceType ?: throw Util.missingProperty("sourceType", "SourceType",
                    reader),
            alertId = alertId ?: throw Util.missingProperty("alertId", "AlertId", reader),
            notBefore = notBefore,
            notAfter = notAfter,
            alertType = alertType ?: throw Util.missingProperty("alertType", "Type", reader),
            dismissible = dismissible ?: throw Util.missingProperty("dismissible", "Dismissable", reader),
            title = title ?: throw Util.missingProperty("title", "Title", reader),
            text = text ?: throw Util.missingProperty("text", "Text", reader)
        )
    }

    /**
     * 27 = 21 characters of the prefix + 5 of Alert + 1 for the parenthesis.
     */
    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Alert").append(')')
    }
}
