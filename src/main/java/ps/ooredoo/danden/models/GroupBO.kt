/*
 * Parcelable group record whose four string fields default to empty, so it can be built without
 * arguments.
 */
package ps.ooredoo.danden.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GroupBO (
    var id: String = "",
    var subscriberId: String = "",
    var name: String = "",
    var callers: String = "",
    ) : Parcelable
