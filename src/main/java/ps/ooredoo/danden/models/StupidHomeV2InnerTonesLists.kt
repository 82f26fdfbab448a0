/*
 * Pairs a required tone with an optional promo; it is not Parcelable.
 */
package ps.ooredoo.danden.models

data class StupidHomeV2InnerTonesLists constructor(
    var tone: ToneBO,
    var promo: PromoBO?
)
