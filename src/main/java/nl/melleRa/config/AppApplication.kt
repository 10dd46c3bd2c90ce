package nl.melleRa.config

import android.content.Context

import unnamed.BaseApplication
import androidx.multidex.MultiDex
import unnamed.GoogleAnalytics

/**
 * Call order matters here: install runs after attachBaseContext sets the base context, and
 * analytics starts only after prepare in onCreate.
 */
class AppApplication : BaseApplication() {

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

    /**
     * The installer must run after super.attachBaseContext, so that the base context is already
     * attached.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    private fun prepare() {
    }

    override fun onCreate() {
        super.onCreate()
        prepare()
        initAnalytics()
    }
}
