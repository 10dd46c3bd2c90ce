/*
 * Fetches the app's state in the activity's lifecycle scope and routes on its login flow. When
 * showMessage is set, the route waits for the message's callback. A failed fetch, or one without
 * data, shows an error whose retry runs start again.
 */
package nl.melleRa.views.startup

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import nl.melleRa.features.authentication.domain.onboarding.patient.models.AppActivationStartProvider
import nl.melleRa.views.appactivation.AppActivationActivity
import nl.melleRa.views.login.LoginActivity
import unnamed.AppInfoSource
import unnamed.AppStateResult
import unnamed.LoginFlow
import unnamed.Resource

/**
 * Decides where the app starts: the activation for a new install, the PIN login for an activated
 * one, or the Play Store when this version may no longer be used. The server's message comes first.
 */
class StartupPresenter(
    private val activity: StartupActivity,
    private val appInfoSource: AppInfoSource
) {
    fun start() {
        activity.lifecycleScope.launch {
            val result = appInfoSource.fetchAppInfo()
            val appState = result.data
            // A SUCCESS with null data counts as a failure, so route is never called without a
            // state.
            if (result.status == Resource.ResourceStatus.SUCCESS && appState != null) {
                if (appState.showMessage) activity.showMessage(appState.message) { route(appState) } else route(appState)
            } else {
                activity.showError(result.message) { start() }
            }
        }
    }

    private fun route(appState: AppStateResult) {
        when (appState.loginFlow) {
            LoginFlow.ONBOARDING -> activity.open(AppActivationActivity.createIntent(activity, AppActivationStartProvider.APP))
            LoginFlow.LOGIN -> activity.open(Intent(activity, LoginActivity::class.java))
            // If no app on the device handles the market link, ActivityNotFoundException is thrown
            // and the error's retry tries this same route again.
            LoginFlow.PLAY_STORE -> try {
                activity.open(
                    Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName))
                )
            } catch (e: ActivityNotFoundException) {
                // An empty server message becomes null, so showError gets no text rather than an
                // empty one.
                activity.showError(appState.message.ifEmpty { null }) { route(appState) }
            }
        }
    }
}
