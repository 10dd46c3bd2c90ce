/*
 * Reads and writes AuthenticateLoginByIdRequestBody as a JSON object with the keys userId, device
 * and code. Here the JSON names and the property names are the same. The Int, Device and
 * CodePinCode adapters are obtained once from Moshi at construction and reused on every call.
 * Reading tolerates any key order and extra keys, but it requires all three values to be non-null
 * and present.
 */
package nl.melleRa.features.authentication.data.user.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import nl.melleRa.core.device.domain.models.Device

class AuthenticateLoginByIdRequestBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AuthenticateLoginByIdRequestBody>() {
  /**
   * The option positions drive the branches in fromJson: 0 is userId, 1 is device and 2 is code.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userId", "device", "code")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "userId")

  private val deviceAdapter: JsonAdapter<Device> = moshi.adapter(Device::class.java, emptySet(),
      "device")

  private val codePinCodeAdapter: JsonAdapter<CodePinCode> = moshi.adapter(CodePinCode::class.java,
      emptySet(), "code")

  /**
   * A null body throws instead of being written as JSON null, so nullable use needs nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: AuthenticateLoginByIdRequestBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userId")
    intAdapter.toJson(writer, value_.userId)
    writer.name("device")
    deviceAdapter.toJson(writer, value_.device)
    writer.name("code")
    codePinCodeAdapter.toJson(writer, value_.code)
    writer.endObject()
  }

  /**
   * A later duplicate key replaces an earlier one. A JSON null throws at once, and a key that
   * never appears throws only when the constructor arguments are checked after endObject.
   */
  override fun fromJson(reader: JsonReader): AuthenticateLoginByIdRequestBody {
    var userId: Int? = null
    var device: Device? = null
    var code: CodePinCode? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId",
            reader)
        1 -> device = deviceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("device", "device",
            reader)
        2 -> code = codePinCodeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AuthenticateLoginByIdRequestBody(
        userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
        device = device ?: throw Util.missingProperty("device", "device", reader),
        code = code ?: throw Util.missingProperty("code", "code", reader)
    )
  }

  /**
   * 54 is the exact length: 21 for the prefix, 32 for the class name and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("AuthenticateLoginByIdRequestBody").append(')') }
}
