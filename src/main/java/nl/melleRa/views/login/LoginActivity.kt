/*
 * Implements the PIN view contract for LoginViewModel. The presenter drives the screen through
 * these callbacks and receives keyboard presses, key-ups and lifecycle events from it. The views
 * are looked up after setContentView, and presenter.onAttach comes only then, so its first
 * callbacks find them. A recognised fingerprint unlocks the stored PIN through getPinCode and then
 * reruns the presenter's resume step. A login state passed in the intent can be removed through
 * clearLoginState.
 */
package nl.melleRa.views.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.Glide
import nl.melleRa.R
import nl.melleRa.ui.widgets.pin.KeyboardView
import nl.melleRa.ui.widgets.pin.PinCodeFieldView
import unnamed.AuthenticationType
import unnamed.GetPinCode
import unnamed.KeyboardButton
import unnamed.KeyboardListener
import unnamed.LoginState
import unnamed.LoginViewModel
import unnamed.PinCodeContract
import unnamed.SetupPinCodeView

/**
 * The PIN login: five digits, or a fingerprint that unlocks the stored PIN, log the registered user
 * in and open the main screen (with a conversation or a pending share). "Forgot PIN" starts the
 * activation's PIN reset.
 */
class LoginActivity : LoginBaseActivity(), SetupPinCodeView {

    lateinit var presenter: LoginViewModel

    /** Gives the stored PIN to the presenter once the fingerprint has been recognised. */
    lateinit var getPinCode: GetPinCode

    /**
     * These lazy lookups work only after setContentView has run in onCreate; an earlier use would
     * get null and fail.
     */
    private val pinField by lazy { findViewById<PinCodeFieldView>(R.id.login_pin) }
    private val message by lazy { findViewById<TextView>(R.id.login_message) }

    /** The conversation a push tap or link asked for, opened after the login. */
    val conversationToken: String? get() = intent.getStringExtra(EXTRA_CONVERSATION_TOKEN)

    override fun getScreenName() = "Login"

    override fun shouldCheckTimeout() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pin)
        findViewById<View>(R.id.login_forgot).setOnClickListener { presenter.onNextClicked() }
        presenter.onAttach()
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onStop() {
        presenter.onStop()
        super.onStop()
    }

    override fun onDestroy() {
        presenter.onDetach()
        super.onDestroy()
    }

    /**
     * The presenter sees each key-up first; the default handling runs only when it returns false.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean =
        presenter.onKeyUp(keyCode, event) || super.onKeyUp(keyCode, event)

    /**
     * Without the extra this is NoMessage, and after clearLoginState it stays NoMessage for this
     * instance.
     */
    override fun getLoginState(): LoginState =
        intent.getParcelableExtra(EXTRA_LOGIN_STATE) ?: LoginState.NoMessage

    override fun clearLoginState() {
        intent.removeExtra(EXTRA_LOGIN_STATE)
    }

    override fun setup(pinLength: Int, displaySecurityJacking: Boolean, authenticationType: AuthenticationType) {
        pinField.setPinLength(pinLength)
        // The listener forwards every key to the presenter. An obscured touch shows a warning only
        // when displaySecurityJacking is true and is otherwise ignored.
        findViewById<KeyboardView>(R.id.login_keyboard).configure(true, authenticationType.fingerprintHeader(), object : KeyboardListener {
            override fun onKeyboardClick(button: KeyboardButton) = presenter.onKeyboardButton(button)

            override fun onObscuredTouch() {
                if (displaySecurityJacking) showMessage(getString(R.string.login_obscured_touch))
            }
        })
    }

    override fun setupAuthentication(pinLength: Int, displaySecurityJacking: Boolean, authenticationType: AuthenticationType) =
        setup(pinLength, displaySecurityJacking, authenticationType)

    /**
     * The presenter given here is ignored; the screen keeps using its own presenter field.
     */
    override fun setPresenter(presenter: PinCodeContract) = Unit

    override fun getLifecycleOwner(): LifecycleOwner = this

    /**
     * The subtitle is not shown.
     */
    override fun setTitle(title: String, subtitle: String?) {
        findViewById<TextView>(R.id.login_title).text = title
    }

    override fun showDeviceNotSecure() = showMessage(getString(R.string.login_device_not_secure))

    override fun showFingerprintEnrollmentChanged() = showMessage(getString(R.string.login_fingerprint_changed))

    override fun showFingerprintSetup() = showFingerprintPrompt()

    /** The system's fingerprint prompt; a recognised finger unlocks the stored PIN, which logs in. */
    override fun showFingerprintPrompt() {
        // Callbacks run on the main executor, so they can touch views. Only success is handled;
        // errors, cancels and failed attempts fall to the callback's empty defaults. With strong
        // biometrics alone a negative button text is required, or building the prompt info throws.
        BiometricPrompt(this, ContextCompat.getMainExecutor(this), object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                getPinCode.unlock()
                presenter.onResume()
            }
        }).authenticate(
            BiometricPrompt.PromptInfo.Builder()
                .setAllowedAuthenticators(BIOMETRIC_STRONG)
                .setTitle(getString(R.string.biometricPromptTitle))
                .setNegativeButtonText(getString(R.string.biometricPromptNegativeButton))
                .build()
        )
    }

    override fun showHealthCareImage(imageUrl: String) {
        // Glide ties the load to this activity's lifecycle, so it stops when the activity is
        // destroyed.
        Glide.with(this).load(imageUrl).into(findViewById<ImageView>(R.id.login_image))
    }

    override fun showPinLength(length: Int) = pinField.highlightDot(length)

    override fun showPinValid() {
        message.visibility = View.GONE
    }

    /**
     * A code is appended in parentheses: message "Network error" with code 503 gives "Network
     * error (503)". Without a code the message stands alone.
     */
    override fun showError(errorCode: Int?, message: String) =
        showMessage(if (errorCode != null) "$message ($errorCode)" else message)

    override fun showLoading() {
        findViewById<View>(R.id.login_progress).visibility = View.VISIBLE
    }

    /**
     * Hiding the progress also re-enables the keyboard that disableInput turned off; showLoading
     * does not disable it on its own.
     */
    override fun hideLoading() {
        findViewById<View>(R.id.login_progress).visibility = View.GONE
        findViewById<View>(R.id.login_keyboard).isEnabled = true
    }

    override fun disableInput() {
        findViewById<View>(R.id.login_keyboard).isEnabled = false
    }

    /**
     * detach, showCodeInput and showSetupComplete do nothing on this screen.
     */
    override fun detach() = Unit

    override fun showLoggedOutMessage() = showMessage(getString(R.string.login_logged_out))

    override fun showBlockedMessage(message: String) = showMessage(message)

    override fun showSessionTimeoutMessage() = showMessage(getString(R.string.error_login_timeout))

    override fun showCodeInput() = Unit

    /**
     * Every message path ends here; the text stays visible until showPinValid hides it or another
     * message replaces it.
     */
    override fun showMessage(str: String) {
        message.text = str
        message.visibility = View.VISIBLE
    }

    override fun showPinCodeError() = showMessage(getString(R.string.pin_error_incorrect))

    override fun showSetupComplete() = Unit

    /**
     * Intents built by createConversationIntent carry no login state, so getLoginState gives
     * NoMessage for them.
     */
    companion object {
        private const val EXTRA_CONVERSATION_TOKEN = "conversation_token"
        private const val EXTRA_LOGIN_STATE = "login_state"

        fun createConversationIntent(activity: Activity, conversationToken: String): Intent =
            Intent(activity, LoginActivity::class.java).putExtra(EXTRA_CONVERSATION_TOKEN, conversationToken)
    }
}
