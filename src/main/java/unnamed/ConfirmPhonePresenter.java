/*
 * Drives the phone-confirmation step of activation by listening for SMS tokens and checking codes
 * through a verification use case while the view is started. onStart subscribes to the SMS token
 * stream and starts verification at once if the first form field already holds text. A non-empty
 * token that arrives later also triggers observeVerification. observeVerification sends the first
 * field's value to verifySmsToken and passes each emitted Resource, with that field, to the
 * inherited handleVerificationResult. onStop hides the loading indicator and stops SMS
 * observation.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import nl.melleRa.views.appactivation.confirmphone.ConfirmPhoneView;

public final class ConfirmPhonePresenter extends ActivationPresenter implements ConfirmPhoneContract {
    private final ActivityView activityView;
    private final ConfirmPhoneView confirmPhoneView;
    private final ActivationNavigator navigator;
    /**
     * Supplies the LiveData of SMS tokens that onStart observes; stopObservingSms ends that
     * observation in onStop.
     */
    private final DataReceiverLiveDataProvider observeSmsToken;
    private final StopObservingSms stopObservingSms;
    private final ValidateConfirmationCode validateConfirmationCode;
    private final VerifySmsToken verifySmsToken;

    /**
     * Passes view and navigator to ActivationPresenter, then rejects any null argument before
     * storing it.
     */
    public ConfirmPhonePresenter(ActivityView activityView, ConfirmPhoneView confirmPhoneView, ActivationNavigator navigator, DataReceiverLiveDataProvider observeSmsToken, StopObservingSms stopObservingSms, VerifySmsToken verifySmsToken, ValidateConfirmationCode validateConfirmationCode) {
        super(activityView, confirmPhoneView, navigator);
        Intrinsics.checkNotNullParameter(activityView, "activityView");
        Intrinsics.checkNotNullParameter(confirmPhoneView, "view");
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        Intrinsics.checkNotNullParameter(observeSmsToken, "observeSmsToken");
        Intrinsics.checkNotNullParameter(stopObservingSms, "stopObservingSms");
        Intrinsics.checkNotNullParameter(verifySmsToken, "verifySmsToken");
        Intrinsics.checkNotNullParameter(validateConfirmationCode, "validateConfirmationCode");
        this.activityView = activityView;
        this.confirmPhoneView = confirmPhoneView;
        this.navigator = navigator;
        this.observeSmsToken = observeSmsToken;
        this.stopObservingSms = stopObservingSms;
        this.verifySmsToken = verifySmsToken;
        this.validateConfirmationCode = validateConfirmationCode;
    }

    /**
     * Static accessor through which the local callback class in onStart reaches the private view
     * field.
     */
    public static final ConfirmPhoneView getConfirmPhoneView(ConfirmPhonePresenter confirmPhonePresenter) {
        return confirmPhonePresenter.confirmPhoneView;
    }

    @Override
    public void onStart() {
        super.onStart();
        LiveData liveData = this.observeSmsToken.getLiveData();
        // Observers are tied to the lifecycle owner the view supplies, so LiveData delivers values
        // only while that owner is active and removes them once it is destroyed.
        LifecycleOwner lifecycleOwner = this.confirmPhoneView.getPresenterState();
        // Fills in and submits the code as soon as a token from an SMS arrives
        final class SmsTokenCallback extends Lambda implements Function1 {
            SmsTokenCallback() {
                super(1);
            }

            public final void onToken(String token) {
                Intrinsics.checkNotNull(token);
                // Empty tokens are ignored. A non-empty one is handed to the view, and then
                // verification starts, which reads the value of the first field rather than the
                // token itself.
                if (token.length() > 0) {
                    getConfirmPhoneView(ConfirmPhonePresenter.this).showMessage(token);
                    ConfirmPhonePresenter.this.observeVerification();
                }
            }

            @Override
            public Object invoke(Object obj) {
                onToken((String) obj);
                return Unit.INSTANCE;
            }
        }
        SmsTokenCallback smsTokenCallback = new SmsTokenCallback();
        liveData.observe(lifecycleOwner, new FunctionObserver(smsTokenCallback));
        // CollectionsKt.first throws NoSuchElementException on an empty list, so the view must
        // supply at least one field; if that field already has a value such as "123456", it is
        // verified without waiting for an SMS.
        if (((FieldInfo) CollectionsKt.first(this.confirmPhoneView.getItems())).getValue().length() > 0) {
            observeVerification();
        }
        // Called only after the token observer is registered and any pending verification has
        // started.
        this.activityView.onViewStarted();
    }

    @Override
    public void onStop() {
        super.onStop();
        this.confirmPhoneView.hideLoading();
        this.stopObservingSms.stop();
    }

    @Override
    public void observeVerification() {
        // Captured as final so the callback passes this same field to handleVerificationResult
        // with every emitted result.
        final FieldInfo inputField = (FieldInfo) CollectionsKt.first(this.confirmPhoneView.getItems());
        // Each call issues a new verification request and registers another observer on its
        // LiveData.
        LiveData liveData = this.verifySmsToken.verify(inputField.getValue());
        LifecycleOwner lifecycleOwner = this.confirmPhoneView.getPresenterState();
        final class VerificationCallback extends Lambda implements Function1 {
            VerificationCallback() {
                super(1);
            }

            public final void onResult(Resource result) {
                ActivationPresenter presenter = ConfirmPhonePresenter.this;
                Intrinsics.checkNotNull(result);
                presenter.handleVerificationResult(result, inputField);
            }

            @Override
            public Object invoke(Object obj) {
                onResult((Resource) obj);
                return Unit.INSTANCE;
            }
        }
        VerificationCallback verificationCallback = new VerificationCallback();
        liveData.observe(lifecycleOwner, new FunctionObserver(verificationCallback));
    }

    @Override
    public void navigateToRegisterPhone() {
        // No message and no token for the phone step
        this.navigator.navigateTo(LoginStep.REGISTER_PHONE_NUMBER, null, null);
    }

    @Override
    public boolean validateInput(FormFieldType validationType, String inputText) {
        Intrinsics.checkNotNullParameter(validationType, "validationType");
        Intrinsics.checkNotNullParameter(inputText, "inputText");
        // The field type is checked for null but does not affect the result; only inputText is
        // judged by validateConfirmationCode.
        return this.validateConfirmationCode.isValid(inputText);
    }
}
