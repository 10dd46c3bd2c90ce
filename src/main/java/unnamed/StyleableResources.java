/*
 * Re-exports R.styleable attribute arrays and indices as static final fields, grouped by
 * keyboardView, keyboardButtonView and pinCodeRoundView. Each int[] is the attribute set passed to
 * obtainStyledAttributes, and each int is an index into the TypedArray that call returns. An index
 * is only valid with the array of its own widget.
 */
package unnamed;

import nl.melleRa.R;

/**
 * The PIN widgets' attributes: the app's R.styleable under the names they use.
 */
public final class StyleableResources {
    /**
     * The field refers to the same array as R, so writing into it changes that array for every
     * reader.
     */
    public static final int[] keyboardView = R.styleable.keyboardView;
    public static final int keyboardViewCompactLayout = R.styleable.keyboardView_compactLayout;
    public static final int keyboardViewSecondLineInLandscape = R.styleable.keyboardView_secondLineInLandscape;
    public static final int[] keyboardButtonView = R.styleable.keyboardButtonView;
    public static final int keyboardButtonViewText = R.styleable.keyboardButtonView_text;
    public static final int keyboardButtonViewSecondLineText = R.styleable.keyboardButtonView_secondLineText;
    public static final int keyboardButtonViewIcon = R.styleable.keyboardButtonView_icon;
    public static final int keyboardButtonViewIconDescription = R.styleable.keyboardButtonView_iconDescription;
    public static final int[] pinCodeRoundView = R.styleable.pinCodeRoundView;
    public static final int pinCodeRoundViewEmptyDrawable = R.styleable.pinCodeRoundView_emptyDrawable;
    public static final int pinCodeRoundViewFilledDrawable = R.styleable.pinCodeRoundView_filledDrawable;

    private StyleableResources() {
    }
}
