/*
 * Decides which start-up flow the app should follow, using a server app-info call. fetchAppInfo
 * prepares authentication and the heartbeat, then sends the app version to the secure or the plain
 * endpoint. If a body comes back, buildResult turns its canLogin and showUpgradeLink flags into an
 * AppStateResult. Where the server allows login with an upgrade link, resolveAccessState decides
 * from the first message's status and the time since the last check whether to show that message.
 * The last-check timestamp in generalUserDataRepository is the state shared between calls, and
 * showing a timed message resets it.
 */
package unnamed

import android.content.Context

import nl.melleRa.core.data.appInfo.models.AppInfoRequestBody
import nl.melleRa.core.data.appInfo.models.AppInfoResponseBody

import org.joda.time.DateTime
import org.joda.time.Days

class AppInfoRepositoryImpl(
        private val context: Context,
        private val apiRepository: ApiRepository,
        private val bdApi: BdApi,
        private val dataSettings: DataSettings,
        private val authenticationRepository: AuthenticationRepository,
        private val generalUserDataRepository: GeneralUserDataRepository
) : AppInfoSource {

    /**
     * Authentication initialisation and the heartbeat start run on every call, before the request,
     * so they happen even when the request later fails.
     */
    override suspend fun fetchAppInfo(): Resource<AppStateResult> {
        authenticationRepository.initialize()
        BdApiHeartBeat.start()

        val appInfoRequestBody = AppInfoRequestBody(dataSettings.getAppVersion())

        // The lambda reads isSecureModeEnabled to pick getAppInfoSecure or getAppInfo for this
        // request.
        val response = apiRepository.sendRequest(
                appInfoRequestBody,
                AppInfoResponseBody::class.java,
                { requestBody ->
                    if (dataSettings.isSecureModeEnabled) {
                        bdApi.getAppInfoSecure(requestBody)
                    } else {
                        bdApi.getAppInfo(requestBody)
                    }
                }
        )

        return when {
                // Success depends only on a response body being present; otherwise the response's
                // errorType and errorMessage become an error resource.
                response.hasResponseBody() -> {
                    val loginFlow = initialState()
                    Resource.success(
                            buildResult(response.responseBody, loginFlow)
                    )
                }
            else -> Resource.error(context, response.errorType, response.errorMessage)
        }
    }

    /**
     * The fallback flow is LOGIN for a logged-in user and ONBOARDING otherwise; every branch that
     * does not force PLAY_STORE returns it.
     */
    private fun initialState(): LoginFlow {
        return if (generalUserDataRepository.isLoggedIn()) {
                LoginFlow.LOGIN
            } else {
                LoginFlow.ONBOARDING
            }
    }

    private fun buildResult(
            responseBody: AppInfoResponseBody?,
            loginFlowFallback: LoginFlow
    ): AppStateResult {
        if (responseBody == null) return AppStateResult(loginFlowFallback, false, "")

        // Only the first message's text is used; it is an empty string when there are no messages
        // or that message is null.
        val messageText = responseBody.messages.firstOrNull()?.message ?: ""

        // Branch order matters: canLogin=false with showUpgradeLink=false skips both upgrade
        // branches, so it reaches only the resource check and, if the drawable loads, returns the
        // fallback flow with no message.
        return when {
            !responseBody.canLogin && responseBody.showUpgradeLink -> AppStateResult(LoginFlow.PLAY_STORE, true, messageText)
            responseBody.canLogin && responseBody.showUpgradeLink -> resolveAccessState(responseBody, loginFlowFallback, messageText)
            hasMissingResources() -> AppStateResult(LoginFlow.PLAY_STORE, true, context.getString(StringIds.missing_resource_warning))
            else -> AppStateResult(loginFlowFallback, false)
        }
    }

    private fun resolveAccessState(
            responseBody: AppInfoResponseBody,
            loginFlowFallback: LoginFlow,
            messageText: String
    ): AppStateResult {

        // Counted from the last check, or from the first launch before any check.
        val lastCheckTime = DateTime(generalUserDataRepository.lastCheck ?: generalUserDataRepository.firstLaunchTime)
        val now = DateTime()

        // Whole calendar days are compared, so the time of day is ignored: a check at 23:59
        // yesterday and now at 00:01 gives 1.
        val daysBetween = Days.daysBetween(lastCheckTime.toLocalDate(), now.toLocalDate()).days
        // Integer division, so 13 days gives 1 week and 14 days gives 2.
        val weeksBetween = daysBetween / 7

        val effectiveMessage = responseBody.messages.firstOrNull()

        // A missing first message or a null status counts as 0, which shows nothing.
        val status = effectiveMessage?.status ?: 0

        // The status of the first message decides whether and how often it is shown
        return when (status) {
            0 -> {
                AppStateResult(loginFlowFallback, false)
            }
            // Status 1 never shows the message, but it stores now as the last check, which
            // restarts the interval used by statuses 2 and 3.
            1 -> {
                generalUserDataRepository.updateLastCheck(now.millis)
                AppStateResult(loginFlowFallback, false)
            }
            2 -> {
                // Shows only from the second day after the last check onward, e.g. 2 days.
                if (daysBetween > 1) {
                    // Showing resets the clock, so the next display needs another full interval.
                    generalUserDataRepository.updateLastCheck(now.millis)
                    AppStateResult(loginFlowFallback, true, messageText)
                } else {
                    AppStateResult(loginFlowFallback, false)
                }
            }
            3 -> {
                // Needs at least 2 whole weeks: 14 days shows the message, 13 days does not.
                if (weeksBetween > 1) {
                    generalUserDataRepository.updateLastCheck(now.millis)
                    AppStateResult(loginFlowFallback, true, messageText)
                } else {
                    AppStateResult(loginFlowFallback, false)
                }
            }
            4 -> {
                // Status 4 shows the message once per pending migration; clearing the flag stops
                // repeat displays, and the last check is left untouched.
                if (generalUserDataRepository.hasPendingMigration()) {
                    generalUserDataRepository.clearPendingMigration()
                    return AppStateResult(loginFlowFallback, true, messageText)
                }

                AppStateResult(loginFlowFallback, false)
            }
            else -> AppStateResult(loginFlowFallback, false)
        }
    }

    /**
     * Returns false if the drawable loads; any exception from getDrawable is logged and returns
     * true, which leads to the PLAY_STORE warning.
     */
    private fun hasMissingResources() =
            try {
                context.getDrawable(DrawableIds.required_drawable)
                false
            } catch (e: Exception) {
                Logger.d(e, "No valid resource. Give a warning to the user!")
                true
            }
}
