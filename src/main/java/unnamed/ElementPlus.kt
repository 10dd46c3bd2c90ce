package unnamed

/**
 * An existing list is extended in place and returned; a null holder yields the element unwrapped.
 */
object ElementPlus { fun identity(element: Any? = null): Any? = element
// Adds [element] to the holder: a single value is kept as it is, more values are collected in a list.
operator public fun Any?.plus(element: Any?): Any? {
	return when {
		this == null -> {
			ElementPlus.identity(element)
		}

		this is ArrayList<*> -> {
			(this as ArrayList<Any?>).add(element)
			ElementPlus.identity(this)
		}

		else -> {
			ElementPlus.identity(ArrayList<Any?>(4).apply{ this.add(this@plus)
				this.add(element) })
		}
	}
} }
