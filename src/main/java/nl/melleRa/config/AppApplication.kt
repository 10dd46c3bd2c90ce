/*
 * Prepares the app process at startup: multidex is installed when the base context attaches, and
 * onCreate then starts the push providers, registers notification channels and sets up an
 * analytics tracker. prepare reads the injected pushProviderInitializer, so injection must be done
 * before onCreate calls it, or the lateinit access throws.
 */
package nl.melleRa.config

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

import unnamed.BaseApplication
import androidx.multidex.MultiDex
import javax.inject.Inject
import unnamed.GoogleAnalytics
import unnamed.PushProviderInitializer
import unnamed.NotificationChannelId

class AppApplication : BaseApplication() {

    @Inject
    lateinit var pushProviderInitializer: PushProviderInitializer

    private fun initAnalytics() {
        val analytics = GoogleAnalytics.getInstance(this)
        analytics.m(0)
        analytics.newTracker("UA-00000000-0")
            .apply {
                g(true)
                b(false)
                d(true)
                w(true)
            }
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // This runs before onCreate, so classes held in secondary dex files can be loaded by the
        // time startup code runs.
        MultiDex.install(this)
    }

    private fun prepare() {
        pushProviderInitializer.initializeAll()
        // New messages are announced on their own channel, which exists from API 26.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = getSystemService(NotificationManager::class.java)
            // Every NotificationChannelId entry gets its own channel at high importance, named
            // from that entry's string resource.
            NotificationChannelId.entries.forEach {
                manager.createNotificationChannel(
                    NotificationChannel(it.channelId(), getString(it.nameResId), NotificationManager.IMPORTANCE_HIGH)
                )
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Push and channel setup run before analytics.
        prepare()
        initAnalytics()
    }
}
