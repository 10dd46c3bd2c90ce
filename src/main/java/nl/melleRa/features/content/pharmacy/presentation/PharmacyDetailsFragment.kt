/*
 * Shows one medicine's details, with its key taken from the navigation arguments, as the view that
 * MedicineDetailPresenter drives. The presenter loads on each onStart and is told to stop on
 * onStop. It then calls showLoading, showError or showMedicineInfo, and each of these switches the
 * layout's view state through a nullable binding. A share menu is active while the fragment is
 * resumed, and the companion builds the deep link that opens this screen.
 */
package nl.melleRa.features.content.pharmacy.presentation

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.navArgs

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import nl.melleRa.R
import nl.melleRa.core.extensions.nullableViewLifecycle
import nl.melleRa.core.presentation.ViewState
import nl.melleRa.features.content.databinding.FragmentPharmacyBinding

import unnamed.BaseHiltFragment
import unnamed.ClickNavigation
import unnamed.DateFormatter
import unnamed.HtmlTagHandler
import unnamed.HtmlUtils
import unnamed.MedicineDetailPresenter
import unnamed.MedicineDetailView
import unnamed.MedicineInfo
import unnamed.MenuHelper
import unnamed.PharmacyDetailsFragmentArgs

@AndroidEntryPoint
class PharmacyDetailsFragment : BaseHiltFragment(), MedicineDetailView, MenuProvider {

    @Inject
    lateinit var clickNavigation: ClickNavigation

    @Inject
    lateinit var presenter: MedicineDetailPresenter

    /**
     * Holds the navigation arguments parsed by navArgs, and getMedicineId reads medicine from it.
     */
    private val viewModel: PharmacyDetailsFragmentArgs by navArgs()

    /**
     * Each use goes through ?., so a presenter callback that arrives while no view exists does
     * nothing.
     */
    private var binding: FragmentPharmacyBinding? by nullableViewLifecycle()

    override fun getTrackingName(): String = "Apotheek"

    override fun getMedicineId(): String? {
        return viewModel.medicine
    }

    override fun getState(): LifecycleOwner {
        return this
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        setLogoOnly(R.drawable.ic_logo)
        val binding = FragmentPharmacyBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Loading runs on every onStart, so returning to the screen fetches the data again.
        presenter.loadMedicineInfo()
    }

    override fun onStop() {
        presenter.onStop()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after onCreateView has set binding, so the retry listener attaches to the
        // current error view.
        setupRetry()
        // With the fragment as owner and state RESUMED, the share menu is shown only while the
        // fragment is resumed and is removed when the fragment is destroyed.
        requireHostActivity().addMenuProvider(
            this,
            getState(),
            Lifecycle.State.RESUMED
        )
    }

    override fun showLoading() {
        binding?.setViewState(ViewState.LOADING)
    }

    override fun showError(errorMessage: String?) {
        binding?.setViewState(ViewState.ERROR)
        binding?.errorView?.setErrorMessage(errorMessage)
    }

    override fun showMedicineInfo(medicineInfo: MedicineInfo) {
        binding?.apply {
            setViewState(ViewState.DATA)
            setMedicineInfo(medicineInfo)
            // The name is lowercased, then its first character is upper-cased, so "PARACETAMOL"
            // becomes "Paracetamol".
            pharmacyName.text = medicineInfo.name.lowercase().capitalize()
            HtmlUtils.setHtmlText(
                pharmacyDescription,
                medicineInfo.description,
                HtmlTagHandler()
            )
            // Description links go to handleLink first, and the URL is opened directly only when
            // that returns false.
            pharmacyDescription.setOnLinkClickListener { linkText, url ->
                if (!clickNavigation.handleLink(linkText, url)) {
                    clickNavigation.openUrl(url)
                }
            }
            // lastUpdated is formatted with the pattern dd-MM-yyyy and inserted into the
            // placeholder string.
            pharmacyDate.text = getString(
                R.string.current_as_from_date_as_written_placeholder,
                DateFormatter.formatDate(
                    medicineInfo.lastUpdated,
                    "dd-MM-yyyy"
                )
            )
            // An empty link hides the button and attaches no click handler.
            if (medicineInfo.link.isEmpty()) {
                linkButton.visibility = View.GONE
            } else {
                linkButton.visibility = View.VISIBLE
                linkButton.setOnClickListener {
                    presenter.openUrl(medicineInfo.link)
                }
            }
        }
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        MenuHelper.inflateMenu(menu, menuInflater, R.menu.menu_share, typeFaceProvider)
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            R.id.action_share -> {
                // Sharing uses the MedicineInfo that showMedicineInfo stored in the binding. If
                // none is loaded or the view is gone, nothing is shared, yet the item still
                // reports as handled.
                binding?.medicineInfo
                    ?.let(presenter::openMedicineInfo)
                true
            }

            else -> false
        }
    }

    private fun setupRetry() {
        binding?.errorView?.setOnRetryClickListener {
            presenter.reload()
        }
    }

    companion object {
        /**
         * Uri.encode escapes characters such as spaces, so "vitamin D" is inserted as
         * "vitamin%20D".
         */
        fun buildRoute(
            context: Context,
            medicine: String
        ): NavDeepLinkRequest {
            // The {medicine} placeholder in the deep-link string is replaced with the URI-encoded
            // name before it is parsed into a Uri.
            return NavDeepLinkRequest.Builder
                .fromUri(
                    Uri.parse(
                        context.getString(
                            R.string.pharmacy_details_deeplink
                        ).replace(
                            "{medicine}",
                            Uri.encode(medicine)
                        )
                    )
                )
                .build()
        }
    }
}
