/*
 * Builds the Dagger component at startup, then wires process-wide services from it: activity lock
 * callbacks, lifecycle tracking, debug logging outside release builds, and auth error messages,
 * which are applied again on every configuration change. The component is a lateinit field, so
 * each of its accessors throws if read before onCreate assigns it.
 */
package org.evrania.android

import android.content.Context
import android.content.res.Configuration
import androidx.lifecycle.ProcessLifecycleOwner
import base.BaseApplication
import app.di.AppComponent
import app.di.DaggerAppComponent
import app.injection.AppModule
import timber.log.Timber

class EvraNiaApplication : BaseApplication() {
    companion object {
        /**
         * Throws ClassCastException if the application context is not a EvraNiaApplication.
         */
        fun from(context: Context) = context.applicationContext as EvraNiaApplication

        /**
         * Lets callers write EvraNiaApplication[context] as shorthand for from(context).
         */
        operator fun get(context: Context) = from(context)
    }

    lateinit var applicationComponent: AppComponent

    val component: AppComponent get() = applicationComponent

    val appComponent: AppComponent get() = applicationComponent

    fun component() = applicationComponent

    override fun onCreate() {
        super.onCreate()

        // Must come first, because every later step in onCreate reads this component.
        applicationComponent = DaggerAppComponent
            .builder()
            .appModule(AppModule(this))
            .build()

        registerActivityLifecycleCallbacks(applicationComponent.getActivityLockObserver())
        initTracking()

        val dataProvider = applicationComponent.getAppInfo()

        // Plant the log tree only when the flag is off
        if (!dataProvider.isRelease) {
            Timber.plant(Timber.DebugTree())
        }

        teardown()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Reapplies the auth error messages so they are refreshed under the new configuration.
        teardown()
    }

    private fun teardown() {
        val tokenProvider = applicationComponent.getAuthErrorResources()
        tokenProvider.applyErrorMessages()
    }

    private fun initTracking() {
        val utilsProvider = applicationComponent.getAppLifecycleObserver()
        utilsProvider.observe(ProcessLifecycleOwner.get().lifecycle)
    }
}
