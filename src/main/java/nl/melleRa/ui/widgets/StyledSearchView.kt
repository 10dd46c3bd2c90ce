package nl.melleRa.ui.widgets

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import javax.inject.Inject
import unnamed.TypeFaceProvider

class StyledSearchView(context: Context) : InjectableSearchView(context) {

    @Inject lateinit var typeFaceProvider: TypeFaceProvider

    /**
     * Kept so the listener can be reattached after clearQueryListener detaches it.
     */
    private var queryTextListener: OnQueryTextListener? = null

    init {
        // Removes the default width cap so the view can stretch to the MATCH_PARENT width forced
        // in setLayoutParams.
        maxWidth = Integer.MAX_VALUE

        // Set font on search text field.
        val editText = findViewById<EditText>(androidx.appcompat.R.id.search_src_text)
        // typeFaceProvider must already be assigned when this runs, because reading an unset
        // lateinit throws.
        editText?.typeface = typeFaceProvider.getTypeface(
            assetName = "WorkSans-Regular.ttf"
        )

        // Remove border around text field.
        val searchPlate = findViewById<View>(androidx.appcompat.R.id.search_plate)
        searchPlate?.setBackgroundColor(Color.TRANSPARENT)

        // Remove the search icon.
        val magIcon = findViewById<View>(androidx.appcompat.R.id.search_mag_icon)
        // Zero-size params collapse the icon while it stays in the hierarchy.
        magIcon?.layoutParams = LinearLayout.LayoutParams(0, 0)

        // Keeps the text field expanded instead of showing only an icon.
        setIconifiedByDefault(false)
    }

    private fun clearQueryListener() {
        // Detaches only in the superclass and leaves the stored queryTextListener intact.
        super.setOnQueryTextListener(null)
    }

    private fun restoreQueryListener() {
        super.setOnQueryTextListener(queryTextListener)
    }

    /**
     * The listener is detached while the superclass changes the query, so those changes are not
     * reported. It is then reattached.
     */
    override fun onActionViewCollapsed() {
        clearQueryListener()
        super.onActionViewCollapsed()
        restoreQueryListener()
    }

    override fun onActionViewExpanded() {
        clearQueryListener()
        super.onActionViewExpanded()
        restoreQueryListener()
    }

    override fun setLayoutParams(params: ViewGroup.LayoutParams?) {
        // Always fill the available width.
        params?.width = FrameLayout.LayoutParams.MATCH_PARENT
        super.setLayoutParams(params)
    }

    /**
     * Store the query text listener,
     * so it can be restored after it has been detached temporarily.
     */
    override fun setOnQueryTextListener(listener: OnQueryTextListener?) {
        queryTextListener = listener
        super.setOnQueryTextListener(listener)
    }

    override fun setQuery(query: CharSequence?, submit: Boolean) {
        // Don't notify the listener of query changes that are not submitted
        if (!submit) {
            clearQueryListener()
            super.setQuery(query, submit)
            restoreQueryListener()
        } else {
            super.setQuery(query, submit)
        }
    }
}
