package runnables

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import androidx.fragment.app.Fragment
import ps.ooredoo.danden.languageselectionnew.LanguageSelectionNewActivity

/**
 * A delayed step, its kind telling which: 4 and 5 hand a new user on from the splash screen
 * (an activity) to the language selection, 12 does so from the splash fragment, 10 dismisses a
 * dialog.
 */
class DismissRunnable(private val kind: Int, private val target: Any) : Runnable {
    override fun run() {
        when (kind) {
            4, 5 -> openLanguageSelection(target as Activity)
            12 -> openLanguageSelection((target as Fragment).requireActivity())
            10 -> (target as Dialog).dismiss()
        }
    }

    private fun openLanguageSelection(activity: Activity) {
        activity.startActivity(Intent(activity, LanguageSelectionNewActivity::class.java))
        activity.finish()
    }
}
