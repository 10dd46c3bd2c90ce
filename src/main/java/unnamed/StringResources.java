/*
 * Copies R.string ids into public static int fields under other names. Each field holds an id, not
 * text, so the text still has to be looked up through a Context or Resources. The fields are not
 * final: assigning one changes the id that every later reader gets.
 */
package unnamed;

import nl.melleRa.R;

/**
 * String resource ids of the settings screen and its service, and of the content screens.
 */
public final class StringResources {
    public static int settingsTitle = R.string.settingsTitle;
    public static int settingsDialogTitle = R.string.settingsDialogTitle;
    public static int infoDialogMessage = R.string.infoDialogMessage;
    public static int confirmationDialogMessage = R.string.confirmationDialogMessage;
    public static int dialogPositiveButton = R.string.dialogPositiveButton;
    public static int dialogNegativeButton = R.string.dialogNegativeButton;
    public static int biometricPromptTitle = R.string.biometricPromptTitle;
    public static int biometricPromptNegativeButton = R.string.biometricPromptNegativeButton;
    public static int emailNotificationEnableError = R.string.emailNotificationEnableError;
    public static int emailNotificationDisableError = R.string.emailNotificationDisableError;
    public static int synonymsFormat = R.string.synonymsFormat;
    public static int thuisartsUrlTemplate = R.string.thuisartsUrlTemplate;
}
