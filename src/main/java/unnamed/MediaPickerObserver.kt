package unnamed

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * The media the user last picked in the media picker, for the screen that opened it.
 */
class MediaPickerObserver {
    private val picked = MutableLiveData<List<Uri>>()

    fun mediaPicker(): LiveData<List<Uri>> = picked

    fun getLiveData(): LiveData<List<Uri>> = picked

    fun post(uris: List<Uri>) {
        picked.postValue(uris)
    }

    fun addMedia(uris: List<Uri>) {
        picked.value = uris
    }
}
