/*
 * Reads and writes User as a JSON object with eleven keys, several of them spelled differently
 * from the properties ("zipcode", "hospitalID", "clientID", "AllowReceivingEmailNotifications").
 * fromJson collects each value into a local and records in a bit mask which of the two defaulted
 * parameters actually arrived. If both arrived, it calls the constructor directly. Otherwise it
 * calls Kotlin's synthetic defaults constructor by reflection, so the missing ones get their
 * declared defaults. That constructor is cached in a volatile field. clientId is required in both
 * paths.
 */
package nl.melleRa.features.authentication.data.user.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserJsonAdapter(moshi: Moshi) : JsonAdapter<User>() {
  /**
   * Indices 0 to 10 follow the User parameter order and the when branches in fromJson, so
   * inserting a key means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("isActive", "name", "firstName",
      "email", "birthDate", "zipcode", "lastName", "mobileNumber", "hospitalID", "clientID",
      "AllowReceivingEmailNotifications")
  /**
   * Boxed types accept JSON null, so nullable properties simply stay null.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isActive")
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "name")
  /**
   * Non-null Int adapter shared by hospitalID and clientID, so a null for either key is rejected.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "hospitalId")
  private val primitiveBooleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "allowReceivingEmailNotifications")

  /**
   * Looked up lazily on first use. The volatile write makes the cached constructor visible to
   * other threads; if two threads race, each does the lookup and one result replaces the other.
   */
  @Volatile
  private var constructor: Constructor<User>? = null

  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("User").append(')')
    }

  override fun fromJson(reader: JsonReader): User {
    var hospitalId: Int = 0
    var clientId: Int? = null
    var allowReceivingEmailNotifications: Boolean = false
    // All bits start set. In the defaults constructor a set bit means "use the default" for the
    // parameter at that index, so clearing a bit records that the JSON supplied that value.
    var mask0 = -1
    reader.beginObject()
    var isActive: Boolean? = null
    var name: String? = null
    var firstName: String? = null
    var email: String? = null
    var birthDate: String? = null
    var zipcode: String? = null
    var lastName: String? = null
    var mobileNumber: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> isActive = booleanAdapter.fromJson(reader)
        1 -> name = stringAdapter.fromJson(reader)
        2 -> firstName = stringAdapter.fromJson(reader)
        3 -> email = stringAdapter.fromJson(reader)
        4 -> birthDate = stringAdapter.fromJson(reader)
        5 -> zipcode = stringAdapter.fromJson(reader)
        6 -> lastName = stringAdapter.fromJson(reader)
        7 -> mobileNumber = stringAdapter.fromJson(reader)
        8 -> {
          hospitalId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hospitalId",
              "hospitalID", reader)
          // Bit 8 is hospitalId, the ninth constructor parameter.
          mask0 = mask0 and 0x0000_0100.inv()
        }
        9 -> clientId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clientId",
            "clientID", reader)
        10 -> {
          allowReceivingEmailNotifications = primitiveBooleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("allowReceivingEmailNotifications",
              "AllowReceivingEmailNotifications", reader)
          // Bit 10 is allowReceivingEmailNotifications, the eleventh parameter.
          mask0 = mask0 and 0x0000_0400.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The comparison value is all bits except 8 and 10. Worked example: with both keys present,
    // mask0 is 0xFFFFFAFF and the direct call is used. With only "hospitalID", bit 10 stays set,
    // the values differ, and the reflective path applies the default false.
    return if (mask0 == 0x0000_0500.inv().toInt()) {
      // clientId has no default, so a missing "clientID" throws missingProperty here and in the
      // reflective path alike.
      User(
        isActive = isActive,
        name = name,
        firstName = firstName,
        email = email,
        birthDate = birthDate,
        zipCode = zipcode,
        lastName = lastName,
        mobileNumber = mobileNumber,
        hospitalId = hospitalId,
        clientId = clientId ?: throw Util.missingProperty("clientId", "clientID", reader),
        allowReceivingEmailNotifications = allowReceivingEmailNotifications
      )
    } else {
      // The parameter types are the eleven properties, one Int for the mask and the marker type,
      // which together form the signature of the synthetic defaults constructor. The cast is
      // unchecked because getDeclaredConstructor is called on the raw class.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<User> = this.constructor ?: User::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructor = it }
      // For parameters whose bit is still set, the constructor ignores the passed 0 or false and
      // uses the declared default. The trailing null fills the marker slot.
      localConstructor.newInstance(
          isActive,
          name,
          firstName,
          email,
          birthDate,
          zipcode,
          lastName,
          mobileNumber,
          hospitalId,
          clientId ?: throw Util.missingProperty("clientId", "clientID", reader),
          allowReceivingEmailNotifications,
          mask0,
          null)
    }
  }

  /**
   * Throws on a null user. Every property is written under the same key spelling that fromJson
   * reads, so written output parses back into an equal User.
   */
  override fun toJson(writer: JsonWriter, user: User?) {
    if (user == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isActive")
    booleanAdapter.toJson(writer, user.isActive)
    writer.name("name")
    stringAdapter.toJson(writer, user.name)
    writer.name("firstName")
    stringAdapter.toJson(writer, user.firstName)
    writer.name("email")
    stringAdapter.toJson(writer, user.email)
    writer.name("birthDate")
    stringAdapter.toJson(writer, user.birthDate)
    writer.name("zipcode")
    stringAdapter.toJson(writer, user.zipCode)
    writer.name("lastName")
    stringAdapter.toJson(writer, user.lastName)
    writer.name("mobileNumber")
    stringAdapter.toJson(writer, user.mobileNumber)
    writer.name("hospitalID")
    intAdapter.toJson(writer, user.hospitalId)
    writer.name("clientID")
    intAdapter.toJson(writer, user.clientId)
    writer.name("AllowReceivingEmailNotifications")
    primitiveBooleanAdapter.toJson(writer, user.allowReceivingEmailNotifications)
    writer.endObject()
  }
}
