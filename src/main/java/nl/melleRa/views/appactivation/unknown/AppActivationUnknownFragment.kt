/*
 * Shows the screen for an unknown login step: it inflates a fixed layout and sets up the action
 * bar with a navigation icon once the view exists. It reports LoginStep.UNKNOWN and has no
 * presenter. Its only view callback raises the live region to assertive so that its content is
 * announced.
 */
package nl.melleRa.views.appactivation.unknown

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import nl.melleRa.core.extensions.nullableViewLifecycle
import nl.melleRa.databinding.FragmentAppActivationUnknownBinding
import unnamed.AbstractFragment
import unnamed.ActivityView
import unnamed.AppActivationUnknownView
import unnamed.LoginStep

class AppActivationUnknownFragment : AbstractFragment(), AppActivationUnknownView {

    private var binding by nullableViewLifecycle<FragmentAppActivationUnknownBinding>()

    @Inject lateinit var activityView: ActivityView

    private fun initViews() {
        activityView.showNavigationIcon()
        activityView.setupActionBar()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        val binding = FragmentAppActivationUnknownBinding.inflate(inflater, container, false)
        // Stored so that announceError can reach the live region later; before inflation that call
        // does nothing.
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    override fun getLoginStep(): LoginStep =
            LoginStep.UNKNOWN

    override fun announceError() {
        binding?.liveRegion?.accessibilityLiveRegion =
                View.ACCESSIBILITY_LIVE_REGION_ASSERTIVE
    }
}
