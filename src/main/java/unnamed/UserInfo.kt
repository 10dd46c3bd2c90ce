/*
 * Holds a user's profile. Most fields are mutable, and initials are recomputed on every read from
 * the current first and last names.
 */
package unnamed

import java.util.Calendar
import java.util.LinkedHashMap

data class UserInfo(
    val userId: Int,
    val healthCareId: Int,
    var email: String,
    var birthDate: Calendar?,
    var fullName: String,
    var firstName: String,
    var lastName: String,
    val zipCode: String?,
    var phoneNumber: String,
    var profileImage: String? = null,
    val settings: Map<*, *> = LinkedHashMap<Any?, Any?>()
) {
    val initials: String
        get() {
            // Joins formatShortName(1) of the first name and of the last name.
            return firstName.formatShortName(1) + lastName.formatShortName(1)
        }
}
