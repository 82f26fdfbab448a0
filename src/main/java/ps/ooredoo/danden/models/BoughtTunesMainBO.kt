package ps.ooredoo.danden.models

/**
 * Both lists lack defaults and must be passed; this wrapper is not Parcelable.
 */
data class BoughtTunesMainBO(
    /** object to hold a list of AlbumWithExtraInfoBO */
    val myAlbums: List<AlbumWithExtraInfoBO>,

    /** object to hold a list of BoughtTuneBO that contains: [tone, subscriberToneId, extraInfo, isAutoRenew, isReverse] */
    val myTones: List<BoughtTuneBO>
)
