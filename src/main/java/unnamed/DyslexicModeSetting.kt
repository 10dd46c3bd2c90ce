package unnamed

/**
 * Whether the app shows its text in the font for readers with dyslexia.
 */
class DyslexicModeSetting(private val generalUserDataRepository: GeneralUserDataRepository) {
    fun isEnabled(): Boolean = generalUserDataRepository.isDyslexiaMode()

    fun setEnabled(enabled: Boolean) {
        generalUserDataRepository.setDyslexiaMode(enabled)
    }
}
