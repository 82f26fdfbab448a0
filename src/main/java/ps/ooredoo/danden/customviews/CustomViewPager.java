/*
 * ViewPager whose paging can be turned off: while swipeDisabled is true it neither intercepts nor
 * handles touch events.
 */
package ps.ooredoo.danden.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {
    /**
     * A boxed Boolean that is negated in both touch methods, so setting it to null makes them
     * throw a NullPointerException.
     */
    public Boolean swipeDisabled = false;

    public CustomViewPager(Context context) {
        super(context);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // Returning false while disabled leaves the gesture to child views, so the pages stay
        // clickable but the pager never starts a swipe.
        return !this.swipeDisabled && super.onInterceptTouchEvent(motionEvent);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        return !this.swipeDisabled && super.onTouchEvent(motionEvent);
    }

    public CustomViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
