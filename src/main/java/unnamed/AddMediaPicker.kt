package unnamed

import android.net.Uri

/** Hands the images the patient picked to the conversation that is open. */
class AddMediaPicker(private val mediaPickerObserver: MediaPickerObserver) {
    fun addMedia(uris: List<Uri>) = mediaPickerObserver.addMedia(uris)
}
