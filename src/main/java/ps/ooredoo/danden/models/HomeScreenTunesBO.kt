/*
 * Parcelable holder of a single selection flag, false by default.
 */
package ps.ooredoo.danden.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class HomeScreenTunesBO(
        var isSelected: Boolean = false
) : Parcelable
