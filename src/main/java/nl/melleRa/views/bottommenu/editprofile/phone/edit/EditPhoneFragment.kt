/*
 * Screen where the user enters a new phone number, acting as the view for EditPhonePresenter. The
 * field starts with the value saved in state if there is one, otherwise with the navigation
 * argument initialText. Unlike the presenter-driven code screen, the fragment itself enables or
 * disables submit and hides the error on each edit. The presenter handles submit and drives the
 * loading and error states, reading the number back through getInputField.
 */
package nl.melleRa.views.bottommenu.editprofile.phone.edit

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
import nl.melleRa.databinding.FragmentEditPhoneBinding
import unnamed.EditPhoneFragmentArgs
import unnamed.EditPhonePresenter
import unnamed.EditPhoneView
import unnamed.FormField
import unnamed.FormFieldType
import unnamed.HiltFragmentBase
import unnamed.showKeyboard

@AndroidEntryPoint
class EditPhoneFragment : HiltFragmentBase(), EditPhoneView {

  private val args by navArgs<EditPhoneFragmentArgs>()
  private var binding by nullableViewLifecycle<FragmentEditPhoneBinding>()

  @Inject
  lateinit var presenter: EditPhonePresenter

  /**
   * Mirrors the latest field text. onCreate restores it before the view exists, so setupView can
   * prefer it over initialText.
   */
  private var currentInput: String? = null

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val binding = FragmentEditPhoneBinding.inflate(inflater, container, false)
    this.binding = binding
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupView()
    bindListeners()
  }

  override fun onStart() {
    super.onStart()
    presenter.start()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // onCreate runs before onViewCreated, so the restored value is in place when setupView fills
    // the field.
    savedInstanceState?.getString(SAVED_INPUT_VALUE_KEY)?.let { savedValue ->
      currentInput = savedValue
    }
  }

  override fun getInitialText(): String = args.initialText

  private fun setupView() {
    val toolbarTitle = getString(R.string.registry_confirmation_toolbar_title)
    setTitle(toolbarTitle)
    binding?.titleText?.let {
      it.lineHeight
    }
    binding?.phoneInputLayout?.editText?.apply {
      // The field is filled before bindListeners attaches the watcher. This first setText
      // therefore does not run the enable or disable logic.
      setText(currentInput ?: getInitialText())
      requestFocus()
      showKeyboard()
    }
  }

  fun hideError() {
    binding?.errorText?.visibility = View.GONE
  }

  private fun bindListeners() {
    binding?.let { binding ->
      binding.submitButton.setOnClickListener { onSubmitClicked() }
      binding.phoneInputLayout.editText?.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        // On every edit this hides any error and records the text. An empty field disables submit,
        // and any character, for example "0", enables it.
        override fun afterTextChanged(s: Editable?) {
          hideError()
          currentInput = s.toString()

          if (s.toString().isEmpty()) {
            disableSubmit()
          } else {
            enableSubmit()
          }
        }
      })
      // Focuses the layout after its listeners are attached.
      binding.phoneInputLayout.requestFocus()
    }
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    // The same key as the restore in onCreate, so typed text survives recreation.
    binding?.phoneInputLayout?.editText?.let {
      outState.putString(SAVED_INPUT_VALUE_KEY, it.text.toString())
    }
  }

  private fun onSubmitClicked() {
    presenter.submit()
  }

  fun enableSubmit() {
    binding?.submitButton?.isEnabled = true
  }

  fun disableSubmit() {
    binding?.submitButton?.isEnabled = false
  }

  override val phoneView: LifecycleOwner
    get() = this

  override fun getInputField(): FormField {
    val value = binding?.phoneInputLayout?.editText?.text.toString()
    // Sends the number under the key "phone" with type PHONE.
    return FormField("phone", value, FormFieldType.PHONE)
  }

  override fun showLoading() {
    binding?.submitButton?.showProgress()
  }

  override fun hideLoading() {
    binding?.submitButton?.hideProgress()
  }

  override fun showError(errorMessage: String?) {
    // Stops the progress state before the message is shown.
    hideLoading()
    binding?.errorText?.text = errorMessage ?: getString(R.string.pro_sign_up_generic_error_message)
    binding?.errorText?.visibility = View.VISIBLE
  }

  /**
   * Same as showError but also scrolls. The scroll is posted so it runs after the newly visible
   * error text is laid out.
   */
  override fun showErrorAndScroll(errorMessage: String?) {
    hideLoading()
    binding?.errorText?.text = errorMessage ?: getString(R.string.pro_sign_up_generic_error_message)
    binding?.errorText?.visibility = View.VISIBLE
    binding?.scrollView?.post { scrollToBottom() }
  }

  override fun getTrackingName() = "EditPhone"

  private fun scrollToBottom() {
    binding?.scrollView?.fullScroll(ScrollView.FOCUS_DOWN)
  }

  companion object {
    private const val SAVED_INPUT_VALUE_KEY = "saved_input_value"
  }
}
