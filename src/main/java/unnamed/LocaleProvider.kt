package unnamed

import java.util.Locale

/** The language the app's texts and dates are in. */
object LocaleProvider {
    fun locale(): Locale = Locale("nl", "NL")
}
