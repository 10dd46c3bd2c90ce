/*
 * Reads and writes AuthenticateUserResponseBody as a JSON object with the keys user, careGroupList
 * and hospital, using per-field adapters fetched from Moshi when the adapter is built. Only user
 * is enforced: fromJson throws if it is null or absent. careGroupList and hospital stay null when
 * missing. toJson emits all three keys in a fixed order and passes the optional values to their
 * adapters even when they are null.
 */
package nl.melleRa.features.authentication.data.user.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class AuthenticateUserResponseBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AuthenticateUserResponseBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("user", "careGroupList",
      "hospital")

  private val userAdapter: JsonAdapter<User?> = moshi.adapter(User::class.java, emptySet(), "user")

  /**
   * The parameterized List<Id> type makes Moshi resolve an adapter that decodes each element as an
   * Id.
   */
  private val careGroupListAdapter: JsonAdapter<List<Id>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Id::class.java), emptySet(),
      "careGroupList")

  private val hospitalAdapter: JsonAdapter<Id?> = moshi.adapter(Id::class.java, emptySet(),
      "hospital")

  public override fun toString(): String =
      "GeneratedJsonAdapter(${"AuthenticateUserResponseBody"})"

  public override fun fromJson(reader: JsonReader): AuthenticateUserResponseBody {
    var user: User? = null
    var careGroupList: List<Id>? = null
    var hospital: Id? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The user adapter is typed User?, but a JSON null is still rejected here because the
        // property is non-null.
        0 -> user = userAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user", "user",
            reader)
        // There is no null check, so an explicit null and an absent key both leave careGroupList
        // null; the same holds for hospital below.
        1 -> careGroupList = careGroupListAdapter.fromJson(reader)
        2 -> hospital = hospitalAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only user can cause a missing-property error; e.g. an object holding only user yields a body
    // with a null list and a null hospital.
    return AuthenticateUserResponseBody(
        user = user ?: throw Util.missingProperty("user", "user", reader),
        careGroupList = careGroupList,
        hospital = hospital
    )
  }

  public override fun toJson(writer: JsonWriter, value: AuthenticateUserResponseBody?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user")
    userAdapter.toJson(writer, value.user)
    writer.name("careGroupList")
    careGroupListAdapter.toJson(writer, value.careGroupList)
    writer.name("hospital")
    hospitalAdapter.toJson(writer, value.hospital)
    writer.endObject()
  }
}
