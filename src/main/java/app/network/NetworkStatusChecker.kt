package app.network

import android.content.Context
import android.net.ConnectivityManager
import ps.ooredoo.danden.App

/**
 * Tells whether the device is online, through the given ConnectivityManager (the application's
 * when none is given). isLoading is a flag screens keep while a request is running.
 */
class NetworkStatusChecker(
    private val connectivityManager: ConnectivityManager? =
        App.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?,
) {
    var isLoading: Boolean = false

    @Suppress("DEPRECATION")
    fun hasNetworkConnection(): Boolean = connectivityManager?.activeNetworkInfo?.isConnected == true

    /** Runs action only when online. */
    inline fun performIfConnectedToInternet(action: () -> Unit) {
        if (hasNetworkConnection()) {
            action()
        }
    }

    fun setLoadingDialog(loading: Boolean) {
        isLoading = loading
    }
}
