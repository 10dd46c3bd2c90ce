/*
 * Builds long-duration Material snackbars with a shared look. There is a plain variant and two
 * coloured variants, which set the text, action and background colours plus a leading icon. When
 * an accessibility service is enabled, the snackbar stays until it is dismissed and gets a
 * labelled close action. The message view allows up to ten lines, auto-sizes its text on API 26
 * and above, and uses a bold typeface loaded from assets.
 */
package unnamed

import android.os.Build
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import nl.melleRa.R

class SnackbarFactory(private val typefaceProvider: TypeFaceProvider) {
    private fun buildSnackbar(
        view: View,
        message: String,
        foregroundColor: Int? = null,
        backgroundColor: Int? = null,
        iconResId: Int? = null,
    ): Snackbar {
        val snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG)

        val context = view.context

        // Check if accessibility service is enabled
        val isAccessibilityEnabled = context.isAccessibilityServiceEnabled()
        // The close action gives a way to dismiss the snackbar once it no longer times out. Its
        // button gets the same text as its content description.
        if (isAccessibilityEnabled) {
            // Keep the snackbar on screen until it is closed explicitly
            snackbar.setDuration(Snackbar.LENGTH_INDEFINITE)
            val closeText = view.context.getString(R.string.snackbar_close)
            snackbar.setAction(closeText) {
                snackbar.dismiss()
            }
            snackbar.view.findViewById<Button>(R.id.snackbar_action)?.contentDescription = closeText
            // Returning true consumes every hover event on the snackbar view.
            snackbar.view.setOnHoverListener { _, _ ->
                true
            }
        }

        foregroundColor?.let { color ->
            snackbar.setTextColor(ContextCompat.getColor(view.context, color))
        }

        backgroundColor?.let { color ->
            val bgColor = ContextCompat.getColor(view.context, color)
            snackbar.setBackgroundTint(bgColor)
            // The action text takes the foreground colour only when a background is also given;
            // makeSnackbar passes neither.
            foregroundColor?.let { fg ->
                snackbar.setActionTextColor(ContextCompat.getColor(view.context, fg))
            }
        }


        // If the layout has no snackbar_text view, the line limit, typeface and icon are all
        // skipped.
        snackbar.view.findViewById<TextView>(R.id.snackbar_text)?.apply {
            maxLines = 10

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM)
            }

            typeface = typefaceProvider.getTypeface(
                assetName = "Quicksand-Bold.ttf",
                isBold = true,
            )

            iconResId?.let {
                // The icon sits left of the text with 50 px padding; the zeros leave the top,
                // right and bottom sides without drawables.
                compoundDrawablePadding = 50
                setCompoundDrawablesWithIntrinsicBounds(
                    it,
                    0,
                    0,
                    0,
                )
            }
        }

        return snackbar
    }

    fun makeAccentSnackbar(view: View, message: String): Snackbar =
        buildSnackbar(
            view,
            message,
            R.color.snackbar_accent_foreground,
            R.color.snackbar_background,
            R.drawable.ic_snackbar_accent,
        )

    fun makeSnackbar(view: View, message: String): Snackbar = buildSnackbar(view, message)

    fun makeHighlightSnackbar(view: View, message: String): Snackbar =
        buildSnackbar(
            view,
            message,
            R.color.snackbar_highlight_foreground,
            R.color.snackbar_background,
            R.drawable.ic_snackbar_highlight,
        )

    companion object {
    }
}
