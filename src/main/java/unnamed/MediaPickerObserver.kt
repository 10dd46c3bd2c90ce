package unnamed

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** The images the patient picked to send, handed from the picker to the open conversation. */
class MediaPickerObserver {
    private val media = MutableLiveData<List<Uri>>()

    fun getLiveData(): LiveData<List<Uri>> = media

    fun post(uris: List<Uri>) {
        media.postValue(uris)
    }
}
