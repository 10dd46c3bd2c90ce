package unnamed;

import android.app.Activity;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import nl.melleRa.R;

/**
 * A dialog with a title, a message and one button, which can't be dismissed otherwise.
 */
public final class ConfirmationDialog {

    public interface ClickListener {
        void onButtonClick(int which);
    }

    private final Activity activity;

    public ConfirmationDialog(Activity activity, TypeFaceProvider typeFaceProvider) {
        this.activity = activity;
    }

    public void show(String title, String message, ClickListener listener, int buttonText) {
        new MaterialAlertDialogBuilder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(buttonText, (dialog, which) -> listener.onButtonClick(which))
                .show();
    }

    /** show, with the default of each argument whose bit is set in mask: 8 is the button (OK). */
    public static void showWithDefaults(ConfirmationDialog dialog, String title, String message,
                                        ClickListener listener, int buttonText, int mask, Object unused) {
        dialog.show(title, message, listener, (mask & 8) != 0 ? R.string.dialog_ok : buttonText);
    }
}
