/*
 * Screen where the user enters the confirmation code sent to a phone number. The fragment only
 * renders and forwards events: PhoneConfirmationPresenter decides what to show and calls back
 * through the ConfirmPhoneView methods. Navigation arguments supply the phone number and initial
 * code, which the presenter reads through getPhoneNumber and getInitialCode. The presenter is
 * started in onStart and stopped in onStop. The typed code is saved in the state bundle and
 * restored when the view is recreated.
 */
package nl.melleRa.views.bottommenu.editprofile.phone.confirm

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import nl.melleRa.R
import nl.melleRa.core.extensions.nullableViewLifecycle
import nl.melleRa.databinding.FragmentConfirmPhoneBinding
import unnamed.ConfirmPhoneFragmentArgs
import unnamed.ConfirmPhoneView
import unnamed.FormField
import unnamed.FormFieldType
import unnamed.HiltConfirmPhoneFragmentBase
import unnamed.PhoneConfirmationPresenter
import unnamed.SnackbarFactory
import unnamed.hideKeyboard
import unnamed.showKeyboard

@AndroidEntryPoint
class ConfirmPhoneFragment : HiltConfirmPhoneFragmentBase(), ConfirmPhoneView {
  /**
   * Nullable binding. Every use below goes through ?. or let, so presenter callbacks that arrive
   * while it is null change nothing.
   */
  private var binding by nullableViewLifecycle<FragmentConfirmPhoneBinding>()
  private val args by navArgs<ConfirmPhoneFragmentArgs>()

  @Inject
  lateinit var presenter: PhoneConfirmationPresenter

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val binding = FragmentConfirmPhoneBinding.inflate(inflater, container, false)
    // Stored before returning so that bindListeners and initViews, which run from onViewCreated,
    // find the binding set.
    this.binding = binding
    return binding.root
  }

  override fun getInitialCode(): String = args.initialCode
  override fun getPhoneNumber(): String = args.phoneNumber

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    bindListeners()
    // The saved code is null on first creation, and in that case initViews leaves the field as
    // inflated.
    initViews(savedInstanceState?.getString(SAVED_INPUT_VALUE_KEY))
  }

  override fun onStart() {
    super.onStart()
    // Starting and stopping the presenter here ties its work to the fragment being visible.
    presenter.start()
  }

  override fun onStop() {
    super.onStop()
    presenter.stop()
  }

  private fun initViews(currentInput: String?) {
    setTitle(getString(R.string.registry_confirmation_toolbar_title))
    binding?.let { binding ->
      binding.phoneText.text = getString(R.string.zopro_confirmation_intro_2, getPhoneNumber())
      // Highlights the number inside the intro sentence that was just formatted with it.
      binding.phoneText.setHighlightedText(getPhoneNumber())
      currentInput?.let { binding.codeInputLayout.editText?.setText(currentInput) }
      binding.codeInputLayout.editText?.requestFocus()
      binding.codeInputLayout.editText?.showKeyboard()
    }
  }

  private fun bindListeners() {
    binding?.let { binding ->
      binding.resendButton.setOnClickListener {
        onResendClicked()
      }
      // Each edit only notifies the presenter. The presenter reads the current text back through
      // getInputField.
      binding.codeInputLayout.editText?.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
          presenter.onInputChanged()
        }

        override fun beforeTextChanged(
          s: CharSequence?,
          start: Int,
          count: Int,
          after: Int
        ) {
        }

        override fun onTextChanged(
          s: CharSequence?,
          start: Int,
          before: Int,
          count: Int
        ) {
        }
      })
      binding.submitButton.setOnClickListener {
        onSubmitClicked()
      }
    }
  }

  private fun onResendClicked() {
    // The resend button is wired to presenter.release().
    presenter.release()
  }

  private fun onSubmitClicked() {
    presenter.submit()
  }

  override fun enableSubmit() {
    binding?.submitButton?.isEnabled = true
  }

  override fun disableSubmit() {
    binding?.submitButton?.isEnabled = false
  }

  override fun hideError() {
    binding?.errorText?.visibility = View.GONE
  }

  override fun showPhoneHint(phone: String) {
    binding?.hintText?.text = phone
  }

  /**
   * Hands the fragment itself to the presenter as its LifecycleOwner.
   */
  override val phoneView: LifecycleOwner
    get() = this

  override fun getInputField(): FormField {
    val value = binding?.codeInputLayout?.editText?.text.toString()
    // Sends the code under the key "confirmation" with type CONFIRMATION_CODE.
    return FormField("confirmation", value, FormFieldType.CONFIRMATION_CODE)
  }

  override fun showSnackbar() {
    // The snackbar needs a view to attach to, so nothing is shown once the view is gone.
    view?.let {
      SnackbarFactory(typeFaceProvider)
          .makeHighlightSnackbar(it, getString(R.string.zopro_confirmation_wrong_code))
          .show()
    }
  }

  override fun showLoading() {
    binding?.submitButton?.showProgress()
  }

  override fun showError(errorMessage: String?) {
    // Clears the button's progress state first, so an error never shows next to a spinning submit
    // button.
    hideLoading()
    binding?.codeInputLayout?.editText?.requestFocus()
    // Uses the generic sign-up error when the presenter passes a null message.
    binding?.errorText?.text = errorMessage ?: getString(R.string.pro_sign_up_generic_error_message)
    binding?.errorText?.visibility = View.VISIBLE
    // Posted so the scroll runs after the error text has become visible and been laid out.
    // Otherwise the scroll could stop short of it.
    binding?.scrollView?.post { scrollToBottom() }
  }

  fun hideLoading() {
    binding?.submitButton?.hideProgress()
  }

  override fun getTrackingName(): String {
    return "ConfirmPhone"
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    // Saves the code as typed, so onViewCreated can put it back after recreation.
    binding?.codeInputLayout?.editText?.let {
      outState.putString(SAVED_INPUT_VALUE_KEY, it.text.toString())
    }
  }

  /**
   * Returns the screen to its idle look: no error text and no progress on submit.
   */
  override fun resetState() {
    hideError()
    hideLoading()
  }

  override fun clearFocusAndHideKeyboard() {
    binding?.codeInputLayout?.editText?.let {
      it.clearFocus()
      it.hideKeyboard()
    }
  }

  private fun scrollToBottom() {
    binding?.scrollView?.fullScroll(ScrollView.FOCUS_DOWN)
  }

  companion object {
    private const val SAVED_INPUT_VALUE_KEY = "saved_input_value"
  }
}
