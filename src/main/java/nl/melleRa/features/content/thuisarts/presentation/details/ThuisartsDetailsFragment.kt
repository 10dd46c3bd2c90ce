/*
 * Shows one Thuisarts subject on a data-binding layout whose viewState switches between loading,
 * error and data. Navigation args supply the subject URL and id, and ItemPresenter is started in
 * onStart and stopped in onStop. showThuisartsDetails first loads the optional image with Glide,
 * and every image outcome ends in showDetails, so the text always appears. showDetails fills the
 * binding and hands three item lists to lazily built adapters. onCreateView must store the binding
 * before onViewCreated attaches the adapters, the retry listener and the menu provider. The
 * companion builds a deep-link request from a URL.
 */
package nl.melleRa.features.content.thuisarts.presentation.details

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.net.URLEncoder
import javax.inject.Inject
import nl.melleRa.core.extensions.nullableViewLifecycle
import nl.melleRa.core.presentation.ViewState
import nl.melleRa.features.content.databinding.FragmentThuisartsDetailBinding
import nl.melleRa.features.content.thuisarts.domain.models.ThuisartsDetails
import unnamed.DrawableResources
import unnamed.ItemAdapter
import unnamed.ItemPresenter
import unnamed.MenuHelper
import unnamed.MenuItemIds
import unnamed.MenuResources
import unnamed.SpacingItemDecoration
import unnamed.StringResources
import unnamed.TextToSpeechHelper
import unnamed.ThuisartsDetailsFragmentArgs
import unnamed.ThuisartsDetailsFragmentBase
import unnamed.ThuisartsDetailsView
import unnamed.ThuisartsLinkAdapter

class ThuisartsDetailsFragment :
    ThuisartsDetailsFragmentBase(),
    ThuisartsDetailsView,
    MenuProvider {
    @Inject
    lateinit var presenter: ItemPresenter

    /**
     * Returned by getTrackingName.
     */
    private val title = "Thuisarts details"

    private val argsProvider: ThuisartsDetailsFragmentArgs by navArgs()
    /**
     * Both overrides read the navigation arguments on first access rather than at construction.
     */
    override val thuisartsUrl: String?
        get() = argsProvider.thuisartsUrl
    override val thuisartsId: Int
        get() = argsProvider.thuisartsId

    /**
     * Held through a view-lifecycle delegate, so every use goes through ?. and a callback arriving
     * while it is null does nothing.
     */
    private var binding: FragmentThuisartsDetailBinding? by nullableViewLifecycle()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The base result is discarded; the root returned below is this fragment's own layout.
        super.onCreateView(inflater, container, savedInstanceState)
        setLogoOnly(DrawableResources.logo)

        FragmentThuisartsDetailBinding
            .inflate(inflater, container, false)
            .also {
                // Stored before onViewCreated runs, so setupRecyclerViews and bindRetryListener
                // find it set.
                binding = it
                // Returns from onCreateView itself, not just from the also lambda.
                return it.root
            }
    }

    override fun showLoading() {
        binding?.viewState = ViewState.LOADING
    }

    override fun showError(message: String?) {
        binding?.viewState = ViewState.ERROR
        binding?.errorView?.setErrorMessage(message)
    }

    override fun showThuisartsDetails(thuisartsDetails: ThuisartsDetails) {
        // Captured once so the image callback writes to this binding, while showDetails reads the
        // field again.
        val currentBinding = binding
        currentBinding?.let {
            // With an empty URL Glide is skipped and the details show at once.
            if (thuisartsDetails.imageUrl.isNotEmpty()) {
                // Keeps the loading state visible until the bitmap arrives or the load ends.
                showLoading()
                Glide
                    .with(this)
                    .asBitmap()
                    .load(thuisartsDetails.imageUrl)
                    .placeholder(DrawableResources.imagePlaceholder)
                    .into(
                        object : CustomTarget<Bitmap>() {
                            // Success, clear and failure all call showDetails, so a failed image
                            // still shows the text without a picture.
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?,
                            ) {
                                currentBinding.imageView.setImageBitmap(resource)
                                showDetails(thuisartsDetails)
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {
                                showDetails(thuisartsDetails)
                            }

                            override fun onLoadFailed(errorDrawable: Drawable?) {
                                showDetails(thuisartsDetails)
                            }
                        },
                    )
            } else {
                showDetails(thuisartsDetails)
            }
        }
    }

    private fun showDetails(thuisartsDetails: ThuisartsDetails) {
        val currentBinding = binding
        currentBinding?.let { currentBinding ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                currentBinding.scrollView.post { scrollToSection(currentBinding) }
            }

            currentBinding.viewState = ViewState.DATA
            currentBinding.details = thuisartsDetails
            currentBinding.synonymsTextView.text =
                getString(StringResources.synonymsFormat, thuisartsDetails.synonymsText)
            currentBinding.summaryView.text = thuisartsDetails.summary
        }

        // The adapters are updated outside the null check, so they receive items even when no view
        // is bound.
        situationsAdapter.setItems(thuisartsDetails.situations)
        relatedAdapter.setItems(thuisartsDetails.related)
        linksAdapter.setItems(thuisartsDetails.links)
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    private fun scrollToSection(currentBinding: FragmentThuisartsDetailBinding) {
        currentBinding.let {
            it.scrollView.scrollToDescendant(it.scrollTarget)
        }
    }

    /**
     * Built on first use, in setupRecyclerViews or showDetails; requireActivity throws if the
     * fragment is detached at that point.
     */
    private val situationsAdapter by lazy { ThuisartsLinkAdapter(requireActivity(), presenter) }
    private val relatedAdapter by lazy { ItemAdapter(requireActivity(), presenter) }
    private val linksAdapter by lazy { ThuisartsLinkAdapter(requireActivity(), presenter) }

    private fun bindRetryListener() {
        // Retry is left to the presenter.
        binding?.errorView?.setOnRetryClickListener { view -> onRetryClicked(view) }
    }

    private fun onRetryClicked(view: View) {
        presenter.retry()
    }

    private fun setupRecyclerViews() {
        binding?.apply {
            // Each list gets one spacing decoration per created view, since onViewCreated calls
            // this once per view.
            situationsRecyclerView.addItemDecoration(SpacingItemDecoration(requireContext()))
            situationsRecyclerView.adapter = situationsAdapter

            relatedRecyclerView.addItemDecoration(SpacingItemDecoration(requireContext()))
            relatedRecyclerView.adapter = relatedAdapter

            linksRecyclerView.addItemDecoration(SpacingItemDecoration(requireContext()))
            linksRecyclerView.adapter = linksAdapter
        }

        // add the menu
        requireHostActivity().addMenuProvider(this, getMenuHostOwner(), Lifecycle.State.RESUMED)
    }

    /**
     * Text-to-speech is released on every menu selection, including unhandled ones.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        TextToSpeechHelper.INSTANCE.release()
        return when (menuItem.itemId) {
            MenuItemIds.detailsAction -> {
                // Passes the details currently bound; it still reports the item handled when none
                // are bound yet.
                binding?.details?.let { presenter.onMenuAction(it) }
                return true
            }
            else -> false
        }
    }

    override fun getTrackingName(): String = title

    /**
     * The fragment's own lifecycle owns the menu provider, so with RESUMED the menu shows only
     * while the fragment is resumed.
     */
    override fun getMenuHostOwner(): LifecycleOwner = this

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        // The typeFaceProvider is passed through to the menu inflation.
        MenuHelper.inflateMenu(menu, menuInflater, MenuResources.detailsMenu, typeFaceProvider)
    }

    override fun onStart() {
        super.onStart()
        // Start runs after super and stop before super, so the presenter is only active while the
        // fragment is started.
        presenter.start()
    }

    override fun onStop() {
        presenter.stop()
        super.onStop()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerViews()
        bindRetryListener()
    }

    companion object {
        /**
         * Puts the URL-encoded url in place of "{thuisarts_url}" in the template; for example, "a
         * b/c" becomes "a+b%2Fc". If the template has no such placeholder, it is used unchanged.
         */
        fun buildThuisartsIntent(
            context: Context,
            url: String,
        ): NavDeepLinkRequest {
            val thuisartsUrl =
                context.getString(StringResources.thuisartsUrlTemplate).replace(
                    "{thuisarts_url}",
                    URLEncoder.encode(url, "UTF-8"),
                )
            // The resulting URI is the only thing the request carries; it has no action or MIME
            // type.
            val uri = Uri.parse(thuisartsUrl)
            return NavDeepLinkRequest.Builder
                .fromUri(uri)
                .build()
        }
    }
}
