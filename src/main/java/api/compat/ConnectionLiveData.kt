/*
 * LiveData that is true while at least one verified internet network is active. A fresh
 * ConnectionCallback is registered each time the data gains observers and unregistered when it
 * loses them.
 */
package api.compat

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.lifecycle.MutableLiveData
import java.util.HashSet

class ConnectionLiveData(context: Context) : MutableLiveData<Boolean>() {
    val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    /**
     * Shared with ConnectionCallback, which reads and writes it while synchronized on the set
     * itself.
     */
    val activeNetworks: HashSet<Network> = HashSet()
    private lateinit var networkCallback: ConnectionCallback

    override fun onActive() {
        // networkCallback is only assigned here, so onInactive must not run before onActive or the read
        // throws.
        networkCallback = ConnectionCallback(this);
        val request =
            NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build()
        // Only networks with the INTERNET capability reach the callback.
        connectivityManager.registerNetworkCallback(request, networkCallback)
    }

    override fun onInactive() {
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }

    companion object {
        val initialFlags = 0
    }
}
