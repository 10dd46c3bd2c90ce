/*
 * Debug text helpers: an object's identity hash in hex, its simple class name, and a check that
 * the parallelism level is at least one.
 */
package unnamed

val Any.hexAddress: String get() = Integer.toHexString(System.identityHashCode(this))

val Any.classSimpleName: String get() = this::class.java.simpleName

fun Int.checkParallelism() = require(this >= 1) { "Expected positive parallelism level, but got $this" }
