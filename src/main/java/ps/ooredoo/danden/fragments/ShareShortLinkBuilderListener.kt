package ps.ooredoo.danden.fragments

import android.net.Uri
import kotlin.jvm.internal.Lambda
import ps.ooredoo.danden.models.ToneBO

internal class ShareShortLinkBuilderListener(
    private val bo: ToneBO,
) : Lambda<Unit>(1),
    (xb.a_2) -> Unit {
    override fun invoke(dynamicLinkBuilder: xb.a_2) {
        // Stores the long link under "dynamicLink". bo.toneId fills both the link and ibn
        // parameters.
        dynamicLinkBuilder.a.putParcelable(
            "dynamicLink",
            Uri.parse("https://tones.example/?link=https://tones.example/Tone?toneID=${bo.toneId}&apn=ps.tri.danden&ibn=https://tones.example/Tone?toneID=${bo.toneId}")
        )
    }
}
