/*
 * Holds a set of top-level destination ids and an optional callback of type b, built through the
 * nested builder a, whose constructor copies the ids into its own HashSet.
 */
package unnamed

import androidx.customview.widget.Openable
import java.util.HashSet

class AppBarConfiguration private constructor(
    private val topLevelDestinations: Set<Int>,
    layout: Openable?,
    private val fallbackOnNavigateUpListener: b?
) {

    /**
     * Always null, because the layout constructor argument is never stored and the builder's c
     * ignores its Openable.
     */
    fun a(): Openable? {
        return null
    }

    fun b(): Set<Int> {
        return topLevelDestinations
    }

    interface b

    class a(topLevelDestinationIds: Set<Int>) {
        private val a: MutableSet<Int> = HashSet<Int>()
        private var b: b? = null

        init {
            this.a.addAll(topLevelDestinationIds)
        }

        fun b(callback: b): a {
            this.b = callback
            return this
        }

        @Suppress("UNUSED_PARAMETER")
        fun c(layout: Openable): a {
            return this
        }

        fun a(): AppBarConfiguration {
            return AppBarConfiguration(this.a, null, this.b)
        }
    }
}
