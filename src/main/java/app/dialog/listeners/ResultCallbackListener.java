package app.dialog.listeners;

import androidx.activity.result.ActivityResultCallback;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a Function1 to ActivityResultCallback. Whatever object arrives, null included, is
 * passed to the callback unchanged.
 */
public final class ResultCallbackListener implements ActivityResultCallback {
    public final int mode;
    public final Function1 callback;

    public ResultCallbackListener(int mode, Function1 callback) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // The mode only tells which dialog created this listener; all of them forward the result.
        switch (mode) {
            case 0:
                callback.invoke(obj);
                break;
            case 1:
                callback.invoke(obj);
                break;
            default:
                callback.invoke(obj);
                break;
        }
    }
}
