/*
 * Routes deep-link targets from an AppLinkActivity to the next screen. Each method builds an
 * intent through the target activity's companion factory and starts it from the held activity.
 * Startup, mail-token activation and conversation routes then finish the link activity.
 * Conversation links branch on the session checker: they go to main navigation when logged in and
 * to login otherwise. Activation with a provider resolves the provider from its system name and,
 * unlike the other routes, leaves the link activity running.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

import nl.melleRa.features.authentication.domain.onboarding.patient.models.AppActivationStartProvider;
import nl.melleRa.views.appactivation.AppActivationActivity;
import nl.melleRa.views.applink.AppLinkActivity;
import nl.melleRa.views.login.LoginActivity;
import nl.melleRa.views.main.MainNavigationActivity;
import nl.melleRa.views.startup.StartupActivity;

public final class AppLinkNavigator implements DeepLinkNavigator {
    private final AppLinkActivity activity;
    /**
     * Queried on every conversation link, so the login state is read at the moment of navigation.
     */
    private final SessionChecker isLoggedIn;

    public AppLinkNavigator(AppLinkActivity appLinkActivity, SessionChecker sessionChecker) {
        Intrinsics.checkNotNullParameter(appLinkActivity, "activity");
        Intrinsics.checkNotNullParameter(sessionChecker, "isLoggedIn");
        this.activity = appLinkActivity;
        this.isLoggedIn = sessionChecker;
    }

    @Override
    public void openStartup() {
        AppLinkActivity appLinkActivity = this.activity;
        appLinkActivity.startActivity(StartupActivity.Companion.createIntent(appLinkActivity));
        // Finishing after the start takes the link activity off the back stack, so Back does not
        // return to it.
        this.activity.finish();
    }

    @Override
    public void openAppActivation(String str) {
        Intrinsics.checkNotNullParameter(str, "token");
        AppLinkActivity appLinkActivity = this.activity;
        appLinkActivity.startActivity(AppActivationActivity.Companion.createMailTokenIntent(appLinkActivity, str));
        this.activity.finish();
    }

    @Override
    public void openConversation(String str) {
        Intent intent;
        Intrinsics.checkNotNullParameter(str, "conversationIdentifier");
        if (this.isLoggedIn.isLoggedIn()) {
            intent = MainNavigationActivity.Companion.createConversationIntent(this.activity, str);
        } else {
            intent = LoginActivity.Companion.createConversationIntent(this.activity, str);
        }
        this.activity.startActivity(intent);
        this.activity.finish();
    }

    @Override
    public void openAppActivationWithProvider(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "startProviderSystemName");
        Intrinsics.checkNotNullParameter(str2, "token");
        Context context = this.activity;
        // The provider comes from its system name and a true flag is passed with the token; this
        // route does not call finish.
        context.startActivity(AppActivationActivity.Companion.createIntent(context, AppActivationStartProvider.Companion.fromSystemName(str), true, str2));
    }
}
