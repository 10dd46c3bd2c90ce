/*
 * Open base type that request bodies can extend; it is kept during code shrinking and is
 * Java-serializable.
 */
package nl.melleRa.core.network.models

import androidx.annotation.Keep
import java.io.Serializable

@Keep
open class BaseRequestBody : Serializable
