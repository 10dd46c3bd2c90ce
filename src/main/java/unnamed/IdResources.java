/*
 * Copies view ids from R.id into static fields so widgets can refer to them through this class.
 * Each field holds the same int as the R.id entry of the same name.
 */
package unnamed;

import nl.melleRa.R;

/**
 * The PIN widgets' view ids: the app's R.id under the names they use.
 */
public final class IdResources {
    /**
     * The fields are assigned when the class is initialised, and they keep whatever values R.id
     * has at that moment.
     */
    public static final int button0 = R.id.button0;
    public static final int button1 = R.id.button1;
    public static final int button2 = R.id.button2;
    public static final int button3 = R.id.button3;
    public static final int button4 = R.id.button4;
    public static final int button5 = R.id.button5;
    public static final int button6 = R.id.button6;
    public static final int button7 = R.id.button7;
    public static final int button8 = R.id.button8;
    public static final int button9 = R.id.button9;
    public static final int buttonClear = R.id.buttonClear;
    public static final int buttonFingerprint = R.id.buttonFingerprint;
    public static final int firstLineText = R.id.firstLineText;
    public static final int secondLineText = R.id.secondLineText;
    public static final int icon = R.id.icon;
    public static final int dotContainer = R.id.dotContainer;
    public static final int dotCursor = R.id.dotCursor;
    public static final int dotFilled = R.id.dotFilled;
    public static final int pinContainer = R.id.pinContainer;

    /**
     * The private constructor prevents instances, since the class only carries constants.
     */
    private IdResources() {
    }
}
