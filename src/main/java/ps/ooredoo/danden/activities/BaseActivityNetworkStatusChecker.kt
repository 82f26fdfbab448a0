/*
 * Acts as a no-argument factory that builds a new NetworkStatusChecker each time it is invoked,
 * for use by BaseActivity.
 */
package ps.ooredoo.danden.activities

import android.net.ConnectivityManager
import app.network.NetworkStatusChecker

class BaseActivityNetworkStatusChecker(private val activity: BaseActivity) :
    () -> NetworkStatusChecker {
    override fun invoke(): NetworkStatusChecker {
        val cm = activity.getSystemService(ConnectivityManager::class.java)
        return NetworkStatusChecker()
    }
}
