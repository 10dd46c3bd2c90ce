/*
 * Converts UserEmail to and from a JSON object with the keys "email" and "id". Both fields are
 * nullable, so fromJson never throws for an absent or null value and leaves that field null
 * instead. Unknown keys are skipped. toJson writes both keys through the same two adapters.
 */
package nl.melleRa.features.authentication.data.user.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserEmailJsonAdapter(moshi: Moshi) : JsonAdapter<UserEmail>() {
  private val options: JsonReader.Options = JsonReader.Options.of("email", "id")
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "email")
  /**
   * The boxed Int type lets a JSON null for "id" produce a null userId instead of failing the way
   * a primitive int adapter would.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "userId")

  override fun fromJson(reader: JsonReader): UserEmail {
    var email: String? = null
    var userId: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // No else branch is needed because selectName returns only 0, 1 or -1 against these options.
      when (reader.selectName(options)) {
        0 -> email = stringAdapter.fromJson(reader)
        1 -> userId = integerAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"email":"a@b"} with no "id" yields UserEmail(email = "a@b", userId = null).
    return UserEmail(
      email = email,
      userId = userId
    )
  }

  /**
   * Throws on a null value; the property userId is written under the key "id", the same name
   * fromJson reads.
   */
  override fun toJson(writer: JsonWriter, value: UserEmail?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value.email)
    writer.name("id")
    integerAdapter.toJson(writer, value.userId)
    writer.endObject()
  }

  override fun toString(): String = buildString(31) {
    append("GeneratedJsonAdapter(").append("UserEmail").append(')')
  }
}
