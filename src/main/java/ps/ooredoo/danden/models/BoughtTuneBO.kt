/*
 * Parcelable record of one bought tone; as a plain class, instances compare by reference.
 */
package ps.ooredoo.danden.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class BoughtTuneBO(
    val tone: ToneBO = ToneBO(),
    val subscriberToneId: String = "",
    val extraInfo: ExtraInfoBO,
    val isAutoRenew: Boolean = false,
    val isReverse: Boolean = false
): Parcelable
