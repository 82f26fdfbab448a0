package ui

import android.app.Dialog

/** The message dialog on screen now, if any; its buttons clear it when they close it. */
object DialogState {
    @JvmField
    var shownDialog: Dialog? = null
}
