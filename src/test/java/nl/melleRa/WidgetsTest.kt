/*
 * Checks the app's custom widgets inside a real MainNavigationActivity under Robolectric. Styled
 * views take the application's component and the activity's typeface provider, so fonts are
 * compared by identity. attrs() builds the attribute sets the widgets read at construction.
 * obscuredTouch() makes a touch flagged as coming from behind another window, which the keypad
 * must reject. Further checks cover search highlighting, the results counter, the PIN dots and the
 * list tags of the HTML tag handler.
 */
package nl.melleRa

import android.content.Intent
import android.text.Html
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import nl.melleRa.ui.widgets.ErrorView
import nl.melleRa.ui.widgets.LoadingView
import nl.melleRa.ui.widgets.ProfileImageView
import nl.melleRa.ui.widgets.SearchResultsView
import nl.melleRa.ui.widgets.StyledButton
import nl.melleRa.ui.widgets.StyledSearchView
import nl.melleRa.ui.widgets.StyledTextInputEditText
import nl.melleRa.ui.widgets.StyledTextInputLayout
import nl.melleRa.ui.widgets.StyledTextView
import nl.melleRa.ui.widgets.pin.KeyboardView
import nl.melleRa.ui.widgets.pin.PinCodeFieldView
import nl.melleRa.ui.widgets.pin.PinCodeRoundView
import nl.melleRa.views.main.MainNavigationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.BaseApplication
import unnamed.HighlightSpan
import unnamed.HtmlTagHandler
import unnamed.KeyboardButton
import unnamed.KeyboardListener

@RunWith(RobolectricTestRunner::class)
class WidgetsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Built anew for every test, since JUnit makes a new instance for each one.
     */
    private val activity = Robolectric.buildActivity(MainNavigationActivity::class.java, Intent(app, MainNavigationActivity::class.java))
        .setup().get()

    /**
     * Each pair is an attribute resource id and its value as text; with no pairs, the attribute
     * set is empty.
     */
    private fun attrs(vararg pairs: Pair<Int, String>) =
        Robolectric.buildAttributeSet().apply { pairs.forEach { addAttribute(it.first, it.second) } }.build()

    @Test
    fun widgetsAreInjectedByTheComponentAndDoTheirJob() {
        val fonts = activity.typeFaceProvider
        val error = ErrorView(activity).apply { setTitle("Oops"); setErrorMessage(null) }
        val title = error.findViewById<StyledTextView>(R.id.error_view_title)
        // Identity with the application's component shows that the view was injected from it
        // rather than given its own.
        assertSame((app as BaseApplication).generatedComponent(), title.generatedComponent())
        assertSame(fonts, title.typeFaceProvider)
        // Without a font attribute, the styled views get the provider's default typeface.
        assertSame(fonts.getTypeface()!!, title.typeface)
        assertSame(fonts.getTypeface(), error.findViewById<StyledButton>(R.id.error_view_retry_btn).typeface)
        // With no error message, the description is the title, a space and the generic error text:
        // "Oops " followed by that string.
        assertEquals("Oops " + activity.getString(R.string.error_generic), error.contentDescription)
        val loading = LoadingView(activity).apply { setLoadingText("Fetching") }
        assertEquals("Fetching", loading.findViewById<StyledTextView>(R.id.loading_view_title).text.toString())
        // With no image data, the initials view is what shows.
        val profile = ProfileImageView(activity, attrs()).apply { setProfileImageFromBase64("JD", null) }
        assertEquals(View.VISIBLE, profile.findViewById<View>(R.id.profile_image_initials).visibility)

        val search = StyledSearchView(activity)
        assertSame(fonts.getTypeface(), search.findViewById<EditText>(androidx.appcompat.R.id.search_src_text).typeface)
        val input = StyledTextInputLayout(activity, attrs(R.attr.fontAsset to "Quicksand-Bold.ttf"))
        input.addView(StyledTextInputEditText(activity, attrs()))
        // The layout takes the font named by its attribute, while its edit text keeps the default.
        assertSame(fonts.getTypeface("Quicksand-Bold.ttf")!!, input.typeface)
        assertSame(fonts.getTypeface(), input.editText!!.typeface)

        // The keypad reports its keys; the fingerprint key is hidden and not wired.
        val pressed = mutableListOf<KeyboardButton>()
        // Counts obscured-touch reports, which must stay at one however many touches are blocked.
        var obscured = 0
        val keyboard = KeyboardView(activity)
        keyboard.configure(true, false, object : KeyboardListener {
            override fun onKeyboardClick(button: KeyboardButton) { pressed += button }
            override fun onObscuredTouch() { obscured++ }
        })
        listOf(R.id.button5, R.id.buttonClear, R.id.buttonFingerprint).forEach { keyboard.findViewById<View>(it).performClick() }
        // Three keys are clicked but only two are reported: the fingerprint key sends nothing.
        assertEquals(listOf(KeyboardButton.BUTTON_5, KeyboardButton.BUTTON_CLEAR), pressed)

        // While another window covers it, no touch reaches a key; the first one is reported.
        keyboard.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        // Laying out the keyboard at 300 by 400 gives the touch at (50, 30) a key to land on.
        keyboard.layout(0, 0, 300, 400)
        // Both obscured touches are refused, but the listener hears about the first one only.
        repeat(2) { assertFalse(keyboard.dispatchTouchEvent(obscuredTouch(50f, 30f))) }
        assertEquals(1, obscured)
        // The same touch without the obscured flag is accepted.
        assertTrue(keyboard.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50f, 30f, 0)))
    }

    @Test
    fun searchHighlightsEveryMatchAndCountsResults() {
        val text = StyledTextView(activity, attrs(R.attr.highlightDrawableLeft to "@drawable/pin_filled", R.attr.highlightTextStyle to "bold"))
        text.text = "Knee pain.\nPain in the KNEE"
        // Matching ignores case. "Knee pain.\n" is 11 characters and "Pain in the " is 12 more, so
        // the second match, "KNEE", runs from 23 to 27.
        text.highlightedWord = "knee"
        val spanned = text.text as Spanned
        assertEquals(listOf(0 to 4, 23 to 27), spanned.getSpans(0, spanned.length, HighlightSpan::class.java).map { it.start to it.end })
        // The bold style attribute adds one StyleSpan per match.
        assertEquals(2, spanned.getSpans(0, spanned.length, StyleSpan::class.java).size)
        // An empty word removes both kinds of span.
        text.highlightedWord = ""
        assertEquals(0, (text.text as Spanned).getSpans(0, text.text.length, HighlightSpan::class.java).size)
        assertEquals(0, (text.text as Spanned).getSpans(0, text.text.length, StyleSpan::class.java).size)

        val results = SearchResultsView(activity)
        // The first value is a zero-based index, so 2 of 5 is shown as "3 of 5". The two flags set
        // the next and previous buttons.
        results.updateResults(2, 5, true, false)
        assertEquals("3 of 5", results.findViewById<StyledTextView>(R.id.search_results_text).text.toString())
        assertTrue(results.findViewById<ImageButton>(R.id.search_results_next_btn).isEnabled)
        assertFalse(results.findViewById<ImageButton>(R.id.search_results_previous_btn).isEnabled)
    }

    @Test
    fun pinFieldsFillTheDigitsEnteredAndListsAreRendered() {
        val field = PinCodeFieldView(activity, attrs())
        field.setPinLength(4)
        // Highlighting dot 2 fills the dots before it and puts the cursor on that dot.
        field.highlightDot(2)
        val dots = field.findViewById<LinearLayout>(R.id.dotContainer)
        assertEquals(listOf(true, true, false, false), (0 until 4).map { dots.getChildAt(it).findViewById<View>(R.id.dotFilled).visibility == View.VISIBLE })
        assertEquals(View.VISIBLE, dots.getChildAt(2).findViewById<View>(R.id.dotCursor).visibility)

        val round = PinCodeRoundView(activity, attrs())
        round.setPinLength(3)
        // At length 1, the first dot has its own drawable while the other two share one.
        round.setCurrentLength(1)
        val row = round.findViewById<LinearLayout>(R.id.pinContainer)
        assertFalse((row.getChildAt(0) as ImageView).drawable === (row.getChildAt(1) as ImageView).drawable)
        assertSame((row.getChildAt(1) as ImageView).drawable, (row.getChildAt(2) as ImageView).drawable)

        val list = Html.fromHtml("<ordered><listitem>Rest</listitem><listitem>Ice</listitem></ordered><unordered><listitem>Call us</listitem></unordered>",
            Html.FROM_HTML_MODE_LEGACY, null, HtmlTagHandler())
        // The handler numbers ordered items and leaves unordered ones plain. trim drops the
        // surrounding line breaks.
        assertEquals("1. Rest\n2. Ice\nCall us", list.toString().trim())
    }

    private fun obscuredTouch(x: Float, y: Float): MotionEvent {
        val properties = arrayOf(MotionEvent.PointerProperties().apply { id = 0 })
        val coords = arrayOf(MotionEvent.PointerCoords().apply { this.x = x; this.y = y })
        // A single pointer with id 0 at (x, y), pressed down, carrying FLAG_WINDOW_IS_OBSCURED in
        // the event flags.
        return MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, properties, coords, 0, 0, 1f, 1f, 0, 0, 0,
            MotionEvent.FLAG_WINDOW_IS_OBSCURED)
    }
}
