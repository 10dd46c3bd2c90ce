package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import nl.melleRa.features.authentication.domain.onboarding.patient.models.AppActivationStartProvider;
import nl.melleRa.views.appactivation.AppActivationActivity;

/**
 * What every presenter-driven screen can do. A fragment's own lifecycle methods serve onCreate,
 * onDestroy and onSaveInstanceState; the rest have defaults, which DefaultImpls also offers to the
 * interfaces that pass them on.
 */
public interface BaseView {
    void onCreate(Bundle savedInstanceState);

    void onDestroy();

    void onSaveInstanceState(Bundle outState);

    default boolean onBackPressed() {
        return DefaultImpls.onBackPressed(this);
    }

    default void onRestoreInstanceState(Bundle savedInstanceState) {
        DefaultImpls.onRestoreInstanceState(this, savedInstanceState);
    }

    default void showLoading(boolean isShown) {
        DefaultImpls.showLoading(this, isShown);
    }

    /** A message with one button; onClose runs when it is pressed. */
    default void showMessageDialog(Fragment fragment, String description, String positiveButtonText, Function0<Unit> onClose) {
        DefaultImpls.showMessageDialog(this, fragment, description, positiveButtonText, onClose);
    }

    default void hideKeyboard() {
    }

    /** A screen's own state to keep across a recreation; none by default. */
    default void restoreState(Bundle savedInstanceState) {
    }

    default void saveState(Bundle outState) {
    }

    /** A titled message; onConfirm runs when it is confirmed. */
    default void showConfirmDialog(Fragment fragment, String title, String message, Function0<Unit> onConfirm) {
        new MaterialAlertDialogBuilder(fragment.requireContext())
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> onConfirm.invoke())
                .show();
    }

    /** Starts the activation again, the way the step's arguments say it was started. */
    default void restartActivation(Bundle arguments) {
        if (!(this instanceof Fragment)) {
            return;
        }
        Fragment fragment = (Fragment) this;
        Object provider = arguments == null ? null : arguments.getSerializable("startProvider");
        fragment.startActivity(AppActivationActivity.Companion.createIntent(fragment.requireContext(),
                provider instanceof AppActivationStartProvider ? (AppActivationStartProvider) provider : AppActivationStartProvider.RELOAD,
                true, null));
    }

    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static void onCreate(BaseView view, Bundle savedInstanceState) {
        }

        public static void onDestroy(BaseView view) {
        }

        public static boolean onBackPressed(BaseView view) {
            return false;
        }

        public static void onRestoreInstanceState(BaseView view, Bundle savedInstanceState) {
        }

        public static void onSaveInstanceState(BaseView view, Bundle outState) {
        }

        public static void showLoading(BaseView view, boolean isShown) {
        }

        public static void showMessageDialog(BaseView view, Fragment fragment, String description, String positiveButtonText,
                                             Function0<Unit> onClose) {
            new MaterialAlertDialogBuilder(fragment.requireContext())
                    .setMessage(description)
                    .setCancelable(false)
                    .setPositiveButton(positiveButtonText, (dialog, which) -> onClose.invoke())
                    .show();
        }
    }
}
