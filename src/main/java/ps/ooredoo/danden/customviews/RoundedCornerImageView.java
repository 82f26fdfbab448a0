/*
 * Image view that clips its content to a rounded rectangle covering the whole view before the
 * image is drawn.
 */
package ps.ooredoo.danden.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class RoundedCornerImageView extends AppCompatImageView {
    /**
     * Radius in pixels, used for both the x and y radius of every corner; it does not scale with
     * screen density.
     */
    public final float cornerRadius = 30.0F;
    /**
     * Reused on every draw so that onDraw does not allocate a new Path.
     */
    public Path path = new Path();

    public RoundedCornerImageView(Context context) {
        super(context);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        RectF rectF = new RectF(0.0F, 0.0F, (float)this.getWidth(), (float)this.getHeight());
        // addRoundRect appends to the path, so without this reset the shapes from earlier draws
        // would pile up.
        this.path.reset();
        this.path.addRoundRect(rectF, this.cornerRadius, this.cornerRadius, Path.Direction.CW);
        // The clip must be set before super.onDraw. For a 200 by 100 view, each corner is cut on a
        // 30-pixel arc.
        canvas.clipPath(this.path);
        super.onDraw(canvas);
    }

    public RoundedCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedCornerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
