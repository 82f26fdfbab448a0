/*
 * Receives the shortened Firebase dynamic link for a tone and opens the system share chooser with
 * a text/plain message built from it. isSharing is cleared before the chooser starts.
 */
package ps.ooredoo.danden.fragments

import android.content.Intent
import com.google.firebase.dynamiclinks.ShortDynamicLink
import kotlin.jvm.internal.Lambda
import ps.ooredoo.danden.R

internal class ShareDynamicLinkListener(
    private val player: FragmentPlayer
) : Lambda<Unit>(1),
    (ShortDynamicLink) -> Unit {
    override fun invoke(shortDynamicLink: ShortDynamicLink) {
        val link = shortDynamicLink
        player.isSharing = false
        player.startActivity(
            Intent.createChooser(
                Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    // shortLink is the only format argument passed to the string resource.
                    putExtra(
                        Intent.EXTRA_TEXT,
                        player.getString(
                            R.string.let_your_callers_listen_s_s_s_tune,
                            link.shortLink
                        )
                    )
                },
                player.getString(R.string.text_share),
            )
        )
    }
}
