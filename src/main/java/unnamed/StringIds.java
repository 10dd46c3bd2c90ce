/*
 * Holds string resource ids as static int fields. The lettered fields are fixed literal values,
 * while the named fields copy ids from the generated R.string class when StringIds is first
 * initialized. None is final, so any code can reassign a field; that changes only the copy here,
 * never R.
 */
package unnamed;

import nl.melleRa.R;

public abstract class StringIds {
    /**
     * These literals keep their written values even if the generated resource ids change in
     * another build, so they can drift from the R-based fields below.
     */
    public static int styleIdA = 0x7f140182;
    public static int styleIdB = 0x7f14018a;
    public static int styleIdC = 0x7f14018b;
    public static int styleIdD = 0x7f14018c;
    public static int styleIdE = 0x7f140190;
    public static int styleIdF = 0x7f140191;
    public static int styleIdG = 0x7f140192;
    public static int styleIdH = 0x7f14019f;
    public static int styleIdI = 0x7f1401a0;
    public static int styleIdJ = 0x7f1401a1;
    public static int styleIdK = 0x7f1401a2;
    public static int styleIdL = 0x7f1401a3;
    public static int styleIdM = 0x7f1401a4;
    public static int styleIdN = 0x7f1401a5;
    public static int styleIdO = 0x7f1401a6;
    public static int styleIdP = 0x7f1401a7;
    public static int styleIdQ = 0x7f1401a8;
    public static int styleIdR = 0x7f1401ac;
    public static int styleIdS = 0x7f1401ad;
    public static int styleIdT = 0x7f1401ae;
    public static int styleIdU = 0x7f1401af;
    public static int styleIdV = 0x7f1401b0;
    /**
     * Read from R.string during class initialization, so each value matches the resource id
     * generated for the current build.
     */
    public static int errorRequired = R.string.errorRequired;
    public static int resendTitle = R.string.resendTitle;
    public static int resendMessage = R.string.resendMessage;
    public static int defaultErrorMessage = R.string.defaultErrorMessage;
    public static int reportProblemDialogMessage = R.string.reportProblemDialogMessage;
    public static int dialogPositiveButton = R.string.dialogPositiveButton;

    // The app's string ids under another name.
    public static int missing_resource_warning = R.string.missing_resource_warning;
    /**
     * Each of these fields takes the R.string field with its own name, and it is copied only once,
     * when the class is initialized.
     */
    public static int permission_dialog_title = R.string.permission_dialog_title;
    public static int permission_dialog_message = R.string.permission_dialog_message;
    public static int permission_dialog_negative = R.string.permission_dialog_negative;
    public static int permission_dialog_positive = R.string.permission_dialog_positive;
    public static int tts_unavailable_title = R.string.tts_unavailable_title;
    public static int tts_unavailable_message = R.string.tts_unavailable_message;
    public static int tts_open_settings = R.string.tts_open_settings;
    public static int tts_cancel = R.string.tts_cancel;
    public static int tts_error = R.string.tts_error;
    public static int label_camera_permission_title = R.string.label_camera_permission_title;
    public static int label_camera_permission_text = R.string.label_camera_permission_text;
    public static int label_camera_permission_negative_button = R.string.label_camera_permission_negative_button;
    public static int label_camera_permission_positive_button = R.string.label_camera_permission_positive_button;
}
