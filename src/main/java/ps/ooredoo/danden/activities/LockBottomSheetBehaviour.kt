/*
 * A BottomSheetBehavior whose touch interception is gated by the locked flag. While locked it
 * defers to the standard behavior; when unlocked it never intercepts touches.
 */
package ps.ooredoo.danden.activities

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

class LockBottomSheetBehaviour<V : ViewGroup> : BottomSheetBehavior<V> {

    constructor() : super()

    /**
     * This two-argument constructor lets the behavior be declared from layout XML attributes.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    val locked = true

    override fun onInterceptTouchEvent(
        parent: CoordinatorLayout,
        child: V,
        event: MotionEvent
    ): Boolean {
        return if (this.locked) super.onInterceptTouchEvent(parent, child, event) else false
    }

}
