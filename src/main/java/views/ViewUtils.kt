package views

import android.widget.TextView
import androidx.core.content.ContextCompat
import ps.ooredoo.danden.R

/**
 * View helpers of the player screens.
 */
object ViewUtils {

    /**
     * Gives a text view of the player the alternate (white background) theme: its text and its
     * compound drawables take color_4.
     */
    @JvmStatic
    fun applyTheme(textView: TextView) {
        val color = ContextCompat.getColor(textView.context, R.color.color_4)
        textView.setTextColor(color)
        textView.compoundDrawablesRelative.forEach { it?.setTint(color) }
    }
}
