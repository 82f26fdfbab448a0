/*
 * Bundles a nullable promo with tone data; @Parcelize generates its Parcelable code.
 */
package ps.ooredoo.danden.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ToneByIdBO(
    var promo: PromoBO?,
    var toneInfo: ToneInfoBO = ToneInfoBO(),
    var tone: ToneBO = ToneBO()
) : Parcelable
