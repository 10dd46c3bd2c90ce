package nl.melleRa.ui.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.RelativeLayout
import nl.melleRa.R

@SuppressLint("InflateParams")
/**
 * Description: Customizable view for showing the number of results matching a search and
 *              buttons for navigating between results.
 */
class SearchResultsView @JvmOverloads constructor(c: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : RelativeLayout(c, attrs, defStyle) {

    private var resultCountText: StyledTextView
    /**
     * Defaults to a no-op, so clicks before a handler is set do nothing.
     */
    private var nextResultHandler: () -> Unit = {}
    private var previousResultHandler: () -> Unit = {}
    private var nextButton: ImageButton
    private var previousButton: ImageButton
    /**
     * This is zero-based. The displayed position is this value plus one.
     */
    var currentResultIndex = 0

    init {
        val view = inflate(context, R.layout.search_results_view, this)

        resultCountText = view.findViewById(R.id.search_results_text)
        nextButton = view.findViewById(R.id.search_results_next_btn)
        previousButton = view.findViewById(R.id.search_results_previous_btn)

        // Clicks call whatever handler the field holds, so replacing a handler later takes effect
        // without rebinding.
        nextButton.setOnClickListener(this::onNextClick)
        previousButton.setOnClickListener(this::onPreviousClick)

        // Starts with empty text and both buttons disabled until updateResults is called.
        clearResults()
    }

    /**
     * Helper function that triggers the next result handler
     */
     private fun onNextClick(view: View) {
        nextResultHandler()
    }

    /**
     * Helper function that triggers the previous result handler
     */
    private fun onPreviousClick(view: View) {
        previousResultHandler()
    }

    /**
     * Clears the result text and disables the navigation buttons
     */
    fun clearResults() {
        resultCountText.setText("")
        nextButton.isEnabled = false
        previousButton.isEnabled = false
    }

    /**
     * Updates the state text views where the user is informed of the state of the
     * current search result
     */
    fun updateResults(currentResultIndex: Int, resultCount: Int, isNextAvailable: Boolean, isPreviousAvailable: Boolean) {
        this.currentResultIndex = currentResultIndex

        // Example: an index of 2 with 5 results shows "3 of 5". Zero results shows the no-results
        // text whatever the index is.
        val text = when (resultCount) {
            0 -> context.getString(R.string.action_view_no_search_results_found)
            else -> context.getString(R.string.action_view_n_of_m_search_results, currentResultIndex + 1, resultCount)
        }

        resultCountText.text = text
        // The button states come from the caller and are not derived from the index and the count.
        nextButton.isEnabled = isNextAvailable
        previousButton.isEnabled = isPreviousAvailable
    }

    /**
     * Set a handler for when [SearchResultsView.nextButton] is triggered
     */
    fun setOnScrollToNextSearchResult(eventHandler: () -> Unit) {
        nextResultHandler = eventHandler
    }

    /**
     * Set a handler for when [SearchResultsView.previousButton] is triggered
     */
    fun setOnScrollToPreviousSearchResult(eventHandler: () -> Unit) {
        previousResultHandler = eventHandler
    }
}
