package unnamed

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * The media the user last picked in the media picker, for the screen that opened it.
 */
class MediaPickerObserver {
    private val picked = MutableLiveData<List<Uri>>()

    fun getLiveData(): LiveData<List<Uri>> = picked

    fun addMedia(uris: List<Uri>) {
        picked.value = uris
    }
}
