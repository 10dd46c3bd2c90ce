/*
 * Toggles reading a message aloud. The first call creates a text-to-speech engine; its init
 * callback either sets the locale and speaks, or opens a dialog offering the system TTS settings.
 * The next call stops the engine, shuts it down and clears the shared reference, so calls
 * alternate between start and stop. Init or speak failures show a snackbar. All state is static:
 * one engine reference and one dialog, shared by every caller.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

import org.joda.time.DateTime;

public final class TextToSpeechHelper {
    public static final TextToSpeechHelper INSTANCE = new TextToSpeechHelper();
    /**
     * Weak, so the helper does not keep the engine alive; once the engine is collected, lookups
     * get null and each step that needs it is skipped.
     */
    private static WeakReference ttsRef;
    private static androidx.appcompat.app.AlertDialog dialog;

    private TextToSpeechHelper() {
    }

    private static final void onTtsInit(Activity activity, TypeFaceProvider typeFaceProvider, String message, int status) {
        Integer language;
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullParameter(typeFaceProvider, "$typeFaceProvider");
        Intrinsics.checkNotNullParameter(message, "$message");
        // Any init status other than 0 goes straight to the error snackbar.
        if (status == 0) {
            Integer num = null;
            TextToSpeech tts;
            Reference reference = ttsRef;
            if (reference != null) {
                tts = (TextToSpeech) reference.get();
                if (tts != null) {
                    language = tts.setLanguage(LocaleProvider.INSTANCE.locale());
                } else {
                    language = null;
                }
            } else {
                language = null;
            }
            // A setLanguage result of -1 or -2 opens the settings dialog instead of speaking. A
            // null result from a collected engine falls through to the speak branch, which then
            // does nothing.
            if ((language != null && language.intValue() == -1) || (language != null && language.intValue() == -2)) {
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity, typeFaceProvider.dialogTheme());
                dialog = builder.setTitle(activity.getString(StringIds.tts_unavailable_title))
                        .setMessage(activity.getString(StringIds.tts_unavailable_message))
                        .setPositiveButton(StringIds.tts_open_settings, (dialogInterface, which) -> openTtsSettings(activity, dialogInterface, which))
                        .setNegativeButton(StringIds.tts_cancel, (dialogInterface, which) -> dismissDialog(dialogInterface, which))
                        .create();
                androidx.appcompat.app.AlertDialog alertDialog = dialog;
                if (alertDialog != null) alertDialog.show();
            } else {
                // Speaks at full volume, using the current time string as the utterance id.
                Bundle params = new Bundle();
                params.putFloat("volume", 1.0f);
                Reference weakReference = ttsRef;
                if (weakReference != null) {
                    tts = (TextToSpeech) weakReference.get();
                    if (tts != null) {
                        num = tts.speak(message, 1, params, new DateTime().toString());
                    }
                }
                // A speak result of -1 shows the snackbar; a null result from a collected engine
                // shows nothing.
                if (num != null && num.intValue() == -1) {
                    INSTANCE.showErrorSnackbar(activity, typeFaceProvider);
                }
            }
        } else {
            INSTANCE.showErrorSnackbar(activity, typeFaceProvider);
        }
    }

    private static final void openTtsSettings(Activity activity, DialogInterface dialogInterface, int which) {
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intent intent = new Intent();
        intent.setAction("com.android.settings.TTS_SETTINGS");
        intent.setFlags(268435456);
        ContextCompat.startActivity(activity, intent, null);
    }

    private static final void dismissDialog(DialogInterface dialogInterface, int which) {
        // Only the stored reference is cleared here, because clicking the button already closes
        // the dialog.
        dialog = null;
    }

    private void showErrorSnackbar(Activity activity, TypeFaceProvider typeFaceProvider) {
        // The snackbar is anchored to the activity's content root; if that view is absent, the
        // error is dropped without notice.
        View view = activity.findViewById(android.R.id.content);
        if (view != null) {
            SnackbarFactory snackbarFactory = new SnackbarFactory(typeFaceProvider);
            String string = activity.getString(StringIds.tts_error);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            snackbarFactory.makeSnackbar(view, string).show();
        }
    }

    public final void toggleSpeech(String message, Activity activity, TypeFaceProvider typeFaceProvider) {
        Boolean bool;
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(typeFaceProvider, "typeFaceProvider");
        // A non-null reference means a session exists, so this call is the stop half of the
        // toggle.
        if (ttsRef != null) {
            TextToSpeech textToSpeech = null;
            Reference weakReference = ttsRef;
            if (weakReference != null) {
                textToSpeech = (TextToSpeech) weakReference.get();
                if (textToSpeech != null) {
                    bool = textToSpeech.isSpeaking();
                } else {
                    bool = null;
                }
            } else {
                bool = null;
            }
            // If the engine was already collected, bool is null and the call only clears the
            // reference.
            if (bool != null && bool) {
                Reference weakReference2 = ttsRef;
                if (weakReference2 != null) {
                    textToSpeech = (TextToSpeech) weakReference2.get();
                    if (textToSpeech != null) {
                        textToSpeech.stop();
                    }
                }
            }
            // Shutdown runs whether or not speech was in progress, so the engine is always
            // released on the stop path when it still exists.
            if (textToSpeech != null) {
                textToSpeech.shutdown();
            }
            ttsRef = null;
            return;
        }
        // The engine is built on the application context so it does not hold the activity, though
        // the init callback still captures the activity to show UI. Speaking starts only after
        // init reports back.
        ttsRef = new WeakReference(new TextToSpeech(activity.getApplicationContext(), (status) -> onTtsInit(activity, typeFaceProvider, message, status)));
    }

    public final void release() {
        // Unlike toggleSpeech, release always ends in the cleared state, and it does nothing when
        // no engine exists.
        Reference weakReference = ttsRef;
        if (weakReference != null) {
            TextToSpeech textToSpeech = (TextToSpeech) weakReference.get();
            if (textToSpeech != null) {
                textToSpeech.stop();
            }
        }
        weakReference = ttsRef;
        if (weakReference != null) {
            TextToSpeech textToSpeech = (TextToSpeech) weakReference.get();
            if (textToSpeech != null) {
                textToSpeech.shutdown();
            }
        }
        ttsRef = null;
    }
}
