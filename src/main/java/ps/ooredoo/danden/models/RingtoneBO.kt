/*
 * Parcelable ringtone record holding an id, personal flag and tone code with its ToneBO, all
 * defaulted.
 */
package ps.ooredoo.danden.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RingtoneBO constructor(
    var id: String = "",
    var isPersonal: Boolean = false,
    var cmsToneCode: String = "",
    var tone: ToneBO = ToneBO(),
) : Parcelable
