/*
 * Holds a gift's status id and two status texts; as a plain class, instances compare by reference.
 */
package ps.ooredoo.danden.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class GiftStatus(var id: Int = 0,
                 var status: String = "",
                 var status_ar: String = "") : Parcelable
