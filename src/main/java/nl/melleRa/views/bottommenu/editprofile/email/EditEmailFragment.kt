/*
 * Lets the user change their email address and hands the typed value to the presenter, which reads
 * it through getFormField after the submit button is tapped. The input is filled with text saved
 * before recreation, or with the email from the navigation arguments when there is none. Editing
 * hides any earlier error and enables submit only while the text is not blank. The presenter
 * reports back through the progress, error and snackbar methods, and the general error also
 * scrolls the form down so the message can be seen.
 */
package nl.melleRa.views.bottommenu.editprofile.email

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import javax.inject.Inject
import nl.melleRa.R
import nl.melleRa.core.extensions.nullableViewLifecycle
import unnamed.EditEmailFragmentArgs
import unnamed.EditEmailFragmentBase
import unnamed.EditEmailPresenter
import unnamed.EmailView
import unnamed.FormField
import unnamed.FormFieldType
import unnamed.FragmentEditEmailBinding
import unnamed.SnackbarFactory
import unnamed.showKeyboard

class EditEmailFragment : EditEmailFragmentBase(), EmailView {

    /**
     * Returns the fragment itself as the view context.
     */
    override fun getViewContext() = this

    //region support methods

    @Inject
    lateinit var presenter: EditEmailPresenter

    override fun getTrackingName(): String {
        return "EditEmail"
    }

    private fun setupListeners() {
        binding?.let {
            it.submitButton.setOnClickListener(::onSubmitClick)
            // The watcher runs after each edit: the error line is hidden and submit is disabled
            // while the text is empty or whitespace only.
            it.emailInputLayout.editText?.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    hideMessage()
                    if (s.toString().isBlank()) {
                        disableButton()
                    } else {
                        enableButton()
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
        }
    }


    private fun onSubmitClick(view: View?) {
        presenter.onSubmit()
    }

    fun hideMessage() {
        binding?.errorText?.visibility = View.GONE
    }

    private fun scrollToBottom() {
        binding?.scrollView?.fullScroll(View.FOCUS_DOWN)
    }

    private fun disableButton() {
        binding?.submitButton?.isEnabled = false
    }

    private fun enableButton() {
        binding?.submitButton?.isEnabled = true
    }

    companion object {
        /**
         * Bundle key under which text that has not been submitted survives recreation of the
         * fragment.
         */
        private const val EDIT_TEXT_BUNDLE_KEY = "saved_input_value"
    }


    //endregion

    private var binding: FragmentEditEmailBinding? by nullableViewLifecycle()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val inflated = FragmentEditEmailBinding.inflate(inflater, container, false)
        binding = inflated
        return inflated.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On first creation the bundle is null, so the email from the navigation arguments is
        // shown instead; after recreation the typed text wins.
        showEmailInput(savedInstanceState?.getString(EDIT_TEXT_BUNDLE_KEY))
        // The watcher is attached after the initial text is set, so filling the field does not run
        // it.
        setupListeners()
    }

    private fun showEmailInput(email: String?) {
        setTitle(getString(R.string.email_address_title))
        binding?.let {
            it.emailInputLayout.editText?.apply {
                // The field gets focus and the keyboard opens at once, so the user can start
                // typing straight away.
                setText(email ?: currentEmail())
                requestFocus()
                showKeyboard()
            }
        }
    }

    //region  support methods

    override fun onSaveInstanceState(outState: Bundle) {
        // Stores the current text so that onViewCreated can restore it instead of the navigation
        // argument.
        super.onSaveInstanceState(outState)
        binding?.let {
            it.emailInputLayout.editText?.let { editText ->
                outState.putString(EDIT_TEXT_BUNDLE_KEY, editText.text.toString())
            }
        }
    }

    override fun getFormField(): FormField {
        val fieldValue = binding?.emailInputLayout?.editText?.text.toString()
        // The value is read from the field at the time of the call and sent as the "email" field
        // with type EMAIL.
        return FormField("email", fieldValue, FormFieldType.EMAIL)
    }

    override fun showLoading() {
        binding?.submitButton?.showProgress()
    }

    override fun hideProgress() {
        binding?.submitButton?.hideProgress()
    }

    /**
     * Unlike showError, the form is not scrolled here.
     */
    override fun showEmailError(error: String?) {
        hideProgress()
        binding?.errorText?.text = error ?: getString(R.string.generic_error)
        binding?.errorText?.visibility = View.VISIBLE
    }

    override fun showSnackbar() {
        view?.let {
            SnackbarFactory(typeFaceProvider).makeSnackbar(
                it,
                getString(R.string.email_send_success)
            ).show()
        }
    }


    override fun showError(error: String?) {
        hideProgress()
        binding?.errorText?.text = error ?: getString(R.string.generic_error)
        binding?.errorText?.visibility = View.VISIBLE
        // The scroll is posted so that it runs after the now-visible error line has been laid out,
        // letting FOCUS_DOWN bring it into view.
        binding?.scrollView?.post(::scrollToBottom)
    }

    override fun onStart() {
        super.onStart()
        // The presenter is started on each onStart.
        presenter.onStart()
    }
    //endregion

    private val args by navArgs<EditEmailFragmentArgs>()


    /**
     * The email passed in through navigation is used when there is no saved input.
     */
    override fun currentEmail() = args.email
}
