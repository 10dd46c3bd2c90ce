package unnamed;

/**
 * Rejects a PIN whose digits are all the same.
 */
public final class SameNumbersPinValidator implements PinValidator {

    @Override
    public PinErrorType getErrorType() {
        return PinErrorType.PIN_CODE_NOT_SAME_NUMBERS;
    }

    @Override
    public boolean containsDifferentDigit(String pinCode) {
        Intrinsics.checkNotNullParameter(pinCode, "pinCode");
        char digit = StringUtils.firstChar(pinCode);
        int length = pinCode.length();
        for (int charIndex = 0; charIndex < length; charIndex++) {
            if (pinCode.charAt(charIndex) != digit) {
                return true;
            }
        }
        return false;
    }
}
