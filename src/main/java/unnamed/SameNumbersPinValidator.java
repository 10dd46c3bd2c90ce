/*
 * PIN rule that fails when every character of the PIN is the same.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SameNumbersPinValidator extends PinCodeRule {

    @Override
    public PinCodeValidationError getError() {
        return PinCodeValidationError.PIN_CODE_NOT_SAME_NUMBERS;
    }

    @Override
    public boolean isValid(String pinCode) {
        Intrinsics.checkNotNullParameter(pinCode, "pinCode");
        // first throws on an empty PIN. Example: "1111" returns false, while "1121" returns true
        // when index 2 differs from '1'.
        char digit = StringsKt.first(pinCode);
        int length = pinCode.length();
        for (int charIndex = 0; charIndex < length; charIndex++) {
            if (pinCode.charAt(charIndex) != digit) {
                return true;
            }
        }
        return false;
    }
}
