@file:JvmName("UtilsKt")

package ps.ooredoo.danden.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * This switches to Dispatchers.Main and suspends until that block returns.
 */
suspend fun CoroutineScope.goToLoginScreen() {
    withContext(Dispatchers.Main) {
    }
}
