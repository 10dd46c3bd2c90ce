/*
 * Drives an activation problem form through its lifecycle: onStart observes the user's
 * verification state, onPause validates the form fields, and onResume collects four named field
 * values and submits them as a report. Both observations use the view's presenter state as owner
 * and arrive through inner Function1 callbacks that pass a non-null Resource to handleStateResult
 * or handleReportResult. The emailEnabled and phoneEnabled flags are written by the state handler
 * and read by validateFields; both start false, so email and phone fields are skipped until a
 * state result arrives.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AppActivationFormPresenter implements Lifecycle {

    private final SessionView view;
    private final UserDataStateSource userDataStateSource;
    private final ReportSubmitter reportProblem;
    private final CheckedValidator checkedValidator;
    private final InputValidator textValidator;
    private final PhoneValidator phoneValidator;
    private final EmailValidator emailValidator;
    /**
     * Whether email-typed fields are validated; set from the state result, false until one
     * arrives.
     */
    private boolean emailEnabled;
    /**
     * Same rule for phone-typed fields, driven by the phone verification flag.
     */
    private boolean phoneEnabled;

    public AppActivationFormPresenter(SessionView view, UserDataStateSource getStateOfUserData, ReportSubmitter reportAppActivationProblem, CheckedValidator validateChecked, InputValidator validateText, PhoneValidator validatePhoneNumber, EmailValidator validateEmail) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(getStateOfUserData, "getStateOfUserData");
        Intrinsics.checkNotNullParameter(reportAppActivationProblem, "reportAppActivationProblem");
        Intrinsics.checkNotNullParameter(validateChecked, "validateChecked");
        Intrinsics.checkNotNullParameter(validateText, "validateText");
        Intrinsics.checkNotNullParameter(validatePhoneNumber, "validatePhoneNumber");
        Intrinsics.checkNotNullParameter(validateEmail, "validateEmail");
        this.view = view;
        this.userDataStateSource = getStateOfUserData;
        this.reportProblem = reportAppActivationProblem;
        this.checkedValidator = validateChecked;
        this.textValidator = validateText;
        this.phoneValidator = validatePhoneNumber;
        this.emailValidator = validateEmail;
    }


    /**
     * ERROR and SUCCESS both return the view to session start first, then show the error message
     * or the empty state; any other status is only logged.
     */
    private void handleReportResult(Resource r) {
        switch (r.getStatus()) {
            case ERROR:
                view.showSessionStart();
                view.showError(r.getMessage());
                break;
            case SUCCESS:
                view.showSessionStart();
                view.showEmpty();
                break;
            default:
                Logger.Companion.error(null, "Report problem - state " + r.getStatus());
        }
    }

    /**
     * Maps the verification state to the field flags and buttons, e.g. email verified and phone
     * not gives emailEnabled false, phoneEnabled true and updateButtons(true, false). Statuses
     * other than ERROR and SUCCESS call onDone.
     */
    private void handleStateResult(Resource result) {
        switch (result.getStatus()) {
            case ERROR:
                // Both fields show, so both are validated.
                emailEnabled = true;
                phoneEnabled = true;
                view.updateButtons(false, false);
                break;
            case SUCCESS:
                UserVerificationState value = (UserVerificationState) result.getData();
                // A SUCCESS without data leaves the flags and buttons as they were.
                if (value != null) {
                    boolean already_has_verified_email = value.isEmailVerified();
                    emailEnabled = !already_has_verified_email;
                    phoneEnabled = !value.isPhoneVerified();
                    view.updateButtons(value.isEmailVerified(), value.isPhoneVerified());
                    break;
                }
                break;
            default:
                view.onDone();
                break;
        }
    }

    /**
     * Looks up the items named "problem", "name", "mail" and "phone", each with its own scan of
     * view.getItems() that keeps the first match; if any one is absent the method returns and
     * nothing is submitted.
     */
    private void submitReport() {

        FieldInfo problemItem= null;
        Iterator iterator = view.getItems().iterator();
        while (true) {
            if (iterator.hasNext()) {
                Object next =iterator.next();
                if (Intrinsics.areEqual(((FieldInfo) next).getName(), "problem")) {
                    problemItem= (FieldInfo) next;
                    break;
                }
            } else {
                problemItem= null;
                break;
            }
        }
        if (problemItem== null) {
            return;
        }

        FieldInfo item= null;
        Iterator iterator2 = view.getItems().iterator();
        while (true) {
            if (iterator2.hasNext()) {
                Object next =iterator2.next();
                if (Intrinsics.areEqual(((FieldInfo) next).getName(), "name")) {
                    item= (FieldInfo) next;
                    break;
                }
            } else {
                item= null;
                break;
            }
        }
        if (item== null) {
            return;
        }

        FieldInfo emailItem= null;
        Iterator iterator3 = view.getItems().iterator();
        while (true) {
            if (iterator3.hasNext()) {
                Object next =iterator3.next();
                if (Intrinsics.areEqual(((FieldInfo) next).getName(), "mail")) {
                    emailItem= (FieldInfo) next;
                    break;
                }
            } else {
                emailItem= null;
                break;
            }
        }
        if (emailItem== null) {
            return;
        }

        FieldInfo item4= null;
        Iterator iterator4 = view.getItems().iterator();
        while (true) {
            if (iterator4.hasNext()) {
                Object next =iterator4.next();
                if (Intrinsics.areEqual(((FieldInfo) next).getName(), "phone")) {
                    item4= (FieldInfo) next;
                    break;
                }
            } else {
                item4= null;
                break;
            }
        }
        if (item4== null) {
            return;
        }


        // Values go in the order problem, name, mail, phone; the result is observed with the
        // view's presenter state as owner and handled by handleReportResult.
        reportProblem.submitReport(problemItem.getValue(), item.getValue(), emailItem.getValue(), item4.getValue()).observe(view.getPresenterState(),  new FunctionObserver(new ReportResultCallback()));
    }

    /**
     * Calls view.onBack before checking items. Items with no type are skipped, as are phone and
     * email items whose flag is off; every other item is validated, then opened when valid, or
     * removed with one dismiss call per invalid item.
     */
    private void validateFields() {
        view.onBack();
        for (FieldInfo formItem2 : (List<FieldInfo>) view.getItems()) {
            FormFieldType fieldType = formItem2.getType();
            if (fieldType == null || (fieldType == FormFieldType.PHONE && !phoneEnabled)) {
                 continue;
                }
            else if (fieldType != FormFieldType.EMAIL || emailEnabled) {
                if (validateValue(fieldType, formItem2.getValue())) {
                    view.openItem(formItem2);
                } else {
                    view.removeItem(formItem2);
                    view.dismiss();
                }
            }
        }
    }

    /**
     * TEXT only checks for a non-empty value and any type not listed fails; a null type would
     * throw on the switch, so validateFields filters it out first.
     */
    private boolean validateValue(FormFieldType fieldType, String str) {
        switch (fieldType) {
            case EMAIL:
                return emailValidator.validate(str);
            case PHONE:
                return phoneValidator.validate(str);
            case TEXT:
                return textValidator.isNonEmpty(str);
            case CHECKED:
                return checkedValidator.validate(str);
            default:
                return false;
        }
    }


    @Override
    public void onStart() {
        // Starts the state observation that sets the email and phone flags.
        userDataStateSource.getState().observe(view.getPresenterState(), new FunctionObserver(new StateResultCallback()));
    }

    @Override
    public void onResume() {
        // Every resume makes a new submission attempt from the current field values.
        submitReport();
    }

    @Override
    public void onPause() {
        // Validation runs each time the presenter pauses, using the flags from the latest state
        // result.
        validateFields();
    }

    @Override
    public void onStop() {

    }

    /**
     * Adapts handleReportResult to a Kotlin Function1: the untyped invoke casts to Resource and
     * returns Unit, and a null emission fails checkNotNull with a NullPointerException.
     */
    private final class ReportResultCallback extends Lambda implements Function1{
        ReportResultCallback() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            this.invoke((Resource) obj);
            return Unit.INSTANCE;
        }

        public final void invoke(Resource r) {
            AppActivationFormPresenter presenter = AppActivationFormPresenter.this;
            Resource resource = r;
            Intrinsics.checkNotNull(resource);
            presenter.handleReportResult(resource);
        }

    }

    /**
     * The same adapter for handleStateResult, used by the state observation started in onStart.
     */
    private final class StateResultCallback extends Lambda implements Function1{
        StateResultCallback() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            this.invoke((Resource) obj);
            return Unit.INSTANCE;
        }

        public final void invoke(Resource result) {
            AppActivationFormPresenter presenter = AppActivationFormPresenter.this;
            Resource resource = result;
            Intrinsics.checkNotNull(resource);
            presenter.handleStateResult(resource);
        }
    }


}
