/*
 * Converts AuthenticateUserRequestBody to and from a JSON object with the keys user, device and
 * code. Each value goes through an adapter obtained from the Moshi instance at construction.
 * fromJson accepts the keys in any order and keeps the last value for a repeated key. It builds
 * the body only once the object is closed, so all three keys must be present and non-null. toJson
 * writes the same three keys in a fixed order and rejects a null body.
 */
package nl.melleRa.features.authentication.data.user.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import nl.melleRa.core.device.domain.models.Device

public class AuthenticateUserRequestBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AuthenticateUserRequestBody>() {
  /**
   * Option indexes line up with the when branches in fromJson: selectName returns 0 for user, 1
   * for device, 2 for code and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("user", "device", "code")

  private val userAdapter: JsonAdapter<UserEmail> = moshi.adapter(UserEmail::class.java, emptySet(),
      "user")

  private val deviceAdapter: JsonAdapter<Device> = moshi.adapter(Device::class.java, emptySet(),
      "device")

  private val codeAdapter: JsonAdapter<CodePinCode> = moshi.adapter(CodePinCode::class.java,
      emptySet(), "code")

  public override fun toString(): String = "GeneratedJsonAdapter(${"AuthenticateUserRequestBody"})"

  public override fun fromJson(reader: JsonReader): AuthenticateUserRequestBody {
    var user: UserEmail? = null
    var device: Device? = null
    var code: CodePinCode? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null fails here at once, before the missing-property check at the end.
        0 -> user = userAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user", "user",
            reader)
        1 -> device = deviceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("device", "device",
            reader)
        2 -> code = codeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent keys are detected only here, after the whole object is consumed; e.g. an object with
    // just user and device reaches this point with code still null and throws for code.
    return AuthenticateUserRequestBody(
        user = user ?: throw Util.missingProperty("user", "user", reader),
        device = device ?: throw Util.missingProperty("device", "device", reader),
        code = code ?: throw Util.missingProperty("code", "code", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: AuthenticateUserRequestBody?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user")
    userAdapter.toJson(writer, value.user)
    writer.name("device")
    deviceAdapter.toJson(writer, value.device)
    writer.name("code")
    codeAdapter.toJson(writer, value.code)
    writer.endObject()
  }
}
