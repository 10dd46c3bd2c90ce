/*
 * Rejects a PIN code when matchesSequence with step 1 accepts the whole code or the code minus its
 * first or last digit, and reports PIN_CODE_NOT_DESCENDING.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class PinCodeNotDescendingRule extends PinCodeRule {

    @Override
    public boolean isValid(final String pinCode) {
        Intrinsics.checkNotNullParameter(pinCode, "pinCode");
        return !hasSequentialDigits(pinCode);
    }

    @Override
    public PinCodeValidationError getError() {
        return PinCodeValidationError.PIN_CODE_NOT_DESCENDING;
    }

    /**
     * For "4321" the three checked strings are "4321", "432" and "321"; an empty code makes the
     * first substring throw StringIndexOutOfBoundsException.
     */
    private boolean hasSequentialDigits(final String pinCode) {
        final String firstPart = pinCode.substring(0, pinCode.length() - 1);
        Intrinsics.checkNotNullExpressionValue(firstPart, "substring(...)");
        final String lastPart = pinCode.substring(1);
        Intrinsics.checkNotNullExpressionValue(lastPart, "substring(...)");
        return matchesSequence(pinCode, 1) ||
                matchesSequence(firstPart, 1) ||
                matchesSequence(lastPart, 1);
    }
}
