/*
 * Maps CodePinCode to and from a one-key JSON object {"pincode": ...}, delegating the string to
 * Moshi's String adapter. fromJson skips unknown keys and accepts a missing or null pincode, so {}
 * yields CodePinCode(null). toJson always writes the pincode key and rejects a null CodePinCode.
 */
package nl.melleRa.features.authentication.data.user.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class CodePinCodeJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CodePinCode>() {
  private val options: JsonReader.Options = JsonReader.Options.of("pincode")

  /**
   * This label is the property name pinCode; the key actually read and written is pincode.
   */
  private val pinCodeAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "pinCode")

  public override fun toString(): String = "GeneratedJsonAdapter(${"CodePinCode"})"

  public override fun fromJson(reader: JsonReader): CodePinCode {
    var pinCode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> pinCode = pinCodeAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CodePinCode(
        pinCode = pinCode
    )
  }

  public override fun toJson(writer: JsonWriter, value: CodePinCode?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pincode")
    pinCodeAdapter.toJson(writer, value.pinCode)
    writer.endObject()
  }
}
