/*
 * Screen states for data, error or loading; @Keep guards the constants against shrinking.
 */
package nl.melleRa.core.presentation

import androidx.annotation.Keep

@Keep
enum class ViewState {
    DATA,
    ERROR,
    LOADING
}
