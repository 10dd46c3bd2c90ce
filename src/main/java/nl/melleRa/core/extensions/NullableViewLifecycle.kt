package nl.melleRa.core.extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A value that lives as long as the fragment's view: it is cleared when the view is destroyed, so
 * a binding never outlives its views.
 */
fun <T> Fragment.nullableViewLifecycle(): ReadWriteProperty<Fragment, T?> = object : ReadWriteProperty<Fragment, T?> {
    private var value: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T? = value

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T?) {
        this.value = value
        if (value != null) {
            thisRef.viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    setValue(thisRef, property, null)
                }
            })
        }
    }
}
