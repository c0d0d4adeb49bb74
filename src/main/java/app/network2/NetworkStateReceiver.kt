/*
 * Turns each received broadcast into one of two callbacks by reading the current active network
 * from ConnectivityManager: the first runs when connected, the second in every other case.
 */
package app.network2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo

class NetworkStateReceiver(
    private val networkConnectedCallback: () -> Unit,
    private val networkNotConnectedCallback: () -> Unit
) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
        // A null active network counts as disconnected.
        val isConnected = activeNetwork?.isConnected ?: false

        if (isConnected) {
            networkConnectedCallback()
        } else {
            networkNotConnectedCallback()
        }
    }
}
