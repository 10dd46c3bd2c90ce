package unnamed;

import android.content.Context;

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
        // result stays null only when neither of the first two branches started an activity.
        Unit result;
        LoginActivity loginActivity;
        if (token != null) {
            loginActivity = this.activity;
            loginActivity.startActivity(MainNavigationActivity.launcher.createConversationIntent(loginActivity, token));
            result = Unit.INSTANCE;
        } else {
            ConversationMessage message = ShareAttachmentHolder.instance.getMessage();
            if (message != null) {
                loginActivity = this.activity;
                // The shared message is sent as a one-element list.
                loginActivity.startActivity(MainNavigationActivity.launcher.createShareIntent(loginActivity, 0L, CollectionUtils.listOf(message)));
                result = Unit.INSTANCE;
            } else {
                result = null;
            }
        }

        if (result == null) {
            loginActivity = this.activity;
            loginActivity.startActivity(MainNavigationActivity.launcher.createIntent(loginActivity));
        }

        // Finishing after starting the next activity drops the login screen from the back stack.
        this.activity.finish();
    }

    @Override
    public void navigateToPinCodeReset() {
        Context context = this.activity;
        // Unlike navigateAfterLogin, this leaves the login activity open, so going back returns to
        // it.
        context.startActivity(AppActivationActivity.Companion.createIntent$default(AppActivationActivity.companion, context, AppActivationStartProvider.PINCODE_RESET, false, null, 8, null));
    }
}
