package unnamed;

import androidx.lifecycle.LiveData;

import nl.melleRa.views.appactivation.confirmphone.ConfirmPhoneView;

/**
 * Presenter for the phone confirmation step. It submits a code from an incoming SMS token,
 * verifies the entered code and stops SMS observation on stop.
 */
public final class ConfirmPhonePresenter extends ActivationPresenter implements ConfirmPhoneContract {
    private final ActivityView activityView;
    private final ConfirmPhoneView confirmPhoneView;
    private final ActivationNavigator navigator;
    private final ObserveSmsToken observeSmsToken;
    private final StopObservingSms stopObservingSms;
    private final ValidateConfirmationCode validateConfirmationCode;
    private final VerifySmsToken verifySmsToken;

    public ConfirmPhonePresenter(ActivityView activityView, ConfirmPhoneView confirmPhoneView, ActivationNavigator navigator, ObserveSmsToken observeSmsToken, StopObservingSms stopObservingSms, VerifySmsToken verifySmsToken, ValidateConfirmationCode validateConfirmationCode) {
        super(activityView, confirmPhoneView, navigator);
        vu2.f(activityView, "activityView");
        vu2.f(confirmPhoneView, "view");
        vu2.f(navigator, "navigator");
        vu2.f(observeSmsToken, "observeSmsToken");
        vu2.f(stopObservingSms, "stopObservingSms");
        vu2.f(verifySmsToken, "verifySmsToken");
        vu2.f(validateConfirmationCode, "validateConfirmationCode");
        this.activityView = activityView;
        this.confirmPhoneView = confirmPhoneView;
        this.navigator = navigator;
        this.observeSmsToken = observeSmsToken;
        this.stopObservingSms = stopObservingSms;
        this.verifySmsToken = verifySmsToken;
        this.validateConfirmationCode = validateConfirmationCode;
    }

    /**
     * Gives the local callback classes access to the view.
     */
    public static final ConfirmPhoneView getConfirmPhoneView(ConfirmPhonePresenter confirmPhonePresenter) {
        return confirmPhonePresenter.confirmPhoneView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Bound to the view's lifecycle owner, so LiveData delivers tokens only while that owner
        // is active.
        LiveData liveData = this.observeSmsToken.getLiveData();
        zc3 lifecycleOwner = this.confirmPhoneView.getLifecycleOwner();
        // Fills in and submits the code as soon as a token from an SMS arrives
        final class SmsTokenCallback extends qa3 implements kb2 {
            SmsTokenCallback() {
                super(1);
            }

            public final void onToken(String token) {
                vu2.c(token);
                // An empty token changes nothing, so the user's own input stays in place.
                if (token.length() > 0) {
                    getConfirmPhoneView(ConfirmPhonePresenter.this).setConfirmationCode(token);
                    getConfirmPhoneView(ConfirmPhonePresenter.this).onPhoneConfirmed();
                }
            }

            @Override
            public Object c(Object obj) {
                onToken((String) obj);
                return ef6.a;
            }
        }
        SmsTokenCallback smsTokenCallback = new SmsTokenCallback();
        liveData.observe(lifecycleOwner, new FunctionObserver(smsTokenCallback));
        // If the field already holds a code at start, confirmation goes ahead without waiting for
        // an SMS.
        if (this.confirmPhoneView.isCodeFilled()) {
            this.confirmPhoneView.onPhoneConfirmed();
        }
        this.activityView.onViewStarted();
    }

    @Override
    public void onStop() {
        super.onStop();
        this.confirmPhoneView.onStopped();
        // This pairs with onStart, which registers a fresh token observer each time.
        this.stopObservingSms.stop();
    }

    @Override
    public void observeVerification() {
        // The verified code comes from the field ko0.Z picks from the view's input fields. That
        // same field is passed with the result to handleVerificationResult.
        final InputField inputField = (InputField) ko0.Z(this.confirmPhoneView.getInputFields());
        LiveData liveData = this.verifySmsToken.verify(inputField.getText());
        zc3 lifecycleOwner = this.confirmPhoneView.getLifecycleOwner();
        final class VerificationCallback extends qa3 implements kb2 {
            VerificationCallback() {
                super(1);
            }

            public final void onResult(VerificationResult result) {
                ActivationPresenter presenter = ConfirmPhonePresenter.this;
                vu2.c(result);
                presenter.handleVerificationResult(result, inputField);
            }

            @Override
            public Object c(Object obj) {
                onResult((VerificationResult) obj);
                return ef6.a;
            }
        }
        VerificationCallback verificationCallback = new VerificationCallback();
        // Each call observes the new LiveData returned by verify.
        liveData.observe(lifecycleOwner, new FunctionObserver(verificationCallback));
    }

    @Override
    public void navigateToRegisterPhone() {
        // Uses the default values for the last two arguments
        ActivationNavigator.DefaultImpls.navigateTo$default(this.navigator, LoginStep.REGISTER_PHONE_NUMBER, null, null, 6, null);
    }

    @Override
    public boolean validateInput(FormFieldType validationType, String inputText) {
        vu2.f(validationType, "validationType");
        vu2.f(inputText, "inputText");
        // validationType is not used, so every field is checked against the confirmation code
        // rule.
        return this.validateConfirmationCode.isValid(inputText);
    }
}
