/*
 * Tracks which networks can actually reach the internet. onAvailable keeps only networks reporting
 * the INTERNET capability and probes each on the IO dispatcher with a short TCP connect. A
 * successful probe hops to the main thread, where AddNetworkJob records the network, and onLost
 * removes it. Both paths update the owner's activeNetworks under a lock on that set and post
 * whether it is non-empty.
 */
package api.compat

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger

class ConnectionCallback(private val liveData: ConnectionLiveData) :
    ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        Logger.log("onAvailable: " + network)
        val networkCapabilities = liveData.connectivityManager.getNetworkCapabilities(network)
        // Null when capabilities can't be read, for example for a network already gone; the ==
        // true test treats that as no internet.
        val hasInternetCapability = networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        Logger.log("onAvailable: " + network + ", " + hasInternetCapability)
        if (hasInternetCapability == true) {
            // check if this network actually has internet
            CoroutineScope(Dispatchers.IO).launch {
                // The probe can block for up to 1500 ms, so it runs off the callback thread in its
                // own scope.
                PingCheckJob(network, liveData).run()
            }
        }
    }

    internal class PingCheckJob(
        private val network: Network,
        private val liveData: ConnectionLiveData
    ) {
        suspend fun run() {
            // This factory binds sockets to this network, so the probe tests it rather than the
            // default network.
            val socketFactory = network.socketFactory
            var hasInternet = false
            var socket: Socket? = null
            try {
                Logger.log("PINGING google.")
                socket = socketFactory.createSocket()
                if (socket == null) {
                    throw IOException("Socket is null.")
                }
                // A timeout or refused connection throws an IOException, leaving hasInternet false
                // so the network is never added.
                socket.connect(InetSocketAddress("8.8.8.8", 53), 1500)
                socket.close()
                Logger.log("PING success.")
                hasInternet = true
            } catch (e: IOException) {
                Logger.log("No internet connection. $e")
                socket?.close()
            }
            if (hasInternet) {
                withContext(Dispatchers.Main) {
                    AddNetworkJob(network, liveData).run()
                }
            }
        }

        internal class AddNetworkJob(
            private val network: Network,
            private val liveData: ConnectionLiveData
        ) {
            suspend fun run() {
                Logger.log("onAvailable: adding network. $network")
                // onLost runs on the connectivity thread; a network lost while its probe ran has
                // no capabilities any more and is not added.
                synchronized(liveData.activeNetworks) {
                    if (liveData.connectivityManager.getNetworkCapabilities(network) != null) {
                        liveData.activeNetworks.add(network)
                    }
                    liveData.postValue(liveData.activeNetworks.size > 0)
                }
            }
        }
    }

    override fun onLost(network: Network) {
        Logger.log("onLost: $network")
        // A network that failed its probe was never added; removing it changes nothing and reposts
        // the current state.
        synchronized(liveData.activeNetworks) {
            liveData.activeNetworks.remove(network)
            liveData.postValue(liveData.activeNetworks.size > 0)
        }
    }
}
