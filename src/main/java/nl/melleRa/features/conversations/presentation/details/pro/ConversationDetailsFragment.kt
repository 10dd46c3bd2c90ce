/*
 * Shows a conversation's details screen with a share button and a toolbar titled with the
 * practitioner name, and passes user actions to the presenter. The presenter is started in onStart
 * and stopped in onStop. The results of multi-permission requests reach the presenter through the
 * launcher's callback. The conversation id comes from the navigation arguments until the presenter
 * reports a new one through onConversationIdChanged. Most view callbacks are empty, so the share
 * click, the delete confirmation and the permission results are what this screen sends back to the
 * presenter.
 */
package nl.melleRa.features.conversations.presentation.details.pro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.navArgs
import nl.melleRa.features.conversations.databinding.FragmentConversationDetailsBinding
import nl.melleRa.features.conversations.domain.models.ConversationMessage
import unnamed.ConversationData
import unnamed.ConversationDetailsArgs
import unnamed.ConversationDetailsBaseFragment
import unnamed.ConversationDetailsPresenter
import unnamed.ConversationDetailsView
import unnamed.DialogBuilder
import unnamed.StringResIds

class ConversationDetailsFragment(
) : ConversationDetailsBaseFragment(),
    ConversationDetailsView,
    MenuProvider {

    lateinit var presenter: ConversationDetailsPresenter

    private val viewModel: ConversationDetailsArgs by navArgs()

    /**
     * Zero means no id has been reported yet, and getConversationId then falls back to the
     * navigation argument.
     */
    private var conversationId: Long = 0

    private lateinit var binding: FragmentConversationDetailsBinding

    /**
     * The launcher is registered in a field initializer because registerForActivityResult must be
     * called before the fragment reaches STARTED.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            onPermissionResult(it)
        }

    private fun onPermissionResult(result: Map<String, Boolean>) {
        // An empty result fails this check and has no denied entry below either, so in that case
        // the presenter is not told anything.
        if (result.isNotEmpty() && result.values.all { it }) {
            presenter.onPermissionsGranted()
            return
        }

        // Denied entries are reported in order until onPermissionDenied returns a non-null value,
        // so with a non-null return only the first denial is reported. The flag passed is true
        // when the system says no rationale should be shown for that permission.
        result.filterNot { it.value }.firstNotNullOfOrNull { (deniedKey, _) ->
            presenter.onPermissionDenied(
                !ActivityCompat.shouldShowRequestPermissionRationale(
                    requireActivity(),
                    deniedKey
                )
            )
        }
    }

    private fun setupClickListeners() {
        binding.shareButton.setOnClickListener {
            presenter.onShareClicked()
        }
    }

    private fun setupMenu() {
        setupToolbar(title)
        // The menu provider is bound to the view lifecycle and is active only while RESUMED.
        // onCreateMenu clears the menu, so this screen shows no option items.
        requireHostActivity().addMenuProvider(this, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    val title: String
        get() = viewModel.practitionerName
            ?: getString(StringResIds.conversation_details_title)

    override fun getTrackingName(): String = "Conversations Details"

    override fun getConversationId(): Long =
        conversationId.takeIf { it != 0L } ?: viewModel.conversationId

    override fun onConversationIdChanged(value: Long) {
        conversationId = value
        // The new id is also written into the arguments bundle, so that bundle carries the latest
        // id under the key "conversationId".
        arguments?.putLong("conversationId", value)
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menu.clear()
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean = false

    // View callbacks this screen does not use.
    override fun showLoading() {}

    override fun hideLoading() {}

    override fun showEmptyState() {}

    override fun hideKeyboard() {}

    override fun showMessageOptions(item: ConversationMessage) {}

    override fun clearInput() {}

    override fun scrollToBottom() {}

    override fun showArchivedState() {}

    override fun getSelectedMessages(): List<ConversationMessage>? = null

    override fun getShareMessages(): List<ConversationMessage>? = null

    override fun openUrl(url: String) {}

    override fun getLifecycleOwner(): LifecycleOwner = this

    override fun closeScreen() {}

    override fun setInputText(text: String?) {}

    override fun showMessages(list: List<ConversationMessage>) {}

    override fun showError(message: String) {}

    override fun showAttachmentOptions() {}

    override fun showSendError() {}

    override fun showConversationInfo(conversationInfo: ConversationData) {}

    override fun getMessage(): String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = super.onCreateView(inflater, container, savedInstanceState).let {
        binding = FragmentConversationDetailsBinding.inflate(inflater, container, false)
        binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupMenu()
        setupClickListeners()
    }

    override fun showDeleteDialog() {
        // Only a positive button is set, so confirming calls onConfirmDelete and dismissing the
        // dialog does nothing.
        DialogBuilder(requireContext(), styleProvider().dialogThemeResId())
            .setTitle(StringResIds.delete_conversation_title)
            .setMessage(StringResIds.delete_conversation_message)
            .setPositiveButton(StringResIds.delete) { _, _ ->
                presenter.onConfirmDelete()
            }
            .show()
    }

    override fun onStart() {
        super.onStart()
        presenter.start()
    }

    override fun onStop() {
        // The presenter is stopped before the base class handles onStop, which is the reverse of
        // the order used in onStart.
        presenter.stop()
        super.onStop()
    }
}
