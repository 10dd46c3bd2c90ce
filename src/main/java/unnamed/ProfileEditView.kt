package unnamed

import android.net.Uri
import android.widget.EditText
import androidx.lifecycle.LifecycleOwner

/**
 * The edit-profile screen as its presenter sees it.
 */
interface ProfileEditView {
    fun showMediaPicker()

    fun showImagePicker(uri: Uri)

    /** Tells that the field has been saved. */
    fun showSettingsType(settingsType: ProfileField)

    /** The owner the presenter observes its results with. */
    fun getBinder(): LifecycleOwner

    fun showData(viewModels: List<Any>)

    fun showDatePicker(inputEditText: EditText)

    fun showLoading()

    fun showError(error: String?)
}
