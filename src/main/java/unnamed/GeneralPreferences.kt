/*
 * Stores general user data and flags in SharedPreferences, with one key per value taken from the
 * companion constants. Each setter writes through edit().apply(), which updates the in-memory
 * values at once and writes to disk in the background. Setters that take a null value do nothing,
 * so a stored value is never cleared that way. The logged-in state is derived from the stored user
 * id, and the first launch time is created the first time it is read.
 */
package unnamed

import android.content.SharedPreferences

class GeneralPreferences(private val appPreference: SharedPreferences) : GeneralUserDataRepository {
    override fun setName(name: String?) {
        // A null name is ignored, and the previously stored name stays.
        if (name == null) return
        appPreference.edit().putString(KEY_GENERAL_NAME, name).apply()
    }

    override fun getEmail(): String? {
        // Returns an empty string, not null, when no email is stored.
        return appPreference.getString(KEY_GENERAL_EMAIL, "")
    }

    override fun setEmail(email: String?) {
        if (email == null) return
        appPreference.edit().putString(KEY_GENERAL_EMAIL, email).apply()
    }

    override fun getUserId(): Int? {
        // A stored value of zero or below counts as no user and returns null. isLoggedIn relies on
        // this, so a stored 0 means logged out.
        return appPreference.getInt(KEY_GENERAL_USER_ID, 0).takeIf { it > 0 }
    }

    override fun setUserId(userId: Int?) {
        userId?.let {
            appPreference.edit().putInt(KEY_GENERAL_USER_ID, it).apply()
        }
    }

    override fun getAgreementVersion(): Int {
        // getInt throws if the key holds a value of another type. That case is logged here and
        // reported as version 0.
        try {
            return appPreference.getInt(KEY_AGREEMENT_VERSION, 0)
        } catch (e: Exception) {
            Logger.logException(e, "Could not get agreement version")
        }
        return 0
    }

    override fun isDyslexiaMode(): Boolean {
        return appPreference.getBoolean(KEY_GENERAL_DYSLEXIA_MODE, false)
    }

    override fun setDyslexiaMode(dyslexiaMode: Boolean) {
        appPreference.edit().putBoolean(KEY_GENERAL_DYSLEXIA_MODE, dyslexiaMode).apply()
    }

    override fun shouldDisplaySecurityQuestion(): Boolean {
        // Defaults to true, so the security question is shown until it is explicitly turned off.
        return appPreference.getBoolean(KEY_GENERAL_DISPLAY_SECURITY_QUESTION, true)
    }

    override fun setDisplaySecurityQuestion(displaySecurityQuestion: Boolean) {
        appPreference.edit().putBoolean(KEY_GENERAL_DISPLAY_SECURITY_QUESTION, displaySecurityQuestion).apply()
    }

    override fun isResettingPincode(): Boolean {
        return appPreference.getBoolean(KEY_GENERAL_RESETTING_PINCODE, false)
    }

    override fun setResettingPincode(resettingPincode: Boolean) {
        appPreference.edit().putBoolean(KEY_GENERAL_RESETTING_PINCODE, resettingPincode).apply()
    }

    override fun getLastLoggedInTime(): Long {
        // When no time has been stored, this fixed constant is returned instead.
        return appPreference.getLong(KEY_GENERAL_LAST_LOGGED_IN_TIME, 1493726461000L)
    }

    override fun setLastLoggedInTime(time: Long) {
        appPreference.edit().putLong(KEY_GENERAL_LAST_LOGGED_IN_TIME, time).apply()
    }

    override fun hasRegistered(): Boolean {
        return appPreference.getBoolean(KEY_GENERAL_HAS_REGISTERED, false)
    }

    override fun setRegistered(registered: Boolean) {
        appPreference.edit().putBoolean(KEY_GENERAL_HAS_REGISTERED, registered).apply()
    }

    override fun hasShownPopup(): Boolean {
        return appPreference.getBoolean(KEY_GENERAL_HAS_SHOWN_POPUP, false)
    }

    override fun markPopupShown() {
        appPreference.edit().putBoolean(KEY_GENERAL_HAS_SHOWN_POPUP, true).apply()
    }

    override fun isLoggedIn(): Boolean = getUserId() != null

    /**
     * Stored at its first read, so it is the time of the first start that asked for it.
     */
    override val firstLaunchTime: Long
        get() {
            // The first read stores the current time. apply updates the in-memory map at once, so
            // the getLong below already sees the new value, and every later read returns that same
            // time.
            if (!appPreference.contains(KEY_GENERAL_FIRST_LAUNCH_TIME)) {
                appPreference.edit().putLong(KEY_GENERAL_FIRST_LAUNCH_TIME, System.currentTimeMillis()).apply()
            }
            return appPreference.getLong(KEY_GENERAL_FIRST_LAUNCH_TIME, 0L)
        }

    override val lastCheck: Long?
        get() = if (appPreference.contains(KEY_GENERAL_LAST_CHECK)) appPreference.getLong(KEY_GENERAL_LAST_CHECK, 0L) else null

    override fun updateLastCheck(time: Long) {
        appPreference.edit().putLong(KEY_GENERAL_LAST_CHECK, time).apply()
    }

    override fun hasPendingMigration(): Boolean {
        return appPreference.getBoolean(KEY_GENERAL_PENDING_MIGRATION, false)
    }

    override fun clearPendingMigration() {
        // The key is removed rather than set to false, and hasPendingMigration then falls back to
        // its false default.
        appPreference.edit().remove(KEY_GENERAL_PENDING_MIGRATION).apply()
    }

    companion object {
        /**
         * Renaming any of these strings leaves the value already stored under the old key unread.
         */
        private const val KEY_GENERAL_NAME = "general_name"
        private const val KEY_GENERAL_EMAIL = "general_email"
        private const val KEY_GENERAL_USER_ID = "general_user_id"
        private const val KEY_AGREEMENT_VERSION = "general_agreement_version"
        private const val KEY_GENERAL_DYSLEXIA_MODE = "user_general_dyslexia_mode"
        private const val KEY_GENERAL_DISPLAY_SECURITY_QUESTION = "user_general_display_security_question"
        private const val KEY_GENERAL_RESETTING_PINCODE = "user_is_resetting_pincode"
        private const val KEY_GENERAL_LAST_LOGGED_IN_TIME = "last_time_logged_in"
        private const val KEY_GENERAL_HAS_REGISTERED = "general_has_registered"
        private const val KEY_GENERAL_HAS_SHOWN_POPUP = "has_shown_popup"
        private const val KEY_GENERAL_FIRST_LAUNCH_TIME = "first_launch_time"
        private const val KEY_GENERAL_LAST_CHECK = "app_message_last_check"
        private const val KEY_GENERAL_PENDING_MIGRATION = "pending_migration"
    }
}
