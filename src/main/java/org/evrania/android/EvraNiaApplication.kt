package org.evrania.android

import android.content.Context
import android.content.res.Configuration
import androidx.lifecycle.ProcessLifecycleOwner
import base.BaseApplication
import app.di.AppComponent
import app.di.DaggerAppComponent
import app.injection.AppModule
import kj.a_2

class EvraNiaApplication : BaseApplication() {
    companion object {
        /**
         * Throws ClassCastException if the application context is not a EvraNiaApplication.
         */
        fun from(context: Context) = context.applicationContext as EvraNiaApplication
    }

    lateinit var applicationComponent: AppComponent

    override fun onCreate() {
        super.onCreate()

        // Must be built first, since every later step reads applicationComponent and lateinit
        // throws before it is set.
        applicationComponent = DaggerAppComponent
            .builder()
            .appModule(AppModule(this))
            .build()

        registerActivityLifecycleCallbacks(applicationComponent.getPgProvider())
        initTracking()

        val dataProvider = applicationComponent.getDataProvider()

        // Plant the log tree only when the flag is off
        if (!dataProvider.isLoggedIn) {
            a_2.f(a_2.b_2())
        }

        // Runs on every launch and every configuration change, so the token provider is cleared
        // each time.
        teardown()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        teardown()
    }

    private fun teardown() {
        val tokenProvider = applicationComponent.getTokenProvider()
        tokenProvider.clear()
    }

    private fun initTracking() {
        val utilsProvider = applicationComponent.getUtilsProvider()
        utilsProvider.init(ProcessLifecycleOwner.get().lifecycle)
    }
}
