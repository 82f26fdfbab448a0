package dialog

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import ui.DialogState

/** The app's message dialog: a title, a message and one or two buttons. */
object DialogHolder {
    /** An empty [negativeText] leaves the dialog with the positive button alone. */
    @JvmStatic
    fun showDialog(
        context: Context, title: String, message: String, positiveText: String, negativeText: String,
        positiveListener: DialogInterface.OnClickListener?, negativeListener: DialogInterface.OnClickListener?,
    ): AlertDialog {
        val builder = AlertDialog.Builder(context).setTitle(title).setMessage(message).setCancelable(false)
            .setPositiveButton(positiveText, positiveListener)
        if (negativeText.isNotEmpty()) builder.setNegativeButton(negativeText, negativeListener)
        return builder.show().also { DialogState.shownDialog = it }
    }
}
