/*
 * Converts HealthCareInstitution objects to and from JSON objects whose keys are capitalized.
 * fromJson reads keys in any order into local variables. It matches each key against the options
 * table by index. It builds the object only after the closing brace. Id and InstanceID must both
 * be present and non-null, while every other field may be absent or null. toJson hands off to
 * writeInstitution, which emits the same fifteen keys in a fixed order. Three shared Moshi
 * adapters, one each for Int, String and Double, convert single values in both directions.
 */
package nl.melleRa.core.data.healthcare.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HealthCareInstitutionJsonAdapter(moshi: Moshi) :
    JsonAdapter<HealthCareInstitution>() {
    /**
     * Each key's position in this list is the number selectName returns in fromJson, so reordering
     * or inserting a key shifts the meaning of every when branch; matching is exact, so a key such
     * as "zipCode" falls to the -1 branch and is skipped.
     */
    private val options = JsonReader.Options.of(
        "Id",
        "InstanceID",
        "Name",
        "Host",
        "Zipcode",
        "Address",
        "City",
        "PhoneNumber",
        "Longitude",
        "Latitude",
        "Code",
        "FreeText",
        "ImageName",
        "OriginalS3Image",
        "AndroidS3Image",
    )

    /**
     * Each adapter is built once and reused for every field of its type; the String adapter serves
     * all eleven text fields.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "id")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "name")
    /**
     * Uses the boxed Double class so the adapter's type fits the nullable longitude and latitude,
     * which fromJson may leave null.
     */
    private val doubleAdapter = moshi.adapter<Double>(Double::class.javaObjectType, emptySet(), "longitude")

    /**
     * 43 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 21 for
     * "HealthCareInstitution" and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(")
        append("HealthCareInstitution")
        append(')')
    }

    /**
     * A null value goes straight to writeInstitution, which throws, so callers that may hold null
     * need this adapter wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: HealthCareInstitution?) {
        writeInstitution(writer, value)
    }

    override fun fromJson(reader: JsonReader): HealthCareInstitution {
        // After the loop, null here means the key was absent or its JSON value was null; only id
        // and instanceID treat that as an error.
        var id: Int? = null
        var instanceID: Int? = null
        var name: String? = null
        var host: String? = null
        var zipcode: String? = null
        var address: String? = null
        var city: String? = null
        var phoneNumber: String? = null
        var longitude: Double? = null
        var latitude: Double? = null
        var code: String? = null
        var freeText: String? = null
        var imageName: String? = null
        var originalS3Image: String? = null
        var androidS3Image: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options or -1 for an unlisted key; a key
            // repeated in the input runs its branch again and the later value wins.
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for Id throws at once, naming both the property and the JSON
                    // key, rather than waiting for the missing-property check after the loop.
                    id = intAdapter
                        .fromJson(reader) ?: throw Util.unexpectedNull(
                        "id",
                        "Id",
                        reader
                    )
                }

                1 -> {
                    instanceID = intAdapter
                        .fromJson(reader) ?: throw Util.unexpectedNull(
                        "instanceID",
                        "InstanceID",
                        reader
                    )
                }

                2 -> {
                    // Text fields keep a null from the adapter as it is, so "Name": null and a
                    // missing Name both end as name = null.
                    name = stringAdapter
                        .fromJson(reader)
                }

                3 -> {
                    host = stringAdapter
                        .fromJson(reader)
                }

                4 -> {
                    zipcode = stringAdapter.fromJson(reader)
                }

                5 -> {
                    address = stringAdapter.fromJson(reader)
                }

                6 -> {
                    city = stringAdapter.fromJson(reader)
                }

                7 -> {
                    phoneNumber = stringAdapter.fromJson(reader)
                }

                8 -> {
                    longitude = doubleAdapter
                        .fromJson(reader)
                }

                9 -> {
                    latitude = doubleAdapter
                        .fromJson(reader)
                }

                10 -> {
                    code = stringAdapter
                        .fromJson(reader)
                }

                11 -> {
                    freeText = stringAdapter
                        .fromJson(reader)
                }

                12 -> {
                    imageName = stringAdapter
                        .fromJson(reader)
                }

                13 -> {
                    originalS3Image = stringAdapter
                        .fromJson(reader)
                }

                14 -> {
                    androidS3Image = stringAdapter
                        .fromJson(reader)
                }

                -1 -> {
                    // Unknown keys are consumed name then value, so extra fields in the input
                    // neither break parsing nor reach the object.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        // Runs only after the loop has drained every key, so the object is built from the whole
        // JSON object.
        reader.endObject()
        // An absent Id or InstanceID throws missingProperty here; for example {"Id": 5} fails on
        // InstanceID even though Id parsed. The JSON key Zipcode fills the property zipCode.
        return HealthCareInstitution(
            id = id ?: throw Util.missingProperty("id", "Id", reader),
            instanceID = instanceID ?: throw Util.missingProperty(
                "instanceID",
                "InstanceID",
                reader
            ),
            name = name,
            host = host,
            zipCode = zipcode,
            address = address,
            city = city,
            phoneNumber = phoneNumber,
            longitude = longitude,
            latitude = latitude,
            code = code,
            freeText = freeText,
            imageName = imageName,
            originalS3Image = originalS3Image,
            androidS3Image = androidS3Image,
        )
    }

    /**
     * Writes one JSON object with the keys in the same order and spelling as the options table, so
     * fromJson can read back what this writes.
     */
    fun writeInstitution(writer: JsonWriter, value_: HealthCareInstitution?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("Id")
        intAdapter.toJson(writer, value_.id)
        writer.name("InstanceID")
        intAdapter.toJson(writer, value_.instanceID)
        writer.name("Name")
        // Nullable fields are still passed to the adapter; when one is null, whether its pair
        // appears in the output depends on the writer's serializeNulls setting.
        stringAdapter.toJson(writer, value_.name)
        writer.name("Host")
        stringAdapter.toJson(writer, value_.host)
        writer.name("Zipcode")
        stringAdapter.toJson(writer, value_.zipCode)
        writer.name("Address")
        stringAdapter.toJson(writer, value_.address)
        writer.name("City")
        stringAdapter.toJson(writer, value_.city)
        writer.name("PhoneNumber")
        stringAdapter
            .toJson(writer, value_.phoneNumber)
        writer.name("Longitude")
        doubleAdapter.toJson(writer, value_.longitude)
        writer.name("Latitude")
        doubleAdapter.toJson(writer, value_.latitude)
        writer.name("Code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("FreeText")
        stringAdapter.toJson(writer, value_.freeText)
        writer.name("ImageName")
        stringAdapter.toJson(writer, value_.imageName)
        writer.name("OriginalS3Image")
        stringAdapter.toJson(writer, value_.originalS3Image)
        writer.name("AndroidS3Image")
        stringAdapter.toJson(writer, value_.androidS3Image)
        writer.endObject()
    }
}
