/*
 * Reports connectivity on each broadcast it receives. It reads the active network and passes true
 * to the callback only when that network exists and is connected.
 */
package app.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager

class NetworkConnectivityReceiver(
    private val networkConnectedCallback: (isConnected: Boolean) -> Unit
) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        // A null active network falls to the else branch, so the callback gets false.
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
            networkConnectedCallback.invoke(true)
        } else {
            networkConnectedCallback.invoke(false)
        }

    }

}
