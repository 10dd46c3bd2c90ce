/*
 * Screen contract for phone confirmation. It combines ContentView and BaseView and adds a callback
 * with no arguments for when the phone is confirmed. The nested ConfirmPhoneDefaults class holds
 * static helpers that take the implementing view as their first argument. Each helper forwards
 * that view and its other arguments unchanged to the BaseView.DefaultImpls method of the same
 * name. An implementer can therefore reuse BaseView's default behaviour by passing itself in.
 */
package nl.melleRa.views.appactivation.confirmphone;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import unnamed.BaseView;
import unnamed.ContentView;

public interface ConfirmPhoneView extends ContentView, BaseView {
    /**
     * Takes no result argument, unlike ConfirmMailView's callback, which receives a boolean.
     */
    void onPhoneConfirmed();

    // Delegates the inherited default methods to the base view's implementations.
    abstract class ConfirmPhoneDefaults {
        public static void onCreate(ConfirmPhoneView confirmPhoneView, Bundle savedInstanceState) {
            // savedInstanceState is passed through without a null check, so null reaches BaseView.
            BaseView.DefaultImpls.onCreate(confirmPhoneView, savedInstanceState);
        }

        public static void onDestroy(ConfirmPhoneView confirmPhoneView) {
            BaseView.DefaultImpls.onDestroy(confirmPhoneView);
        }

        public static boolean onBackPressed(ConfirmPhoneView confirmPhoneView) {
            // Returns BaseView's default answer, so BaseView decides how a back press is handled.
            return BaseView.DefaultImpls.onBackPressed(confirmPhoneView);
        }

        public static void onRestoreInstanceState(ConfirmPhoneView confirmPhoneView, Bundle outState) {
            // Forwarded without a null check, unlike the bundle in onSaveInstanceState.
            BaseView.DefaultImpls.onRestoreInstanceState(confirmPhoneView, outState);
        }

        public static void onSaveInstanceState(ConfirmPhoneView confirmPhoneView, Bundle outState) {
            // Fails with the parameter name if outState is null, before anything is delegated.
            Intrinsics.checkNotNullParameter(outState, "outState");
            BaseView.DefaultImpls.onSaveInstanceState(confirmPhoneView, outState);
        }

        public static void showLoading(ConfirmPhoneView confirmPhoneView, boolean isShown) {
            BaseView.DefaultImpls.showLoading(confirmPhoneView, isShown);
        }

        public static void showMessageDialog(
                ConfirmPhoneView confirmPhoneView,
                Fragment fragment,
                String description,
                String positiveButtonText,
                Function0 onClose
        ) {
            // The four checks run in order before the call, so the first null argument is the one
            // reported and BaseView never receives a null.
            Intrinsics.checkNotNullParameter(fragment, "fragment");
            Intrinsics.checkNotNullParameter(description, "description");
            Intrinsics.checkNotNullParameter(positiveButtonText, "positiveButtonText");
            Intrinsics.checkNotNullParameter(onClose, "onClose");
            BaseView.DefaultImpls.showMessageDialog(
                    confirmPhoneView,
                    fragment,
                    description,
                    positiveButtonText,
                    onClose
            );
        }
    }
}
