/*
 * Shows a two-button choice dialog with an optional image and subtitle, a description and an
 * optional primary button. It reports the pick to a callback, true for the icon button and false
 * for the primary button, and then the dialog closes itself. newInstance stores everything in
 * plain fields rather than in the arguments. onCreateView inflates the binding, onViewCreated
 * fills it and wires both buttons, and onStart sizes the window and applies cancelable.
 */
package unnamed

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

class ChoiceDialogFragment : DialogFragment() {
    private var binding: ContentBinding? = null

    private var image: Drawable? = null
    private var title: String? = null
    private var description: String? = null
    private var iconButtonText: String? = null
    private var primaryButtonText: String? = null
    private var cancelable: Boolean = false
    /**
     * Receives the choice. It is not saved with the instance state, so a null listener in onCreate
     * marks a recreated fragment.
     */
    private var listener: ((Boolean) -> Unit)? = null

    companion object {
        fun newInstance(
            image: Drawable?,
            title: String? = null,
            description: String,
            iconButtonText: String? = null, // optional
            primaryButtonText: String? = null, // optional
            cancelable: Boolean = false,
            listener: (Boolean) -> Unit
        ) = ChoiceDialogFragment().apply {
            this.image = image
            this.title = title
            this.description = description
            this.iconButtonText = iconButtonText
            this.primaryButtonText = primaryButtonText
            this.cancelable = cancelable
            this.listener = listener
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, 0)
        // A recreated instance has no content or listener, so it is closed instead of shown empty.
        if (savedInstanceState != null && listener == null) {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ContentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onStart() {
        super.onStart()
        // Transparent background and full width for the custom dialog layout
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // With the default false, the Back key does not cancel the dialog.
        dialog?.setCancelable(cancelable)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        image?.let {
            binding?.contentLayout?.visibility = View.VISIBLE
            binding?.imageView?.setImageDrawable(it)
        }
        title?.let {
            // Both texts are read together by accessibility services; for example, title "Delete"
            // and description "Remove file?" give "Delete. Remove file?".
            binding?.buttonLayout?.contentDescription = "$it. $description"
            binding?.subtitleText?.text = it
            binding?.subtitleText?.visibility = View.VISIBLE
        } ?: run {
            binding?.buttonLayout?.contentDescription = description
        }
        // The description goes into titleText and the optional title into subtitleText; orEmpty
        // guards the nullable field.
        binding?.titleText?.text = description.orEmpty()
        // A null iconButtonText leaves the button blank but still clickable.
        binding?.iconButton?.text = iconButtonText.orEmpty()
        binding?.iconButton?.setOnClickListener {
            listener?.invoke(true)
            dismissAllowingStateLoss()
        }

        // The primary button is only made visible here when it has text; its click listener is set
        // either way.
        primaryButtonText?.let {
            binding?.primaryButton?.text = it
            binding?.primaryButton?.visibility = View.VISIBLE
        }
        binding?.primaryButton?.setOnClickListener {
            listener?.invoke(false)
            dismissAllowingStateLoss()
        }
    }
}
