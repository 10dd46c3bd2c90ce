package unnamed

import androidx.lifecycle.Observer

/** Takes what the media picker hands on. */
fun interface MediaPickerListener<T> : Observer<T>
