package unnamed

import java.util.Locale

/**
 * The language the app's texts are in, which read-aloud speaks.
 */
object LocaleProvider {
    fun getLocale(): Locale = Locale("nl", "NL")
}
