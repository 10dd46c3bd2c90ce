package unnamed

import android.content.Intent
import androidx.fragment.app.Fragment

/**
 * Shares a medicine's name and the link to its information with another app.
 */
class MedicineDetailNavigator(private val fragment: Fragment) {
    fun openMedicineInfo(medicineInfo: MedicineInfo) {
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, medicineInfo.name)
            .putExtra(Intent.EXTRA_TEXT, medicineInfo.name + "\n" + medicineInfo.link)
        fragment.startActivity(Intent.createChooser(intent, medicineInfo.name))
    }
}
