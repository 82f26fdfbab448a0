/*
 * Parcelable pairing of a numeric id with a promotion type name.
 */
package ps.ooredoo.danden.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PromoTypeBO(var id: Int,var promotionTypeName: String) : Parcelable
