/*
 * Provides top-level wrappers that forward to UtilsKt, so callers can use either extension or
 * plain call syntax.
 */
package ps.ooredoo.danden.utils

import androidx.fragment.app.Fragment
import app.network.Error
import app.network.TokenInterceptor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ps.ooredoo.danden.activities.BaseActivity

/**
 * The receiver scope is not used. The call switches to the main dispatcher only so that logout
 * runs on the main thread.
 */
suspend fun CoroutineScope.goToLoginScreen() {
    withContext(Dispatchers.Main) {
        TokenInterceptor.logout()
    }
}

fun goToLoginScreen() = UtilsKt.goToLoginScreen()

fun BaseActivity.handleFailure(failure: Error) = UtilsKt.handleFailure(this, failure)

/**
 * Both this function and the extension above compile to a static method taking (BaseActivity,
 * Error), so a different JVM name prevents a signature clash.
 */
@JvmName("handleFailureOf")
fun handleFailure(activity: BaseActivity, failure: Error) = UtilsKt.handleFailure(activity, failure)

fun Fragment.handleFragmentFailure(failure: Error) = UtilsKt.handleFragmentFailure(this, failure)

@JvmName("handleFragmentFailureOf")
fun handleFragmentFailure(fragment: Fragment, failure: Error) = UtilsKt.handleFragmentFailure(fragment, failure)

