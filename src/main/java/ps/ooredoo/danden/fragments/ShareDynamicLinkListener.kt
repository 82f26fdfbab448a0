package ps.ooredoo.danden.fragments

import android.content.Intent
import com.google.firebase.dynamiclinks.internal.ShortDynamicLinkImpl
import kotlin.jvm.internal.Lambda
import ps.ooredoo.danden.R

internal class ShareDynamicLinkListener(
    private val player: FragmentPlayer
) : Lambda<Unit>(1),
    (xb.d_2) -> Unit {
    /**
     * Runs once the short link exists. It shares the link as plain text through a system chooser.
     */
    override fun invoke(shortDynamicLink: xb.d_2) {
        // Any implementation other than ShortDynamicLinkImpl makes this cast throw
        // ClassCastException.
        val link = shortDynamicLink as ShortDynamicLinkImpl
        player.isSharing = false
        player.startActivity(
            Intent.createChooser(
                Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(
                        Intent.EXTRA_TEXT,
                        player.getString(
                            R.string.let_your_callers_listen_s_s_s_tone,
                            link.K
                        )
                    )
                },
                player.getString(R.string.text_share),
            )
        )
    }
}
