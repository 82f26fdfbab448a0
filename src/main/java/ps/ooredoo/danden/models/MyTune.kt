/*
 * A plain holder grouping a subscriber tone id and a personal flag with its tone records.
 */
package ps.ooredoo.danden.models

data class MyTune(
    val extraInfo: ExtraInfo,
    val personal: Boolean,
    val subscriberToneId: Int,
    val tone: Tone,
    val toneInfo: ToneInfo
)
