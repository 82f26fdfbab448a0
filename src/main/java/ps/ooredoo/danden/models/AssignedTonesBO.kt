/*
 * Wraps one name in a Parcelable data class, defaulting to empty.
 */
package ps.ooredoo.danden.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AssignedTonesBO(var name: String = ""):Parcelable
