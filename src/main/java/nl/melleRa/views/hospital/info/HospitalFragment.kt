/*
 * Shows a hospital's details, delivered by an injected presenter, together with a small static map
 * that marks the hospital's position. The presenter drives the screen through showHealthCareInfo,
 * showError, dismiss and the loading callbacks, while clicks and the confirm menu action are
 * passed back to it. The map shows only once two things are in place: the GoogleMap from
 * onMapReady and the info from showHealthCareInfo. Each of these calls updateMap, so whichever
 * arrives last draws the marker. Lifecycle events are forwarded to the MapView by hand.
 */
package nl.melleRa.views.hospital.info

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.MenuProvider
import com.bumptech.glide.Glide
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.OnMapsSdkInitializedCallback
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import javax.inject.Inject
import nl.melleRa.core.extensions.nullableViewLifecycle
import nl.melleRa.core.healthcare.domain.models.HealthCareInfo
import nl.melleRa.core.presentation.ViewState
import nl.melleRa.databinding.FragmentHospitalBinding
import unnamed.DrawableIds
import unnamed.HealthCarePresenter
import unnamed.HealthCareView
import unnamed.HospitalFragmentHiltBase
import unnamed.Logger
import unnamed.MenuHelper
import unnamed.MenuIds
import unnamed.ResourceIds
import unnamed.ViewIds

class HospitalFragment : HospitalFragmentHiltBase(), HealthCareView, MenuProvider, OnMapsSdkInitializedCallback, OnMapReadyCallback {

    companion object {
        /**
         * Passed to setProfileImagePadding when the map view is set up.
         */
        private const val IMAGE_PADDING = 16
    }

    @Inject
    lateinit var presenter: HealthCarePresenter

    /**
     * Stays null until onMapReady runs, and all camera and marker calls are skipped while it is
     * null.
     */
    private var googleMap: GoogleMap? = null
    /**
     * Kept so that onMapReady can draw the marker for info that arrived before the map was ready.
     */
    private var healthCareInfo: HealthCareInfo? = null

    private var dialog: Dialog? = null

    /**
     * Keeps its own reference to the MapView apart from binding, so onDestroyView can destroy it
     * and then drop it.
     */
    private var mapView: MapView? = null

    private var binding: FragmentHospitalBinding? by nullableViewLifecycle()

    /**
     * Returned as the tracking name. It is separate from the on-screen title, which comes from a
     * string resource.
     */
    private val title: String = "My hospital"

    /**
     * Hides both views first and then shows only what the data supports. A coordinate of exactly
     * 0.0, or a missing one, counts as no location. With latitude 52.1 and longitude 5.1 the map
     * gets a marker, a minimum zoom of 14 and is shown. With latitude 0.0 only the layout is
     * shown, and only if the address may be displayed.
     */
    private fun updateMap(view: View, mapView: MapView) {
        view.visibility = View.GONE
        mapView.visibility = View.GONE

        val longitude = healthCareInfo?.longitude ?: 0.0
        val latitude = healthCareInfo?.latitude ?: 0.0

        // If googleMap is still null here, the layout and map are made visible anyway, and the
        // marker comes later from onMapReady.
        if (longitude != 0.0 && latitude != 0.0) {
            val latLng = LatLng(latitude, longitude)
            googleMap?.moveCamera(CameraUpdateFactory.newLatLng(latLng))
            googleMap?.setMinZoomPreference(14f)
            googleMap?.addMarker(MarkerOptions().position(latLng).icon(createMarker(DrawableIds.ic_map_marker)))
                ?.showInfoWindow()

            view.visibility = View.VISIBLE
            mapView?.visibility = View.VISIBLE
        } else if (healthCareInfo?.isDisplayAddress == true) {
            view.visibility = View.VISIBLE
        }
    }

    private fun bindListeners() {
        binding?.let { safeBinding ->
            safeBinding.addressView.setOnClickListener { onAddressClick(it) }
            safeBinding.cityView.setOnClickListener { onCityClick(it) }
            safeBinding.phoneView.setOnClickListener { onPhoneClick(it) }
            safeBinding.contentLayout.setOnClickListener { onHideClick(it) }
            safeBinding.errorView.setOnRetryClickListener { onRetryClick(it) }
        }
    }

    private fun onAddressClick(view: View) {
        presenter.onAddressClick()
    }

    private fun onCityClick(view: View) {
        presenter.onCityClick()
    }

    private fun onPhoneClick(view: View) {
        presenter.onPhoneClick()
    }

    private fun onHideClick(view: View) {
        presenter.onHideClick()
    }

    private fun onRetryClick(view: View) {
        presenter.onRetryClick()
    }

    private fun setupMapView(savedInstanceState: Bundle?) {
        binding?.let { safeBinding ->
            safeBinding.profileImageView?.setProfileImagePadding(IMAGE_PADDING)
            // MapView needs onCreate with the saved state before getMapAsync, and getMapAsync
            // later calls onMapReady on this fragment.
            safeBinding.mapView?.onCreate(savedInstanceState)
            safeBinding.mapView?.getMapAsync(this)
            mapView = safeBinding.mapView
        }
        // Ties the menu to the RESUMED state, so the menu exists only while the fragment is
        // resumed and goes away without extra code.
        requireHostActivity().addMenuProvider(this, getRouter(), Lifecycle.State.RESUMED)
    }

    private fun showConfirmDialog() {
        // Stored in a field so onDestroyView can dismiss the dialog. The cancel button has no
        // listener and only closes the dialog.
        dialog = MaterialAlertDialogBuilder(requireContext(), typeFaceProvider.dialogTheme())
            .setTitle(ResourceIds.confirm_dialog_title)
            .setMessage(ResourceIds.confirm_dialog_message)
            .setPositiveButton(ResourceIds.button_confirm, ::onConfirmClick)
            .setNegativeButton(ResourceIds.button_cancel, null)
            .show()
    }

    private fun onConfirmClick(dialog: DialogInterface?, which: Int) {
        presenter.onConfirmClick()
    }

    /**
     * Draws a drawable resource into an ARGB_8888 bitmap of its own intrinsic size, because map
     * markers need a bitmap descriptor. If the resource is missing, it logs a warning and uses the
     * default marker.
     */
    private fun createMarker(id: Int): BitmapDescriptor {
        val drawable = ResourcesCompat.getDrawable(resources, id, null)
        if (drawable == null) {
            Logger.warning("Resource not found")
            return BitmapDescriptorFactory.defaultMarker()
        }

        val bitmap =
            Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    override fun showHealthCareInfo(healthCareInfo: HealthCareInfo) {
        this.healthCareInfo = healthCareInfo
        binding?.let {
            it.setViewState(ViewState.DATA)
            it.imageView.contentDescription = getString(ResourceIds.hospital_image_description, healthCareInfo.name)
            // Hides the phone row for both a null and an empty number.
            val hasPhoneNumber = !healthCareInfo.phoneNumber.isNullOrEmpty()
            it.phoneView.visibility = if (hasPhoneNumber) View.VISIBLE else View.GONE

            Glide
                .with(this)
                .load(healthCareInfo.imageUrl)
                .into(it.imageView)

            it.profileImageView.setProfileImageFromUrl(
                healthCareInfo.name,
                healthCareInfo.logoUrl
            )

            it.freeTextView.text = healthCareInfo.freeText
            it.addressView.visibility =
                if (healthCareInfo.isDisplayAddress) View.VISIBLE else View.GONE
            it.nameView.text = healthCareInfo.name
            it.streetView.text = healthCareInfo.address
            // Leaves out null parts, so zip "1234 AB" with a null city gives "1234 AB", and both
            // present give "1234 AB Utrecht".
            it.zipCityView.text = listOfNotNull(healthCareInfo.zipCode, healthCareInfo.city).joinToString(" ")
            it.cityView.text = healthCareInfo.city
            it.titleView.text = healthCareInfo.name

            // If the map is not ready yet, this shows what it can, and onMapReady repeats the call
            // later.
            updateMap(it.mapLayout, it.mapView)
        }
    }

    override fun getRouter() = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Asks for the legacy renderer before any map is created. The renderer actually used is
        // reported to onMapsSdkInitialized.
        MapsInitializer.initialize(requireContext(), MapsInitializer.Renderer.LEGACY, this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val inflatedBinding = FragmentHospitalBinding.inflate(inflater, container, false)
        binding = inflatedBinding
        return inflatedBinding.root
    }

    /**
     * The map is stopped before super, and onPause and onDestroy keep the same order.
     */
    override fun onStop() {
        binding?.mapView?.onStop()
        super.onStop()
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        // Returns true only for the confirm action so the host can handle any other item.
        return when (menuItem.itemId) {
            ViewIds.action_confirm -> {
                showConfirmDialog()
                true
            }

            else -> false
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        // Turns off location, scroll and zoom controls, so the map acts as a fixed preview of the
        // marker.
        googleMap.apply {
            uiSettings.setMyLocationButtonEnabled(false)
            uiSettings.setScrollGesturesEnabled(false)
            uiSettings.setZoomGesturesEnabled(false)
        }
        this@HospitalFragment.googleMap = googleMap
        binding?.let {
            updateMap(it.mapLayout, it.mapView)
        }
    }

    override fun dismiss() {
        binding?.setViewState(ViewState.LOADING)
    }

    override fun showError(errorMessageViewData: String?) {
        binding?.setViewState(ViewState.ERROR)
        binding?.errorView?.setErrorMessage(errorMessageViewData)
    }

    /**
     * Only logs the renderer, and renderers other than LATEST and LEGACY are ignored.
     */
    override fun onMapsSdkInitialized(renderer: MapsInitializer.Renderer) {
        when (renderer) {
            MapsInitializer.Renderer.LATEST -> Logger.info("The latest version of the renderer is used.")
            MapsInitializer.Renderer.LEGACY -> Logger.info("The legacy version of the renderer is used.")
            else -> {}
        }
    }

    override fun onDestroy() {
        binding?.mapView?.onDestroy()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Dismissed here so the dialog does not outlive the fragment's view.
        dialog?.dismiss()
        dialog = null
        mapView?.onDestroy()
        mapView = null
        super.onDestroyView()
    }

    override fun showLoading() {
        binding?.contentLayout?.visibility = View.GONE
    }

    override fun getTrackingName(): String? {
        return title
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        MenuHelper.inflateMenu(menu, menuInflater, MenuIds.menu_hospital, typeFaceProvider)
    }

    override fun onResume() {
        super.onResume()
        // super runs first, then the presenter resumes and can push data into views that already
        // exist.
        presenter.onResume()
        binding?.mapView?.onResume()
    }

    override fun hideLoading() {
        binding?.contentLayout?.visibility = View.VISIBLE
    }

    override fun onPause() {
        // The presenter and map pause before super, which is the reverse of the order in onResume.
        presenter.onPause()
        binding?.mapView?.onPause()
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(getString(ResourceIds.hospital_title))
        // Runs after the binding is inflated in onCreateView, because it reads views from the
        // binding.
        setupMapView(savedInstanceState)
        bindListeners()
    }
}
