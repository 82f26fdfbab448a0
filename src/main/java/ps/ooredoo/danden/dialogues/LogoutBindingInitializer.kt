/*
 * Builds the logout sheet's ActionPanelBinding by inflating its layout and looking up each
 * required child by id. The ids are checked in a fixed order: logout button, logout icon, back
 * text, logout text. The binding is returned only when all four are found. The icon is checked but
 * not stored in the binding. The first missing view throws a NullPointerException naming that
 * view's resource.
 */
package ps.ooredoo.danden.dialogues

import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout


import ps.ooredoo.danden.R

import app.databinding.ActionPanelBinding

/**
 * Implementing Function0 lets an instance be passed wherever a () -> ActionPanelBinding is
 * expected.
 */
internal class LogoutBindingInitializer(private val owner: LogoutDialog) :
    Function0<ActionPanelBinding> {
    override operator fun invoke(): ActionPanelBinding {
        // The layout is inflated with no parent, using the owner's inflater.
        val rootView =
            owner.layoutInflater.inflate(
                R.layout.fragment_bottom_sheet_logout,
                null, false
            )
        // i always holds the id being looked up, so the exception names the view that failed. If
        // tv_back_text is missing, i is R.id.tv_back_text when the throw runs.
        var i = R.id.bt_logout
        val logoutButton = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(rootView, i) as AppCompatButton?
        if (logoutButton != null) {
            i = R.id.iv_logout_icon
            if (androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(rootView, i) as ImageView? != null
            ) {
                i = R.id.tv_back_text
                val backText = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(rootView, i) as TextView?
                if (backText != null) {
                    i = R.id.tv_logout_text
                    val logoutText = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(rootView, i) as TextView?
                    if (logoutText != null) {
                        // The root is cast to ConstraintLayout. A different root type throws
                        // ClassCastException instead of the exception below.
                        return ActionPanelBinding(
                            rootView as ConstraintLayout,
                            logoutButton,
                            backText,
                            logoutText
                        )
                    }
                }
            }
        }
        // This is reached only when one lookup returns null. getResourceName turns the failing id
        // into its full resource name for the message.
        throw NullPointerException(
            "Missing required view with ID: ${
                rootView.resources.getResourceName(
                    i
                )
            }"
        )
    }
}
