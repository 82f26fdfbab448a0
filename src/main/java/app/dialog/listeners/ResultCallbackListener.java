package app.dialog.listeners;

import app.misc.ActivityResultHandler;

import functions.ConsumerFunction;

/**
 * Adapts a ConsumerFunction to ActivityResultHandler. Whatever object arrives, null included, is
 * passed to the callback unchanged.
 */
public final class ResultCallbackListener implements ActivityResultHandler {
    public final int mode;
    public final ConsumerFunction callback;

    public ResultCallbackListener(int mode, ConsumerFunction callback) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final void onResult(Object obj) {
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
