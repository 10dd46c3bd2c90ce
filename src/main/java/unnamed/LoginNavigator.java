/*
 * Navigation for the login activity. After login it opens the main screen with the activity's
 * conversation token if there is one, otherwise with the message ShareAttachmentHolder holds,
 * otherwise with a plain intent, and then finishes the login activity. Other methods finish the
 * activity, hand session timeouts to SessionTimeoutPresenter, or open the activation flow for a
 * PIN reset.
 */
package unnamed;

import android.content.Context;

import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import nl.melleRa.features.authentication.domain.onboarding.patient.models.AppActivationStartProvider;
import nl.melleRa.features.conversations.domain.models.ConversationMessage;
import nl.melleRa.views.appactivation.AppActivationActivity;
import nl.melleRa.views.login.LoginActivity;
import nl.melleRa.views.main.MainNavigationActivity;

public final class LoginNavigator implements LoginNavigation {
    private final LoginActivity activity;

    public LoginNavigator(LoginActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void navigateAfterLogin() {
        String token = this.activity.getConversationToken();
        // Stays null only when there is neither a token nor a held message, which selects the
        // plain intent below.
        Unit result;
        LoginActivity loginActivity;
        if (token != null) {
            loginActivity = this.activity;
            loginActivity.startActivity(MainNavigationActivity.Companion.createConversationIntent(loginActivity, token));
            result = Unit.INSTANCE;
        } else {
            ConversationMessage message = ShareAttachmentHolder.instance.getMessage();
            if (message != null) {
                loginActivity = this.activity;
                // The held message is passed as a one-element list, together with 0L.
                loginActivity.startActivity(MainNavigationActivity.Companion.createIntentWithMessages(loginActivity, 0L, Collections.singletonList(message)));
                result = Unit.INSTANCE;
            } else {
                result = null;
            }
        }

        if (result == null) {
            loginActivity = this.activity;
            loginActivity.startActivity(MainNavigationActivity.Companion.createIntent(loginActivity));
        }

        // Runs on every path, so the login activity closes whichever intent was started.
        this.activity.finish();
    }

    @Override
    public void goBack() {
        this.activity.finish();
    }

    /** A login the server refused as timed out starts the app anew, with a new sign-on. */
    @Override
    public void navigateAfterSessionTimeout() {
        new SessionTimeoutPresenter(this.activity).handleTimeout();
    }

    @Override
    public void navigateToPinCodeReset() {
        Context context = this.activity;
        // Unlike navigateAfterLogin, this leaves the login activity running.
        context.startActivity(AppActivationActivity.Companion.createIntent(context, AppActivationStartProvider.PINCODE_RESET, false, null));
    }
}
