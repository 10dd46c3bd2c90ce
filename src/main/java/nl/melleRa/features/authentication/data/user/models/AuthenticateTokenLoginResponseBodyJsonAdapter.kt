/*
 * Converts AuthenticateTokenLoginResponseBody to and from JSON with the keys user, careGroupList
 * and hospital. The user and hospital are required when reading. careGroupList is optional: it
 * stays null when the key is missing or when its value is JSON null. The list adapter is built
 * from a parameterized List of Id type, so each element goes through the Id adapter that Moshi
 * resolves.
 */
package nl.melleRa.features.authentication.data.user.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AuthenticateTokenLoginResponseBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AuthenticateTokenLoginResponseBody>() {
  /**
   * Positions 0, 1 and 2 here must line up with the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("user", "careGroupList",
      "hospital")

  private val userAdapter: JsonAdapter<User> = moshi.adapter(User::class.java, emptySet(), "user")

  private val careGroupListAdapter: JsonAdapter<List<Id>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Id::class.java), emptySet(),
      "careGroupList")

  private val hospitalAdapter: JsonAdapter<Id> = moshi.adapter(Id::class.java, emptySet(),
      "hospital")

  override fun toJson(writer: JsonWriter, value_: AuthenticateTokenLoginResponseBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user")
    userAdapter.toJson(writer, value_.user)
    writer.name("careGroupList")
    // Unlike the other two fields, a null careGroupList is passed straight to the list adapter
    // with no check.
    careGroupListAdapter.toJson(writer, value_.careGroupList)
    writer.name("hospital")
    hospitalAdapter.toJson(writer, value_.hospital)
    writer.endObject()
  }

  /**
   * Only user and hospital are guarded. A JSON null for either one throws at once, and if either
   * is absent it throws after endObject, while careGroupList is taken as read, null included.
   */
  override fun fromJson(reader: JsonReader): AuthenticateTokenLoginResponseBody {
    var user: User? = null
    var careGroupList: List<Id>? = null
    var hospital: Id? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> user = userAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user", "user", reader)
        1 -> careGroupList = careGroupListAdapter.fromJson(reader)
        2 -> hospital = hospitalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hospital",
            "hospital", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AuthenticateTokenLoginResponseBody(
        user = user ?: throw Util.missingProperty("user", "user", reader),
        careGroupList = careGroupList,
        hospital = hospital ?: throw Util.missingProperty("hospital", "hospital", reader)
    )
  }

  /**
   * 56 comes from 21 characters of prefix, 34 for the class name and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("AuthenticateTokenLoginResponseBody").append(')') }
}
