package api.compat

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.lifecycle.LiveData
import java.util.HashSet

class ConnectionLiveData(context: Context) : LiveData<Boolean>() {
    val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    /**
     * Holds the networks that passed the probe and are not yet lost; the value is true while this
     * set is non-empty.
     */
    val activeNetworks: HashSet<Network> = HashSet()
    private lateinit var networkCallback: ConnectionCallback

    override fun f() {
        // networkCallback is only assigned here, so g must not run before f or the lateinit read
        // throws.
        networkCallback = ConnectionCallback(this);
        val request =
            NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build()
        connectivityManager.registerNetworkCallback(request, networkCallback)
    }

    override fun g() {
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }

    companion object {
        val initialFlags = 0
    }
}
