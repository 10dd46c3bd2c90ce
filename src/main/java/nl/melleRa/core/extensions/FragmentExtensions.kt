package nl.melleRa.core.extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A value that lives as long as the fragment's view: set it in onCreateView, and it reads null
 * again once the view is destroyed.
 */
fun <T : Any> Fragment.nullableViewLifecycle(): ReadWriteProperty<Fragment, T?> =
    object : ReadWriteProperty<Fragment, T?>, DefaultLifecycleObserver {
        private var value: T? = null

        override fun getValue(thisRef: Fragment, property: KProperty<*>): T? = value

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T?) {
            this.value = value
            if (value != null) {
                thisRef.viewLifecycleOwner.lifecycle.addObserver(this)
            }
        }

        override fun onDestroy(owner: LifecycleOwner) {
            value = null
        }
    }
