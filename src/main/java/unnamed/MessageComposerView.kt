/*
 * A LinearLayout that inflates its own composer layout and holds the input field and the send,
 * attach and typing views. It forwards clicks and text changes to listeners that the screen sets.
 * The typed listener fires after every text change, including changes made through messageInput or
 * clear.
 */
package unnamed

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import nl.melleRa.R

/** The bar under a conversation where the patient types and sends a message or adds a photo. */
class MessageComposerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val input: EditText
    private val sendButton: View
    private val attachButton: View
    private val typingView: View
    private var onTyped: (() -> Unit)? = null

    init {
        // Inflating with this view as root makes the layout's children this LinearLayout's
        // children, so the lookups below find them.
        inflate(context, R.layout.message_composer_view, this)
        input = findViewById(R.id.messageInput)
        sendButton = findViewById(R.id.sendButton)
        attachButton = findViewById(R.id.attachButton)
        typingView = findViewById(R.id.typingIndicator)
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                // onTyped is null until setOnMessageTypedListener is called, so earlier edits
                // notify no one.
                onTyped?.invoke()
            }
        })
    }

    var messageInput: String
        get() = input.text.toString()
        set(value) = input.setText(value)

    fun setSendButtonClickListener(listener: () -> Unit) = sendButton.setOnClickListener { listener() }

    fun setAttachmentButtonClickListener(listener: () -> Unit) = attachButton.setOnClickListener { listener() }

    fun setOnMessageTypedListener(listener: () -> Unit) {
        onTyped = listener
    }

    fun clear() {
        input.text.clear()
    }

    fun setTyping(typing: Boolean) {
        // GONE rather than INVISIBLE, so the indicator takes no space while hidden.
        typingView.visibility = if (typing) View.VISIBLE else View.GONE
    }
}
