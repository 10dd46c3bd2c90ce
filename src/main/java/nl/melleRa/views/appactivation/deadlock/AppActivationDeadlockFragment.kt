/*
 * Shows a blocking deadlock screen during app activation. When its view is created, it hides the
 * keyboard and locks navigation through the injected activityView. It then shows the message from
 * the navigation arguments, or a default deadlock text when that message is null. activityView
 * must be set before onViewCreated runs.
 */
package nl.melleRa.views.appactivation.deadlock

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavArgsLazy
import nl.melleRa.core.extensions.nullableViewLifecycle
import nl.melleRa.databinding.FragmentAppActivationDeadlockBinding
import unnamed.ActivityView
import unnamed.BaseActivationFragment
import unnamed.DeadlockFragmentArgs
import unnamed.DeadlockView
import unnamed.LoginStep
import unnamed.ResourceIds

class AppActivationDeadlockFragment : BaseActivationFragment(), DeadlockView {

    /**
     * Assigned in onCreateView; safe calls on it skip view updates when no view exists.
     */
    private var binding: FragmentAppActivationDeadlockBinding? by nullableViewLifecycle()

    /**
     * Resolved on first access in updateMessage, which throws IllegalStateException through
     * DeadlockArgumentsProvider if the fragment has no arguments.
     */
    private val viewModel: DeadlockFragmentArgs by NavArgsLazy(
        DeadlockFragmentArgs::class,
        DeadlockArgumentsProvider(this)
    )

    /**
     * Used in updateMessage during onViewCreated, so it must be injected before the view is
     * created, or the lateinit access throws.
     */
    lateinit var activityView: ActivityView

    override fun getTokenType(): LoginStep = LoginStep.DEADLOCK

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val inflatedBinding = FragmentAppActivationDeadlockBinding.inflate(inflater, container, false)
        binding = inflatedBinding
        return inflatedBinding.root
    }

    override fun enableLiveRegion() {
        binding?.textViewAlertTitle?.accessibilityLiveRegion = View.ACCESSIBILITY_LIVE_REGION_ASSERTIVE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateMessage()
    }

    /**
     * Shows the message passed in the arguments, or a default deadlock text when there is none.
     */
    private fun updateMessage() {
        // Keyboard and navigation are locked even if the binding or text view turns out to be
        // missing below.
        activityView.hideKeyboard()
        activityView.lockNavigation()
        // The text is set only when both the binding and its message view are non-null.
        binding?.textMessage?.let {
            it.text = viewModel.message ?: getString(ResourceIds.error_deadlock)
        }
    }
}
