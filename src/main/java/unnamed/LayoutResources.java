/*
 * Exposes layout ids under the names used by the PIN keypad widgets and the ui module's bindings.
 * Each id is copied from R.layout when the class loads, and the private constructor keeps the
 * class a holder of constants only.
 */
package unnamed;

import nl.melleRa.R;

/**
 * The PIN widgets' layouts: the app's R.layout under the names they use.
 */
public final class LayoutResources {
    /**
     * Renaming a layout file means updating its line here as well.
     */
    public static final int keyboard = R.layout.keyboard;
    public static final int keyboardCompact = R.layout.keyboard_compact;
    public static final int keyboardButton = R.layout.keyboard_button;
    public static final int pinCodeField = R.layout.pin_code_field;
    public static final int pinCodeDot = R.layout.pin_code_dot;
    public static final int pinCodeRoundView = R.layout.pin_code_round_view;
    public static final int pinDot = R.layout.pin_dot;
    // the ui module's data-binding layouts
    public static final int activity_loading = R.layout.activity_loading;
    public static final int dialog_alert = R.layout.dialog_alert;
    public static final int toolbar = R.layout.toolbar;
    public static final int view_error = R.layout.view_error;
    public static final int view_searchresult = R.layout.view_searchresult;

    private LayoutResources() {
    }
}
