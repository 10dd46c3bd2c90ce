/*
 * Shows a fully expanded, non-hideable bottom sheet for one URL and lets the user open or copy it.
 * newInstance stores the URL in the fragment arguments, onAttach picks the handler that receives
 * the actions, and onCreateView inflates the layout, shows the URL and wires the clicks. Each
 * click passes the URL to the chosen handler and then dismisses the sheet.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class LinkSelectedBottomSheetDialogFragment : BottomSheetDialogFragment() {

    lateinit var binding: ContentLayoutBinding

    /**
     * Read from the arguments on each access, and falls back to an empty string when the arguments
     * or the key are absent.
     */
    private val selectedUrl: String
        get() = arguments?.getString(URL_KEY) ?: ""

    /**
     * No-op defaults until onAttach replaces both actions.
     */
    private var openLinkAction: (String) -> Unit = {}
    private var copyLinkAction: (String) -> Unit = {}

    private fun onOpenLinkClick(view: View) {
        openLinkAction.invoke(selectedUrl)
        dismiss()

    }

    private fun onCopyLinkClick(view: View) {
        copyLinkAction.invoke(selectedUrl)
        dismiss()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The handler is the target fragment if it implements LinkSelectionListener. Otherwise it
        // is the host context if that implements it, and otherwise a new LinkActions built from
        // the context.
        val selectionListener = targetFragment as? LinkSelectionListener ?: context as? LinkSelectionListener ?: LinkActions(context)
        selectionListener?.let {
            openLinkAction = { url -> selectionListener.onOpenLinkClicked(url) }
            copyLinkAction = { url -> selectionListener.onCopyLinkClicked(url) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = ContentLayoutBinding.inflate(inflater, container, false)
        // BottomSheetBehavior.from requires the container's layout params to carry a
        // BottomSheetBehavior, and otherwise throws IllegalArgumentException.
        BottomSheetBehavior.from(view.container).apply {
            setHideable(false)
            setSkipCollapsed(true)
            state = STATE_EXPANDED
        }

        view.run {
            titleView.text = selectedUrl
            // Tapping the content area opens the link, while tapping the root layout copies it.
            contentLayout.setOnClickListener { onOpenLinkClick(it) }
            rootLayout.setOnClickListener { onCopyLinkClick(it) }
        }

        // binding is lateinit, so reading it before onCreateView has run throws.
        binding = view

        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Also expands the dialog's own behavior, so the sheet opens expanded rather than
        // collapsed.
        dialog.behavior.state = STATE_EXPANDED
        return dialog
    }

    companion object {
        private const val URL_KEY = "LinkSelectedBottomSheetDialogFragment_URL"

        fun newInstance(url: String): LinkSelectedBottomSheetDialogFragment {
            return LinkSelectedBottomSheetDialogFragment().apply {
                val args = Bundle()
                args.putString(URL_KEY, url)
                arguments = args
            }
        }
    }
}
