/*
 * Checks PIN codes and returns a list of errors, where an empty list means the check passed.
 * validateConfirmationPinCode compares a PIN with its repeat. validateCurrentPinCode compares a
 * PIN with the one held by the authentication repository. validatePinCode runs every rule from the
 * validation rules and gathers the error of each rule that fails. None of the methods throws for a
 * wrong PIN; the result list carries the outcome.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PinCodeValidator {

    private final FingerprintRepository authenticationDataRepository;
    private final PinCodeValidationRules pinCodeValidationRules;

    public PinCodeValidator(FingerprintRepository authenticationDataRepository, PinCodeValidationRules pinCodeValidationRules) {
        Intrinsics.checkNotNullParameter(authenticationDataRepository, "authenticationDataRepository");
        Intrinsics.checkNotNullParameter(pinCodeValidationRules, "pinCodeValidationRules");
        this.authenticationDataRepository = authenticationDataRepository;
        this.pinCodeValidationRules = pinCodeValidationRules;
    }

    public final List<PinCodeValidationError> validateConfirmationPinCode(String pinCode, String confirmationPinCode) {
        Intrinsics.checkNotNullParameter(pinCode, "pinCode");
        Intrinsics.checkNotNullParameter(confirmationPinCode, "confirmationPinCode");
        // Yields exactly one PIN_CODE_NOT_EQUAL error when the strings differ. Example: "1234"
        // against "1243" gives a one-element list, and two equal strings give an empty list.
        return !Intrinsics.areEqual(pinCode, confirmationPinCode) ? CollectionsKt.listOf(PinCodeValidationError.PIN_CODE_NOT_EQUAL) : CollectionsKt.emptyList();
    }

    public final List<PinCodeValidationError> validateCurrentPinCode(String pinCode) {
        Intrinsics.checkNotNullParameter(pinCode, "pinCode");
        // areEqual also handles a null stored PIN, which simply makes any given PIN incorrect.
        return Intrinsics.areEqual(pinCode, authenticationDataRepository.getPinCode()) ? CollectionsKt.emptyList() : CollectionsKt.listOf(PinCodeValidationError.PIN_CODE_INCORRECT);
    }

    public final List<PinCodeValidationError> validatePinCode(String pinCode) {
        Intrinsics.checkNotNullParameter(pinCode, "pinCode");
        // Errors appear in the order the rules are iterated. A pin that breaks two rules yields
        // both errors, not only the first.
        Iterable<PinCodeRule> rules = pinCodeValidationRules.getRules();
        ArrayList arrayList = new ArrayList();
        for (PinCodeRule rule : rules) {
            PinCodeValidationError error;
            if (!rule.isValid(pinCode)) {
                error = rule.getError();
            } else {
                error = null;
            }
            // A failing rule whose getError returns null adds nothing, so a failure can leave the
            // result empty.
            if (error != null) {
                arrayList.add(error);
            }
        }
        return arrayList;
    }
}
