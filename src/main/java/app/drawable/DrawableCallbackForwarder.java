/*
 * Relays Drawable.Callback events either to another callback or to a DrawableHost, depending on a
 * mode fixed at construction. The only constructor sets mode 1 with a DrawableHost target, so an
 * instance built this way sends invalidation and scheduling to the host's invalidateSelf,
 * scheduleSelf and unscheduleSelf.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

import app.vector.DrawableHost;

// Mode 0 forwards to another callback, any other mode to the host drawable.
public final class DrawableCallbackForwarder implements Drawable.Callback  {
    public final int mode;
    /**
     * Cast again on every call to match the mode: a Drawable.Callback in mode 0 and a DrawableHost
     * otherwise, so reassigning it to the wrong type throws ClassCastException.
     */
    public Object target;

    public DrawableCallbackForwarder(DrawableHost owner) {
        mode = 1;
        target = owner;
    }

    @Override
    public final  void invalidateDrawable(Drawable drawable) {
        switch (mode) {
            case 0:
                // In mode 0 an invalidation is not passed on, unlike scheduling.
                break;
            default:
                ((DrawableHost) target).invalidateSelf();
                break;
        }
    }
    @Override
    public final void scheduleDrawable(Drawable drawable, Runnable what, long when) {
        switch (mode) {
            case 0:
                Drawable.Callback callback = (Drawable.Callback) target;
                // A null target in mode 0 drops the request without error.
                if (callback != null)
                    callback.scheduleDrawable(drawable, what, when);
                break;
            default:
                ((DrawableHost) target).scheduleSelf(what, when);
                break;
        }
    }
    @Override
    public final void unscheduleDrawable(Drawable drawable, Runnable what) {
        switch (mode) {
            case 0:
                Drawable.Callback callback = (Drawable.Callback) target;
                if (callback != null)
                    callback.unscheduleDrawable(drawable, what);
                break;
            default:
                ((DrawableHost) target).unscheduleSelf(what);
                break;
        }
    }
}
