/*
 * Static helpers around an activity's OnBackInvokedDispatcher: one fetches it, one wraps a
 * delegate in a BackCallbackAdapter and registers it through o_2.l, and one removes a callback
 * again.
 */
package app.receivers;

import android.app.Activity;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.activity.o_2;

import java.util.Objects;

public abstract class BackInvokedCompat {
    public static OnBackInvokedDispatcher getDispatcher(Activity activity) {
        return activity.getOnBackInvokedDispatcher();
    }

    public static OnBackInvokedCallback registerBackCallback(Object dispatcher, CompatDelegate delegate) {
        // A null delegate fails here, before any adapter is built or registered.
        Objects.requireNonNull(delegate);
        BackCallbackAdapter callback = new BackCallbackAdapter(delegate);
        o_2.l((OnBackInvokedDispatcher) dispatcher, callback);
        // The adapter is returned so the caller can later pass it, with the same dispatcher, to
        // unregisterBackCallback.
        return callback;
    }

    public static void unregisterBackCallback(Object dispatcher, Object callback) {
        OnBackInvokedCallback backCallback = o_2.c(callback);
        ((OnBackInvokedDispatcher) dispatcher).unregisterOnBackInvokedCallback(backCallback);
    }
}
