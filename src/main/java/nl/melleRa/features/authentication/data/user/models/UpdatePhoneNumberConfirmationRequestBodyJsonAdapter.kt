/*
 * Maps UpdatePhoneNumberConfirmationRequestBody to JSON whose keys differ from its property names:
 * confirmationCode travels as "SmsToken" and identifier as "Identifier". fromJson scans one object
 * into two nullable locals using a shared string adapter, and it requires both before building the
 * body. toJson delegates to writeBody, which writes both keys.
 */
package nl.melleRa.features.authentication.data.user.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdatePhoneNumberConfirmationRequestBodyJsonAdapter(moshi: Moshi) :
    JsonAdapter<UpdatePhoneNumberConfirmationRequestBody>() {
  /**
   * Index 0 is "SmsToken" and index 1 is "Identifier"; matching uses the exact key, so "smsToken"
   * would be skipped as unknown.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("SmsToken", "Identifier")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "confirmationCode")

  override fun toJson(writer: JsonWriter, value: UpdatePhoneNumberConfirmationRequestBody?) {
    writeBody(writer, value)
  }

  override fun fromJson(reader: JsonReader): UpdatePhoneNumberConfirmationRequestBody {
    reader.beginObject()
    var confirmationCode: String? = null
    var identifier: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // The error built here names both the Kotlin property and the JSON key, so a null
          // "SmsToken" is reported as confirmationCode.
          confirmationCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("confirmationCode", "SmsToken", reader)
        }
        1 -> {
          identifier = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("identifier",
              "Identifier", reader)
        }
        else -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both keys are required; an object carrying only "Identifier" throws missingProperty for
    // confirmationCode.
    return UpdatePhoneNumberConfirmationRequestBody(
        confirmationCode = confirmationCode ?: throw Util.missingProperty("confirmationCode",
            "SmsToken", reader), identifier = identifier ?: throw Util.missingProperty("identifier",
            "Identifier", reader))
  }

  fun writeBody(writer: JsonWriter, body: UpdatePhoneNumberConfirmationRequestBody?) {
        if (body == null) {
              throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
    writer.beginObject()
    writer.name("SmsToken")
    stringAdapter.toJson(writer, body.confirmationCode)
    writer.name("Identifier")
    stringAdapter.toJson(writer, body.identifier)
    writer.endObject()
  }

  override fun toString(): String = buildString(62) {
      append("GeneratedJsonAdapter(").append("UpdatePhoneNumberConfirmationRequestBody").append(
        ')')
  }

}
