package unnamed

import android.os.Bundle

/** The parameters of an analytics event. */
class EventBundleBuilder {
    private val bundle = Bundle()

    fun putString(key: String, value: String?) = bundle.putString(key, value)

    fun build(): Bundle = bundle
}
