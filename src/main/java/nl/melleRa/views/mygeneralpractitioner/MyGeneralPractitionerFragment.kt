/*
 * Shows a screen titled "Mijn huisarts": it inflates a view binding, reports the screen to
 * tracking, scrolls its container to the bottom, and hands the button's clicks to the injected
 * presenter.
 */
package nl.melleRa.views.mygeneralpractitioner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import nl.melleRa.core.extensions.nullableViewLifecycle
import nl.melleRa.databinding.FragmentMyGeneralPractitionerBinding
import unnamed.BaseFragment
import unnamed.ItemResources
import unnamed.MyGeneralPractitionerPresenter
import unnamed.ScreenName

class MyGeneralPractitionerFragment : MyGeneralPractitionerBaseFragment() {

    @Inject
    lateinit var presenter: MyGeneralPractitionerPresenter
    
    @Inject
    lateinit var resource: ItemResources

    override val title = "Mijn huisarts"

    /**
     * Held through nullableViewLifecycle, so every later access goes through safe calls.
     */
    private var binding by nullableViewLifecycle<FragmentMyGeneralPractitionerBinding>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentMyGeneralPractitionerBinding.inflate(inflater, container, false)
        // Kept so the helper methods below can reach the views after this returns.
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        trackScreen(resource.getString(ScreenName.MY_GENERAL_PRACTITIONER))
        scrollToBottom()
        bindClickListeners()
    }

    private fun scrollToBottom() {
        // post defers the scroll until the container has been laid out, and binding is read again
        // then because it may be null by that time.
        binding?.accountScrollContainer?.post {
            binding?.accountScrollContainer?.fullScroll(View.FOCUS_DOWN)
        }
    }

    private fun bindClickListeners() {
        // The fragment keeps no click logic; the presenter decides what a click does.
        binding?.button?.setOnClickListener {
            onPresenterButtonClicked(it)
        }
    }

    private fun onPresenterButtonClicked(it: View) {
        presenter.onButtonClicked()
    }

}
