/*
 * Shows the institutions returned by GetAllHealthCareInstitutions in a list. On a tap it starts
 * UpdateHealthCareService with the chosen one's id, returns RESULT_OK and finishes. Results arrive
 * through an observer tied to the activity's lifecycle: success fills the adapter, errors and
 * session timeouts show the error view, and loading changes nothing. The adapter holds the current
 * list and calls back into the activity for each tap.
 */
package nl.melleRa.views.hospital.update

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import nl.melleRa.R
import nl.melleRa.core.healthcare.domain.models.HealthCareInfo
import nl.melleRa.services.healthcare.UpdateHealthCareService
import nl.melleRa.ui.widgets.ErrorView
import unnamed.GetAllHealthCareInstitutions
import unnamed.Resource

/**
 * Lists the hospitals to switch to. Choosing one hands it to UpdateHealthCareService, which saves it,
 * and closes the screen.
 */
class HospitalSwitchActivity : HospitalSwitchBaseActivity() {

    @Inject
    lateinit var getAllHealthCareInstitutions: GetAllHealthCareInstitutions

    /**
     * Built at construction with a reference to onHospitalSelected, so each row tap reaches the
     * activity.
     */
    private val adapter = HospitalAdapter(::onHospitalSelected)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hospital_switch)
        title = getString(R.string.hospital_switch_title)
        val list = findViewById<RecyclerView>(R.id.hospitalList)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        val errorView = findViewById<ErrorView>(R.id.errorView)

        // The use case is injected during super.onCreate, so it is set by this point. Null data on
        // success becomes an empty list.
        getAllHealthCareInstitutions.execute().observe(this) { resource ->
            when (resource.status) {
                Resource.ResourceStatus.SUCCESS -> adapter.items = resource.data.orEmpty()
                Resource.ResourceStatus.ERROR, Resource.ResourceStatus.SESSION_TIMEOUT -> {
                    errorView.visibility = View.VISIBLE
                    errorView.setErrorMessage(resource.message)
                }
                Resource.ResourceStatus.LOADING -> {}
            }
        }
    }

    private fun onHospitalSelected(healthCareInfo: HealthCareInfo) {
        startService(
            Intent(this, UpdateHealthCareService::class.java)
                .putExtra("intent_selected_health_care", healthCareInfo.healthCareId)
        )
        // The result is set before finish so the caller receives RESULT_OK.
        setResult(RESULT_OK)
        finish()
    }

    private class HospitalAdapter(private val onClick: (HealthCareInfo) -> Unit) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Each assignment redraws every row; no per-item change is computed.
         */
        var items: List<HealthCareInfo> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.list_item_switch_hospital, parent, false)
            ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            holder.itemView.findViewById<TextView>(R.id.nameText).text = item.name
            // The listener captures the item bound at this position and is replaced when the
            // holder is rebound.
            holder.itemView.setOnClickListener { onClick(item) }
        }

        override fun getItemCount() = items.size
    }

    companion object {
        fun newIntent(context: Context): Intent = Intent(context, HospitalSwitchActivity::class.java)
    }
}
