package ps.ooredoo.danden.utils

import android.view.View
import com.google.android.material.snackbar.Snackbar

/**
 * Shows this text in a short snackbar on the given view (the music detail screen's wishlist
 * messages).
 */
fun String.showSnackBar(view: View) {
    Snackbar.make(view, this, Snackbar.LENGTH_SHORT).show()
}
