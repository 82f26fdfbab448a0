/*
 * Creates Handlers that post asynchronous messages, plus a HandlerContext on the main looper built
 * from one. asHandler reflects Handler.createAsync on API 28 and later. Otherwise it uses the
 * hidden constructor whose boolean argument is the async flag, and falls back to a plain Handler
 * when that constructor is missing. A failure while building mainContext leaves it null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dispatch2

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerContext

@Volatile
private var choreographer: Choreographer? = null

@Suppress("deprecation")
private val mainContext: HandlerContext? = runCatching {
    HandlerContext(Looper.getMainLooper().asHandler())
}.getOrNull()

/**
 * A type-safe variant of [Handler.createAsync] available in API level >=28.
 */
fun Looper.asHandler(): Handler {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
            .invoke(null, this) as Handler
    }
    return try {
        Handler::class.java.getDeclaredConstructor(
            Looper::class.java,
            Handler.Callback::class.java,
            Boolean::class.javaPrimitiveType
        ).newInstance(this, null, true)
    } catch (e: NoSuchMethodException) {
        // Hidden constructor absent. Fall back to non-async constructor.
        Handler(this)
    }
}
