package unnamed

import java.util.HashSet

class jl private constructor(
    private val a: Set<Int>,
    layout: gc4?,
    private val b: b?
) {

    fun a(): gc4? {
        return null
    }

    fun b(): Set<Int> {
        return a
    }

    interface b

    class a(topLevelDestinationIds: Set<Int>) {
        private val a: MutableSet<Int> = HashSet<Int>()
        private var b: b? = null

        init {
            // The ids are copied into a new set, so later changes to the caller's set do not reach
            // the builder.
            this.a.addAll(topLevelDestinationIds)
        }

        /**
         * Returns the builder for chaining; a later call replaces the earlier callback.
         */
        fun b(callback: b): a {
            this.b = callback
            return this
        }

        @Suppress("UNUSED_PARAMETER")
        fun c(layout: gc4): a {
            return this
        }

        fun a(): jl {
            return jl(this.a, null, this.b)
        }
    }
}
