/*
 * Watches the device's default network through ConnectivityManager and passes each gain or loss to
 * a Boolean listener. register looks up the system service, builds the callback and registers that
 * same instance, so the returned object is the handle to unregister. Every callback is re-posted
 * to the main looper. unregister detaches the callback and drops posts that have not run yet, so
 * the listener gets no further calls after it.
 */
package app.connectivity

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.os.Handler
import android.os.Looper

/** A registered watch on the device's network; unregister stops it. */
interface ConnectivityLiveData {
    fun unregister()
}

/** Tells the listener, on the main thread, each time the default network comes or goes. */
class ConnectivityLiveDataImpl private constructor(
    private val manager: ConnectivityManager,
    private val listener: (Boolean) -> Unit
) : ConnectivityManager.NetworkCallback(), ConnectivityLiveData {
    /**
     * ConnectivityManager calls NetworkCallback methods off the UI thread; posting through this
     * main-looper handler moves every listener call onto the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun onAvailable(network: Network) {
        handler.post { listener(true) }
    }

    override fun onLost(network: Network) {
        handler.post { listener(false) }
    }

    override fun unregister() {
        manager.unregisterNetworkCallback(this)
        // A null token removes every pending post, so a true or false queued just before
        // unregister never reaches the listener.
        handler.removeCallbacksAndMessages(null)
    }

    companion object {
        @JvmStatic
        fun register(activity: Activity, listener: (Boolean) -> Unit): ConnectivityLiveData {
            val manager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // also() registers the instance being returned, so a later unregister on it removes
            // exactly this callback.
            return ConnectivityLiveDataImpl(manager, listener).also { manager.registerDefaultNetworkCallback(it) }
        }
    }
}
