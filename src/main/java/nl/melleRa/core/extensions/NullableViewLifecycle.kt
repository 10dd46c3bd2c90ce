package nl.melleRa.core.extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A fragment property that holds a value of its view, such as the view's binding, and lets go of it
 * when the view is destroyed. Set it in onCreateView; it reads null outside the view's lifetime.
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
            owner.lifecycle.removeObserver(this)
            value = null
        }
    }
