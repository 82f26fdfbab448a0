/*
 * Configures a Firebase DynamicLink.Builder for sharing a tone by setting a fixed long link. The
 * tone's toneId appears twice in it: once in the link target and once in the ibn parameter.
 */
package ps.ooredoo.danden.fragments

import android.net.Uri
import com.google.firebase.dynamiclinks.DynamicLink
import kotlin.jvm.internal.Lambda
import ps.ooredoo.danden.models.ToneBO

internal class ShareShortLinkBuilderListener(
    private val bo: ToneBO,
) : Lambda<Unit>(1),
    (DynamicLink.Builder) -> Unit {
    override fun invoke(dynamicLinkBuilder: DynamicLink.Builder) {
        dynamicLinkBuilder.setLongLink(
            Uri.parse("https://tones.example/?link=https://tones.example/Tone?toneID=${bo.toneId}&apn=ps.tri.danden&ibn=https://tones.example/Tone?toneID=${bo.toneId}")
        )
    }
}
