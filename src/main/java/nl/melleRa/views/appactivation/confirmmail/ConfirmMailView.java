/*
 * Screen contract for mail confirmation. It combines ContentView and BaseView and adds a callback
 * for when the mail is confirmed. The nested ConfirmMailDefaults class holds static helpers that
 * take the implementing view as their first argument. Each helper forwards that view and its other
 * arguments unchanged to the BaseView.DefaultImpls method of the same name. This lets an
 * implementer reuse BaseView's default behaviour by passing itself in.
 */
package nl.melleRa.views.appactivation.confirmmail;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import unnamed.BaseView;
import unnamed.ContentView;

public interface ConfirmMailView extends ContentView, BaseView {
    /**
     * Receives a boolean result, unlike ConfirmPhoneView's callback, which takes no argument.
     */
    void onMailConfirmed(boolean confirmed);

    // Delegates the inherited default methods to the base view's implementations.
    abstract class ConfirmMailDefaults {
        public static void onCreate(ConfirmMailView confirmMailView, Bundle savedInstanceState) {
            // savedInstanceState is forwarded without a null check, so null is passed on as is.
            BaseView.DefaultImpls.onCreate(confirmMailView, savedInstanceState);
        }

        public static void onDestroy(ConfirmMailView confirmMailView) {
            BaseView.DefaultImpls.onDestroy(confirmMailView);
        }

        public static boolean onBackPressed(ConfirmMailView confirmMailView) {
            // Returns whatever BaseView's default reports, so BaseView decides how a back press is
            // handled.
            return BaseView.DefaultImpls.onBackPressed(confirmMailView);
        }

        public static void onRestoreInstanceState(ConfirmMailView confirmMailView, Bundle outState) {
            // The bundle is forwarded without a null check, unlike in onSaveInstanceState.
            BaseView.DefaultImpls.onRestoreInstanceState(confirmMailView, outState);
        }

        public static void onSaveInstanceState(ConfirmMailView confirmMailView, Bundle outState) {
            // Throws, naming the parameter, if outState is null, before anything is forwarded.
            Intrinsics.checkNotNullParameter(outState, "outState");
            BaseView.DefaultImpls.onSaveInstanceState(confirmMailView, outState);
        }

        public static void showLoading(ConfirmMailView confirmMailView, boolean isShown) {
            BaseView.DefaultImpls.showLoading(confirmMailView, isShown);
        }

        public static void showMessageDialog(
                ConfirmMailView confirmMailView,
                Fragment fragment,
                String description,
                String positiveButtonText,
                Function0 onClose
        ) {
            // All four arguments are checked in order before delegating. The first null one is
            // reported, and BaseView is never called with a null.
            Intrinsics.checkNotNullParameter(fragment, "fragment");
            Intrinsics.checkNotNullParameter(description, "description");
            Intrinsics.checkNotNullParameter(positiveButtonText, "positiveButtonText");
            Intrinsics.checkNotNullParameter(onClose, "onClose");
            BaseView.DefaultImpls.showMessageDialog(
                    confirmMailView,
                    fragment,
                    description,
                    positiveButtonText,
                    onClose
            );
        }
    }
}
