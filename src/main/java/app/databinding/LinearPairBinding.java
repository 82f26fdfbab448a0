/*
 * Abstract data-binding base holding a top view and a left and a right LinearLayout panel, for
 * subclasses to fill from their layouts.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class LinearPairBinding extends ViewDataBinding {
    /**
     * Assigned 0 in the static block, the same local field count this class passes to its
     * superclass constructor.
     */
    public static final int LOCAL_FIELD_COUNT;
    public final View topView;
    public final LinearLayout leftPanel ;
    public final LinearLayout rightPanel ;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public LinearPairBinding(Object bindingComponent, View root_,
                                View top, LinearLayout leftPanel, LinearLayout rightPanel ) {
        super(bindingComponent, root_, 0);
        this.topView = top;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
    }
}
