/*
 * Holds one gift, with sender and recipient numbers, dates, tone, status and an optional promo, as
 * a parcelable value that can travel between Android components.
 */
package ps.ooredoo.danden.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the Parcel code from the constructor, and promo has no default, so every
 * construction must pass it, even as null.
 */
@Parcelize
data class GiftBO(val endDate: String = "",
                  val senderMsisdn: String = "",
                  val startDate: String = "",
                  val tone: ToneBO = ToneBO(),
                  var callTypeVal: Int = 0,
                  var giftStatus: GiftStatus = GiftStatus(),
                  var giftId: Int = 0,
                  var contactName: String = "",
                  val recipientMsisdn: String = "",
                  var promo: PromoBO?) : Parcelable
