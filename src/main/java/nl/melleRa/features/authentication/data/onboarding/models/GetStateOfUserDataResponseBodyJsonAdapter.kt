/*
 * Maps GetStateOfUserDataResponseBody to and from a JSON object keyed "EmailaddressIsVerified" and
 * "PhonenumberIsVerified", sharing one nullable Boolean adapter for both values. Neither key is
 * required: fromJson leaves an absent or null field as null, so a caller cannot tell a missing
 * flag from an explicit null.
 */
package nl.melleRa.features.authentication.data.onboarding.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GetStateOfUserDataResponseBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetStateOfUserDataResponseBody>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("EmailaddressIsVerified", "PhonenumberIsVerified")

    /**
     * The object type of Boolean is requested so the adapter can carry null, which a primitive
     * boolean could not.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "emailIsVerified")

    override fun fromJson(reader: JsonReader): GetStateOfUserDataResponseBody {
        var emailIsVerified: Boolean? = null
        var phoneIsVerified: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There is no null check here, unlike for required fields. For
                // {"EmailaddressIsVerified":true}, phoneIsVerified stays null.
                0 -> emailIsVerified = booleanAdapter.fromJson(reader)
                1 -> phoneIsVerified = booleanAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetStateOfUserDataResponseBody(
            emailIsVerified = emailIsVerified,
            phoneIsVerified = phoneIsVerified
        )
    }

    override fun toJson(writer: JsonWriter, value: GetStateOfUserDataResponseBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("EmailaddressIsVerified")
        // A null flag is still passed to the adapter; whether its key then appears in the output
        // depends on the writer's serializeNulls setting.
        booleanAdapter.toJson(writer, value.emailIsVerified)
        writer.name("PhonenumberIsVerified")
        booleanAdapter.toJson(writer, value.phoneIsVerified)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(GetStateOfUserDataResponseBody)"
}
