package unnamed

import kotlin.math.abs

/** Whether two floats lie within epsilon of each other. */
fun floatEquals(a: Float, b: Float, epsilon: Float): Boolean = abs(a - b) < epsilon
