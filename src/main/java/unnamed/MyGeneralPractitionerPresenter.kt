package unnamed

import androidx.fragment.app.Fragment
import nl.melleRa.views.hospital.update.HospitalSwitchActivity

/**
 * The general practitioner's practice is chosen like a hospital: the button opens that choice.
 */
class MyGeneralPractitionerPresenter(private val fragment: Fragment) {
    fun onButtonClicked() {
        val activity = fragment.activity ?: return
        activity.startActivity(HospitalSwitchActivity.newIntent(activity))
    }
}
