/*
 * A sealed, parcelable set of login outcomes, so a state can be passed in an Intent or Bundle.
 */
package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class LoginState : Parcelable {

    @Parcelize
    data object Timeout : LoginState()

    @Parcelize
    data object LoggedOut : LoginState()

    @Parcelize
    data object ReviewPrompt : LoginState()

    @Parcelize
    data object NoMessage : LoginState()

    /**
     * errorMessage is nullable, so a blocked state may carry no message text.
     */
    @Parcelize
    data class LoginBlocked(val errorMessage: String?) : LoginState()
}
