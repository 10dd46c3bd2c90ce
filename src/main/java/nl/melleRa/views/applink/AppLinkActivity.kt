/*
 * Opens on an app link and shows a fixed layout. For the DeepLinkView contract it exposes the
 * intent's data URI and provider extra. It logs a screen-view analytics event on every resume, and
 * asks the presenter to handle the deep link on every start.
 */
package nl.melleRa.views.applink

import android.net.Uri
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import javax.inject.Inject
import nl.melleRa.R
import unnamed.DeepLinkContract
import unnamed.DeepLinkView
import unnamed.EventBundleBuilder

class AppLinkActivity : AppLinkBaseActivity(), DeepLinkView {

    @Inject lateinit var presenter: DeepLinkContract

    fun getScreenName() = "AppLink"

    /**
     * When the extra is missing this returns an empty string, never null.
     */
    override fun getAppActivationProvider() =
            intent.getStringExtra("appActivationProvider")
                    ?: ""

    override fun getDeepLinkUri(): Uri? = intent.data

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_app_link)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to the activity logs another screen view.
        val analytics = FirebaseAnalytics.getInstance(this)
        val params = EventBundleBuilder()
        params.putString(
                FirebaseAnalytics.Param.SCREEN_NAME,
                getScreenName()
        )
        analytics.logEvent(
                FirebaseAnalytics.Event.SCREEN_VIEW,
                params.build()
        )
    }

    override fun onStart() {
        super.onStart()
        // onStart comes before onResume, so the link is handled before each screen-view event is
        // logged.
        presenter.handleDeepLink()
    }
}
