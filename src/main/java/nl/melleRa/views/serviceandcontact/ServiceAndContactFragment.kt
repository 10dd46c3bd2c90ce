/*
 * Shows the service and contact screen: it inflates its view binding, reports a screen name for
 * tracking, sets two avatar images and sends taps on three rows to the presenter. The binding is
 * nullable, so every later access goes through binding?. and does nothing when it is null.
 */
package nl.melleRa.views.serviceandcontact

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import nl.melleRa.core.extensions.nullableViewLifecycle
import unnamed.DrawableIds
import unnamed.FragmentServiceAndContactBinding
import unnamed.InjectableFragment
import unnamed.ItemResources
import unnamed.ScreenName
import unnamed.ServiceAndContactPresenter

class ServiceAndContactFragment : InjectableFragment() {

    @Inject
    lateinit var presenter: ServiceAndContactPresenter
    @Inject
    lateinit var resource: ItemResources
    override val trackingName: String = "Service en Contact"

    private var binding: FragmentServiceAndContactBinding? by nullableViewLifecycle()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentServiceAndContactBinding.inflate(inflater, container, false)
        // Stored before returning so that onViewCreated can reach it through the property.
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run after onCreateView has stored the binding; earlier, binding?.apply would skip
        // and no listener would be set.
        this.bindClickListeners()
        trackScreen(resource.getString(ScreenName.SERVICEANDCONTACT))

        binding?.apply {
            supportFirstResponder.setProfileImageFromResource(DrawableIds.support_first_responder_avatar)
            customerService.setProfileImageFromResource(DrawableIds.customer_service_avatar)
        }
    }

    private fun bindClickListeners() {
        binding?.apply {
            // Each row maps to one presenter call; the presenter decides what each option opens.
            supportContact.setOnClickListener { presenter.openFirstOption() }
            contactForm.setOnClickListener { presenter.openSecondOption() }
            callService.setOnClickListener { presenter.openThirdOption() }
        }
    }
}
