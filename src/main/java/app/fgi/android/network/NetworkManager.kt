/*
 * A LiveData of connectivity. While it has active observers, it holds the current state and
 * follows default-network callbacks, and it unregisters when the last observer leaves.
 */
package app.fgi.android.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import androidx.lifecycle.LiveData

/** Connectivity as a LiveData: true while a network is available. */
class NetworkManager(context: Context) : LiveData<Boolean>() {
    private val cm = context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) = postValue(true)
        // Posts a fresh check instead of false, so the value stays true if another network is
        // still up.
        override fun onLost(network: Network) = postValue(isConnected())
    }

    @Suppress("DEPRECATION")
    fun isConnected(): Boolean = cm.activeNetworkInfo?.isConnected == true

    override fun onActive() {
        super.onActive()
        // The value is set at once for new observers; the callbacks use postValue because they run
        // off the main thread.
        value = isConnected()
        try { cm.registerDefaultNetworkCallback(callback) } catch (e: Exception) { e.printStackTrace() }
    }

    override fun onInactive() {
        super.onInactive()
        try { cm.unregisterNetworkCallback(callback) } catch (e: Exception) { e.printStackTrace() }
    }
}
