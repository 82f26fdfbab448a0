/*
 * Parcelable wrapper around a single RingtoneBO, defaulting to an empty instance.
 */
package ps.ooredoo.danden.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RingtoneInfoBO constructor(
    var ringtone: RingtoneBO = RingtoneBO()
) : Parcelable
