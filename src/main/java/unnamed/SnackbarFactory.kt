package unnamed

import android.os.Build
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.google.android.material.snackbar.Snackbar

class SnackbarFactory(private val typefaceProvider: TypeFaceProvider) {
    /**
     * Any null argument skips that styling step, so makeSnackbar keeps the default look and shows
     * no icon.
     */
    private fun buildSnackbar(
        view: View,
        message: String,
        foregroundColor: Int? = null,
        backgroundColor: Int? = null,
        iconResId: Int? = null,
    ): Snackbar {
        val snackbar = Snackbar.l0(view, message, Snackbar.LENGTH_LONG)

        val context = view.context

        // Check if accessibility service is enabled
        val isAccessibilityEnabled = context.isAccessibilityServiceEnabled()
        if (isAccessibilityEnabled) {
            // Keep the snackbar on screen until it is closed explicitly
            snackbar.S(Snackbar.LENGTH_INDEFINITE)
            val closeText = view.context.getString(R.string.snackbar_close)
            snackbar.n0(closeText) {
                snackbar.x()
            }
            // The close label doubles as the content description of the action button, so it is
            // read out with the same words.
            snackbar.G().findViewById<Button>(R.id.snackbar_action)?.contentDescription = closeText
            // Returning true consumes every hover event on this view.
            snackbar.G().setOnHoverListener { _, _ ->
                true
            }
        }

        foregroundColor?.let { color ->
            snackbar.p0(xu0.getColor(view.context, color))
        }

        backgroundColor?.let { color ->
            val bgColor = xu0.getColor(view.context, color)
            snackbar.o0(bgColor)
            snackbar.s0(bgColor)
        }


        snackbar.G().findViewById<TextView>(R.id.snackbar_text)?.apply {
            maxLines = 10

            // Uniform auto-sizing needs API 26. Older devices keep a fixed text size and rely on
            // the ten-line limit.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM)
            }

            typeface = typefaceProvider.getTypeface(
                fileName = "Quicksand-Bold.ttf",
                bold = true,
            )

            iconResId?.let {
                // The icon goes at the start, and its padding is in pixels. The zeros mean no
                // drawable on the other three sides.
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
