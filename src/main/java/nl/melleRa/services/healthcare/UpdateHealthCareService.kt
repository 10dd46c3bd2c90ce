package nl.melleRa.services.healthcare

import android.content.Intent
import javax.inject.Inject
import unnamed.GetAllHealthCareInstitutions
import unnamed.Resource
import unnamed.SaveSelectedHealthCareInstitution

/**
 * Description: Service that saves the health care institution whose id is passed in the start intent
 */
class UpdateHealthCareService : UpdateHealthCareServiceBase() {

    @Inject lateinit var getAllHealthCareInstitutions: GetAllHealthCareInstitutions
    @Inject lateinit var saveSelectedHealthCareInstitution: SaveSelectedHealthCareInstitution

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)

        // A missing extra reads as 0. A null intent leaves the id null, so no institution matches
        // and nothing is saved.
        val selectedHealthCareId = intent?.getIntExtra("intent_selected_health_care", 0)

        // The observer is tied to this service's lifecycle, so results that arrive after it is
        // destroyed are not delivered.
        getAllHealthCareInstitutions.execute().observe(this) { resource ->
            if (resource.status == Resource.ResourceStatus.SUCCESS) {
                val matchingInstitution = resource.data?.firstOrNull {
                    selectedHealthCareId != null && it.healthCareId == selectedHealthCareId
                }

                matchingInstitution?.let {
                    saveSelectedHealthCareInstitution(it)
                }
            }
            // The save runs on its own; the service's part ends with the lookup.
            if (resource.status != Resource.ResourceStatus.LOADING) stopSelf(startId)
        }

        // The system does not restart the service if it is killed, so a pending save is dropped.
        return START_NOT_STICKY
    }

    companion object
}
