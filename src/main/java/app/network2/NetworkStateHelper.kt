package app.network2

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.os.Build

/**
 * Tells a [NetworkStateReceiver] when the device goes on or off line: through the default-network
 * callback where the platform has one (API 24+), else through the connectivity broadcast.
 */
class NetworkStateHelper(private val context: Context) {

    private val connectivityManager: ConnectivityManager
        get() = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    fun registerCallback(name: String, receiver: NetworkStateReceiver): NetworkCallback {
        val callback = NetworkCallback(context, name, receiver)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            connectivityManager.registerDefaultNetworkCallback(callback)
        } else {
            registerReceiver(receiver)
        }
        return callback
    }

    fun unregisterCallback(callback: NetworkCallback, receiver: NetworkStateReceiver) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            connectivityManager.unregisterNetworkCallback(callback)
        } else {
            unregisterReceiver(receiver)
        }
    }

    @Suppress("DEPRECATION")
    fun registerReceiver(receiver: NetworkStateReceiver) {
        context.registerReceiver(receiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    fun unregisterReceiver(receiver: NetworkStateReceiver) {
        context.unregisterReceiver(receiver)
    }
}

/** Hands default-network changes to the receiver, which reads the state itself. */
class NetworkCallback(
    private val context: Context,
    private val name: String,
    private val receiver: NetworkStateReceiver
) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) = receiver.onReceive(context, Intent(name))

    override fun onLost(network: Network) = receiver.onReceive(context, Intent(name))
}
