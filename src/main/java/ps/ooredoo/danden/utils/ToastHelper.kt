/*
 * Builds a padded, centred TextView in the given colours and shows it as the custom view of a
 * standard toast.
 */
package ps.ooredoo.danden.utils

import android.content.Context
import android.view.Gravity
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import ps.ooredoo.danden.R

/**
 * The app's one toast: the message on a coloured background, short by default.
 */
object ToastHelper {

    /**
     * JvmOverloads gives Java callers overloads that leave off the trailing duration and colour
     * arguments.
     */
    @JvmStatic
    @JvmOverloads
    fun showToast(
        message: String,
        context: Context,
        duration: Int = Toast.LENGTH_SHORT,
        backgroundColor: Int = R.color.pinkish_red,
        textColor: Int = R.color.white,
    ) {
        // 12 dp in pixels: at density 2.0 this is 24 px.
        val padding = (12 * context.resources.displayMetrics.density).toInt()
        val text = TextView(context).apply {
            this.text = message
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
            setBackgroundColor(ContextCompat.getColor(context, backgroundColor))
            setTextColor(ContextCompat.getColor(context, textColor))
        }
        val toast = Toast.makeText(context, message, duration)
        // Once the view is replaced, the TextView is what appears, not makeText's default text
        // view.
        @Suppress("DEPRECATION")
        toast.view = text
        toast.show()
    }
}
