package ps.ooredoo.danden.utils

import android.content.Context
import android.widget.Toast

/** The app's short toast. */
object Toaster {
    @JvmStatic
    fun show(message: String?, context: Context) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
