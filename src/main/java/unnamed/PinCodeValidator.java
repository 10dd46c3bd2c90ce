package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class PinCodeValidator {

    private final FingerprintRepository authenticationDataRepository;
    private final PinCodeValidationRules pinCodeValidationRules;

    public PinCodeValidator(FingerprintRepository authenticationDataRepository, PinCodeValidationRules pinCodeValidationRules) {
        Intrinsics.f(authenticationDataRepository, "authenticationDataRepository");
        Intrinsics.f(pinCodeValidationRules, "pinCodeValidationRules");
        this.authenticationDataRepository = authenticationDataRepository;
        this.pinCodeValidationRules = pinCodeValidationRules;
    }

    public final List<PinCodeValidationError> validateConfirmationPinCode(String pinCode, String confirmationPinCode) {
        Intrinsics.f(pinCode, "pinCode");
        Intrinsics.f(confirmationPinCode, "confirmationPinCode");
        // An empty list means both entries are equal. Otherwise the list holds only
        // PIN_CODE_NOT_EQUAL.
        return !Intrinsics.a(pinCode, confirmationPinCode) ? CollectionUtils.listOf(PinCodeValidationError.PIN_CODE_NOT_EQUAL) : CollectionUtils.emptyList();
    }

    public final List<PinCodeValidationError> validateCurrentPinCode(String pinCode) {
        Intrinsics.f(pinCode, "pinCode");
        // Checks against the PIN held by the repository. A mismatch yields only
        // PIN_CODE_INCORRECT.
        return Intrinsics.a(pinCode, authenticationDataRepository.getPinCode()) ? CollectionUtils.emptyList() : CollectionUtils.listOf(PinCodeValidationError.PIN_CODE_INCORRECT);
    }

    /**
     * Runs every rule without stopping at the first failure. The result lists each broken rule's
     * error in rule order, and an empty list means valid.
     */
    public final List<PinCodeValidationError> validatePinCode(String pinCode) {
        Intrinsics.f(pinCode, "pinCode");
        Iterable<PinCodeValidationRule> rules = pinCodeValidationRules.getRules();
        ArrayList arrayList = new ArrayList();
        for (PinCodeValidationRule rule : rules) {
            PinCodeValidationError error;
            if (!rule.isValid(pinCode)) {
                error = rule.getError();
            } else {
                error = null;
            }
            // A failing rule whose getError returns null adds nothing to the result.
            if (error != null) {
                arrayList.add(error);
            }
        }
        return arrayList;
    }
}
