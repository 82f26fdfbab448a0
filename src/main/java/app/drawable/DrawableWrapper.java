/*
 * Wraps one drawable and hands drawing, sizing, state, level, bounds, alpha, filter, tint and
 * hotspot calls to it. It also registers itself as that drawable's callback, so the child's
 * invalidate and schedule requests come back through this class and are re-issued against the
 * wrapper's own callback. Most overrides are final; draw, the intrinsic sizes, hotspots, setState
 * and setVisible are the ones subclasses can replace.
 */
package app.drawable;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;

import app.graphics.DrawableHelper;

// Class wraps another drawable instance and redelegates drawing calls.
public abstract class DrawableWrapper extends Drawable implements Drawable.Callback {
    /**
     * Public and mutable; assigning it directly skips the callback rewiring the constructor does,
     * so the new drawable's redraw requests would not reach this wrapper.
     */
    public Drawable wrapped;

    /**
     * When the field is first read here it is still null, so only the attach step takes effect. A
     * null drawable is stored as given, and each delegating method below then throws
     * NullPointerException.
     */
    public DrawableWrapper(Drawable drawable) {
        // Detach the callback from the previous drawable and attach it to the new one.
        Drawable previous = this.wrapped;
        if (previous != null) {
            previous.setCallback(null);
        }
        this.wrapped = drawable;
        if (drawable != null) {
            drawable.setCallback(this);
        }
    }

    @Override // android.graphics.drawable.Drawable
    public void draw(Canvas canvas) {
        this.wrapped.draw(canvas);
    }

    @Override // android.graphics.drawable.Drawable
    public final int getChangingConfigurations() {
        return this.wrapped.getChangingConfigurations();
    }

    @Override // android.graphics.drawable.Drawable
    public final Drawable getCurrent() {
        return this.wrapped.getCurrent();
    }

    @Override // android.graphics.drawable.Drawable
    public int getIntrinsicHeight() {
        return this.wrapped.getIntrinsicHeight();
    }

    @Override // android.graphics.drawable.Drawable
    public int getIntrinsicWidth() {
        return this.wrapped.getIntrinsicWidth();
    }

    @Override // android.graphics.drawable.Drawable
    public final int getMinimumHeight() {
        return this.wrapped.getMinimumHeight();
    }

    @Override // android.graphics.drawable.Drawable
    public final int getMinimumWidth() {
        return this.wrapped.getMinimumWidth();
    }

    @Override // android.graphics.drawable.Drawable
    public final int getOpacity() {
        return this.wrapped.getOpacity();
    }

    @Override // android.graphics.drawable.Drawable
    public final boolean getPadding(Rect rect) {
        return this.wrapped.getPadding(rect);
    }

    /**
     * Reports the wrapped drawable's state array rather than the wrapper's own.
     */
    @Override // android.graphics.drawable.Drawable
    public final int[] getState() {
        return this.wrapped.getState();
    }

    @Override // android.graphics.drawable.Drawable
    public final Region getTransparentRegion() {
        return this.wrapped.getTransparentRegion();
    }

    /**
     * The source drawable is ignored; any child invalidation becomes an invalidation of the
     * wrapper, so the view holding the wrapper redraws.
     */
    @Override // android.graphics.drawable.Drawable.Callback
    public final void invalidateDrawable(Drawable drawable) {
        invalidateSelf();
    }

    @Override // android.graphics.drawable.Drawable
    public final boolean isAutoMirrored() {
        return this.wrapped.isAutoMirrored();
    }

    @Override // android.graphics.drawable.Drawable
    public final boolean isStateful() {
        return this.wrapped.isStateful();
    }

    @Override // android.graphics.drawable.Drawable
    public final void jumpToCurrentState() {
        this.wrapped.jumpToCurrentState();
    }

    /**
     * Keeps the child in the same rectangle as the wrapper whenever the wrapper's bounds change.
     */
    @Override // android.graphics.drawable.Drawable
    public final void onBoundsChange(Rect rect) {
        this.wrapped.setBounds(rect);
    }

    /**
     * Returns whether the child reacted to the level, which Drawable uses to decide whether to
     * invalidate.
     */
    @Override // android.graphics.drawable.Drawable
    public final boolean onLevelChange(int level) {
        return this.wrapped.setLevel(level);
    }

    /**
     * Re-posts the child's animation frame against the wrapper's own callback, keeping the
     * runnable and its uptime.
     */
    @Override // android.graphics.drawable.Drawable.Callback
    public final void scheduleDrawable(Drawable drawable, Runnable runnable, long when) {
        scheduleSelf(runnable, when);
    }

    @Override // android.graphics.drawable.Drawable
    public final void setAlpha(int alpha) {
        this.wrapped.setAlpha(alpha);
    }

    @Override // android.graphics.drawable.Drawable
    public final void setAutoMirrored(boolean mirrored) {
        this.wrapped.setAutoMirrored(mirrored);
    }

    @Override // android.graphics.drawable.Drawable
    public final void setChangingConfigurations(int configs) {
        this.wrapped.setChangingConfigurations(configs);
    }

    @Override // android.graphics.drawable.Drawable
    public final void setColorFilter(ColorFilter colorFilter) {
        this.wrapped.setColorFilter(colorFilter);
    }

    @Override // android.graphics.drawable.Drawable
    public final void setDither(boolean dither) {
        this.wrapped.setDither(dither);
    }

    @Override // android.graphics.drawable.Drawable
    public final void setFilterBitmap(boolean filter) {
        this.wrapped.setFilterBitmap(filter);
    }

    /**
     * Hotspot and tint calls go through DrawableHelper instead of calling the child directly.
     */
    @Override // android.graphics.drawable.Drawable
    public void setHotspot(float x, float y) {
        DrawableHelper.setHotspot(this.wrapped, x, y);
    }

    @Override // android.graphics.drawable.Drawable
    public void setHotspotBounds(int left, int top, int right, int bottom) {
        DrawableHelper.setHotspotBounds(this.wrapped, left, top, right, bottom);
    }

    /**
     * The child's answer tells the caller whether the state change altered its appearance.
     */
    @Override // android.graphics.drawable.Drawable
    public boolean setState(int[] stateSet) {
        return this.wrapped.setState(stateSet);
    }

    @Override // android.graphics.drawable.Drawable
    public final void setTint(int tintColor) {
        DrawableHelper.setTint(this.wrapped, tintColor);
    }

    @Override // android.graphics.drawable.Drawable
    public final void setTintList(ColorStateList colorStateList) {
        DrawableHelper.setTintList(this.wrapped, colorStateList);
    }

    @Override // android.graphics.drawable.Drawable
    public final void setTintMode(PorterDuff.Mode mode) {
        DrawableHelper.setTintMode(this.wrapped, mode);
    }

    @Override // android.graphics.drawable.Drawable
    public boolean setVisible(boolean visible, boolean restart) {
        // super runs first and || short-circuits: if the wrapper's own visibility changed, the
        // child's setVisible is not called; only when super returns false is the child updated and
        // its result returned.
        return super.setVisible(visible, restart) || this.wrapped.setVisible(visible, restart);
    }

    @Override // android.graphics.drawable.Drawable.Callback
    public final void unscheduleDrawable(Drawable drawable, Runnable runnable) {
        unscheduleSelf(runnable);
    }
}
