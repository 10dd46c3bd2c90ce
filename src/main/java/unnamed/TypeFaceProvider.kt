package unnamed

import android.content.Context
import android.graphics.Typeface
import nl.melleRa.R

/**
 * Loads the app's fonts from its assets, once each, and gives them the asked style. With the
 * settings' dyslexia font on, every text gets that font instead of the one asked for.
 */
class TypeFaceProvider(private val context: Context, private val dyslexicMode: DyslexicModeSetting) {

    private val loaded = HashMap<String, Typeface?>()

    /**
     * Null when the asset can't be read; a plain style returns the loaded font itself. A null name
     * (a widget without a font attribute) takes the default font.
     */
    fun getTypeface(assetName: String? = DEFAULT_FONT, isBold: Boolean = false, isItalic: Boolean = false): Typeface? {
        val name = if (dyslexicMode.isEnabled()) DYSLEXIA_FONT else assetName ?: DEFAULT_FONT
        val typeface = loaded.getOrPut(name) {
            runCatching { Typeface.createFromAsset(context.assets, name) }.getOrNull()
        } ?: return null
        val style = (if (isBold) Typeface.BOLD else 0) or (if (isItalic) Typeface.ITALIC else 0)
        return if (style == Typeface.NORMAL) typeface else Typeface.create(typeface, style)
    }

    /** The theme of the app's dialogs. */
    fun getDialogTheme(): Int = dialogTheme()
    fun dialogTheme(): Int = R.style.ThemeOverlay_MelleRa_Dialog
    fun resolve(): Int = dialogTheme()

    companion object {
        const val DEFAULT_FONT = "WorkSans-Regular.ttf"
        const val DYSLEXIA_FONT = "DejaVuSansMono.ttf"

        /**
         * For Java callers: bit 1 of mask takes the default font, bit 2 plain weight, bit 4 no italic.
         */
        fun `getTypeface$default`(
            provider: TypeFaceProvider,
            assetName: String,
            isBold: Boolean,
            isItalic: Boolean,
            mask: Int,
            handler: Any?,
        ): Typeface? = provider.getTypeface(
            if (mask and 1 != 0) DEFAULT_FONT else assetName,
            if (mask and 2 != 0) false else isBold,
            if (mask and 4 != 0) false else isItalic,
        )
    }
}
