package unnamed;

/**
 * One rule a new PIN must keep, with the error it gives when broken.
 */
public abstract class PinCodeRule {

    public abstract boolean isValid(String pinCode);

    public abstract PinCodeValidationError getError();

    /**
     * True when the digits run up or down in steps of the given size, such as "1234" or "8642" for
     * step 2. Fewer than two digits make no run.
     */
    protected boolean matchesSequence(String pinCode, int step) {
        if (pinCode.length() < 2) {
            return false;
        }
        boolean up = true;
        boolean down = true;
        for (int i = 1; i < pinCode.length(); i++) {
            int difference = pinCode.charAt(i) - pinCode.charAt(i - 1);
            up &= difference == step;
            down &= difference == -step;
        }
        return up || down;
    }
}
