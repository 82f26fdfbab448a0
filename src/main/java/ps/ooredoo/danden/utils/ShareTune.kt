package ps.ooredoo.danden.utils

import com.google.android.gms.tasks.Tasks
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.ShortDynamicLink
import ps.ooredoo.danden.fragments.ShareShortLinkBuilderListener
import ps.ooredoo.danden.models.ToneBO

/**
 * Builds the short dynamic link of toneBO (its long link set by ShareShortLinkBuilderListener) and
 * waits for it, so it must run off the main thread (FragmentPlayer.share runs it on an executor).
 */
fun shareTune(toneBO: ToneBO): ShortDynamicLink {
    val builder = FirebaseDynamicLinks.getInstance().createDynamicLink()
    ShareShortLinkBuilderListener(toneBO).invoke(builder)
    return Tasks.await(builder.buildShortDynamicLink())
}
