/*
 * ToneBO holds one tone's catalog text, pricing and subscriber state as mutable properties. Its
 * text getters return English when LocaleHelper reports "en" and Arabic for any other language. It
 * is written to an Android Parcel by writeToParcel and rebuilt by the private Parcel constructor,
 * and the two must keep the same field order. As a Buyable it turns its price bundles or payment
 * prices into PaymentTermObject entries. getPrice and isBuyableFree build on those terms, and
 * promoType, promo and isFromPromotional change the resulting amounts.
 */
package ps.ooredoo.danden.models

import locale.LocaleHelper
import android.os.Parcel
import android.os.Parcelable
import extensions.appContext
import interfaces.Buyable
import ps.ooredoo.danden.App
import ps.ooredoo.danden.R

/**
 * Most defaults are empty strings, zeros, false or empty lists, while ringToneUrl, toneCost and
 * promo start as null. Because this is a data class, equals, hashCode and copy use every
 * constructor property, including the mutable ones and the lists.
 */
data class ToneBO(
    var toneId: String = "",
    var toneCode: String? = "",
    var toneImage: String? = "",
    var toneName: String? = "",
    var toneNameArabic: String? = "",
    var fileName: String? = "",
    var wishListId: Int? = 0,
    var description: String? = "",
    var descriptionArabic: String? = "",
    var searchKeywords: String? = "",
    var duration: Int? = 0,
    var subCategoryId: Int? = 0,
    var isServiceProviderPublished: String? = "",
    var isPublished: Boolean? = false,
    var isActive: Boolean? = false,
    var sizeByte: String? = "",
    var ringToneUrl: String? = null,
    var imageUrl: String? = "",
    var artistId: Int? = 0,
    var isQaApproved: Boolean? = false,
    var toneCost: Float? = null,
    var paymentPrice: ArrayList<TonePaymentPrice>? = ArrayList(),
    var priceBundles: ArrayList<PriceBundleBO>? = ArrayList(),
    var artistList: ArrayList<ArtistListBO>? = ArrayList(),
    var isFree: Boolean? = false,
    var numberDownload: Int? = 0,
    var artistName: String? = "",
    var artistNameArabic: String? = "",
    var albumId: String? = "",
    var playlistToneId: String? = "",
    var ringToneRank: String? = "",
    var isToneInfoFetched: Boolean = false,
    var subscriberToneId: String = "",
    var isWishListed: Boolean = false,
    var isPurchased: Boolean = false,
    var isReverse: Boolean = false,
    var previewCount: Int? = 0,
    var isDefault: Boolean = false,
    var isInPlaylist: Boolean = false,
    var groupId: String? = "",
    var priority: Int? = 0,
    var chargingCode: String? = "",
    var isAutoRenew: Boolean? = false,
    var subscriberId: Int = 0,
    var subscriberSubscriptionId: Int = 0,
    var validityDate: String? = "",
    var artist: ArtistListBO? = ArtistListBO(),
    var isInBundle: Boolean = false,
    var promoType: Int = 0,
    var promo: PromoBO? = null,
    var personal: Boolean = false,
    var isFromPromotional: Boolean? = false

) : Parcelable, Buyable {

    // Any language code other than "en" selects the Arabic name, and a null name becomes an empty
    // string instead of falling back to the other language.
    fun getLocalizedArtistName(): String {
        return if (LocaleHelper.getLanguage() == "en") artistName
            ?: "" else artistNameArabic ?: ""
    }

    // Same language rule as the artist name: only "en" picks toneName, every other code picks
    // toneNameArabic, and null yields "".
    fun getToneLang(): String {
        return if (LocaleHelper.getLanguage() == "en") toneName ?: "" else toneNameArabic ?: ""
    }

    // The description follows the same "en" versus Arabic choice, and a missing text returns ""
    // rather than the other language's description.
    fun getToneDescription(): String {
        return if (LocaleHelper.getLanguage() == "en") description ?: "" else descriptionArabic ?: ""
    }

    // Kotlin evaluates these arguments left to right, so each read consumes the Parcel in exactly
    // the order writeToParcel wrote it. Nullable numbers, booleans, the float and the lists are
    // read as a presence int first: 0 gives null, otherwise the value follows. For example,
    // wishListId 5 arrives as 1 then 5, and null arrives as a single 0. toneId and
    // subscriberToneId are asserted non-null, so a null string in those positions throws.
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readFloat(),
        if (parcel.readInt() == 0) null else ArrayList<TonePaymentPrice>().apply {
            // The element count comes right after the presence flag, and each element is read with
            // ToneBO's class loader; a null element throws through the assertion.
            val size = parcel.readInt()
            for (pos in 0 until size) {
                add(parcel.readParcelable(ToneBO::class.java.classLoader)!!)
            }
        },
        if (parcel.readInt() == 0) null else ArrayList<PriceBundleBO>().apply {
            // Price bundles use the same layout as payment prices: presence flag, count, then one
            // Parcelable per element.
            val size = parcel.readInt()
            for (pos in 0 until size) {
                add(parcel.readParcelable(ToneBO::class.java.classLoader)!!)
            }
        },
        if (parcel.readInt() == 0) null else ArrayList<ArtistListBO>().apply {
            // Artist entries follow the same flag, count and elements layout as the two lists
            // before them.
            val size = parcel.readInt()
            for (pos in 0 until size) {
                add(parcel.readParcelable(ToneBO::class.java.classLoader)!!)
            }
        },
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readInt(), parcel.readInt(),
        parcel.readString(), parcel.readParcelable(ToneBO::class.java.classLoader), parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readParcelable(ToneBO::class.java.classLoader),

        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0

    ) {
    }

    // A field added or moved here must be moved to the same position in the private constructor,
    // or every later read is shifted and returns wrong values.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(toneId)
        parcel.writeString(toneCode)
        parcel.writeString(toneImage)
        parcel.writeString(toneName)
        parcel.writeString(toneNameArabic)
        parcel.writeString(fileName)
        // A nullable Int is written as a presence flag followed by the value, so null costs one
        // int and a value costs two.
        if (wishListId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(wishListId!!)
        }
        parcel.writeString(description)
        parcel.writeString(descriptionArabic)
        parcel.writeString(searchKeywords)
        if (duration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(duration!!)
        }
        if (subCategoryId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(subCategoryId!!)
        }
        parcel.writeString(isServiceProviderPublished)
        if (isPublished == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Nullable booleans get the presence flag and then 1 or 0, which keeps null distinct
            // from false after a round trip.
            parcel.writeInt(if (isPublished!!) 1 else 0)
        }

        if (isActive == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isActive!!) 1 else 0)
        }

        parcel.writeString(sizeByte)
        parcel.writeString(ringToneUrl)
        parcel.writeString(imageUrl)
        if (artistId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(artistId!!)
        }

        if (isQaApproved == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isQaApproved!!) 1 else 0)
        }
        if (toneCost == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // toneCost is the only float, and the constructor reads it with readFloat after the
            // same kind of presence flag.
            parcel.writeFloat(toneCost!!)
        }
        // Copying the mutable property into a local lets the compiler smart-cast it to non-null
        // for the loop below.
        val tonePaymentPrice = paymentPrice
        if (tonePaymentPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size is written before the elements so the reader knows how many Parcelables to
            // read back.
            parcel.writeInt(tonePaymentPrice.size)
            for (pos in tonePaymentPrice) {
                parcel.writeParcelable(pos, flags)
            }
        }
        val priceBundles: ArrayList<PriceBundleBO>? = priceBundles
        if (priceBundles == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(priceBundles.size)
            for (pos in priceBundles) {
                parcel.writeParcelable(pos, flags)
            }
        }
        val artistList: ArrayList<ArtistListBO>? = artistList
        if (artistList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(artistList.size)
            for (pos in artistList) {
                parcel.writeParcelable(pos, flags)
            }
        }

        if (isFree == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isFree!!) 1 else 0)
        }
        if (numberDownload == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(numberDownload!!)
        }
        parcel.writeString(artistName)
        parcel.writeString(artistNameArabic)
        parcel.writeString(albumId)
        parcel.writeString(playlistToneId)
        parcel.writeString(ringToneRank)
        // Non-null booleans are written as a bare 1 or 0 with no presence flag.
        parcel.writeInt(if (isToneInfoFetched) 1 else 0)
        parcel.writeString(subscriberToneId)
        parcel.writeInt(if (isWishListed) 1 else 0)
        parcel.writeInt(if (isPurchased) 1 else 0)
        parcel.writeInt(if (isReverse) 1 else 0)
        if (previewCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(previewCount!!)
        }
        parcel.writeInt(if (isDefault) 1 else 0)
        parcel.writeInt(if (isInPlaylist) 1 else 0)
        parcel.writeString(groupId)
        if (priority == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(priority!!)
        }
        parcel.writeString(chargingCode)
        if (isAutoRenew == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isAutoRenew!!) 1 else 0)
        }
        // These non-null ints are written raw, matching the two plain readInt calls in the
        // constructor.
        parcel.writeInt(subscriberId)
        parcel.writeInt(subscriberSubscriptionId)
        parcel.writeString(validityDate)
        // artist and promo rely on writeParcelable's own null handling, so no separate presence
        // flag is written for them.
        parcel.writeParcelable(artist, flags)
        parcel.writeInt(if (isInBundle) 1 else 0)
        parcel.writeInt(promoType)
        parcel.writeParcelable(promo, flags)
        parcel.writeInt(if (personal) 1 else 0)
        if (isFromPromotional == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isFromPromotional!!) 1 else 0)
        }
    }


    // 0 declares that the parceled content holds no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Android locates the factory through the CREATOR field, which is why the companion object
    // carries that name.
    companion object CREATOR : Parcelable.Creator<ToneBO> {
        override fun createFromParcel(parcel: Parcel): ToneBO {
            return ToneBO(parcel)
        }

        override fun newArray(size: Int): Array<ToneBO?> {
            return arrayOfNulls(size)
        }
    }

    // This returns the tone's own promoType field, not the id inside promo, which getBuyableTerms
    // uses only for bundles.
    override fun getPromoTypeFromPromo(): Int {
        return promoType
    }

    // When priceBundles has entries only they are used and paymentPrice is ignored; otherwise
    // paymentPrice is used. Only entries marked default become terms, and only while toneCode is
    // non-null. For bundles, promo's type id 2 selects discountedPrice, id 1 gives "0", and any
    // other value uses the normal price. Payment prices make the same choice from the promoType
    // field instead.
    override fun getBuyableTerms(): ArrayList<PaymentTermObject> {
        // With neither source holding entries, the result is an empty list, which getPrice then
        // shows as free.
        if (paymentPrice.isNullOrEmpty() && (priceBundles.isNullOrEmpty())) {
            return arrayListOf()
        }
        val pays = arrayListOf<PaymentTermObject>()
        if (priceBundles.isNullOrEmpty().not()) {
            (priceBundles!!).forEach {
                if (it.isDefault && toneCode != null) {
                    pays.add(
                        PaymentTermObject(
                            it.termId,
                            toneCode!!,
                            it.bundle,
                            if (promo?.promoType?.id == 2) formatTo2DecimalPlaces("${it.discountedPrice}".toDouble()) else if ((promo?.promoType?.id == 1)) "0" else formatTo2DecimalPlaces(it.price.toDouble()),
                            it.isDefault,
                            it.isDefault
                        )
                    )
                }
            }
        } else {
            // This assertion holds because the early return above guarantees paymentPrice has
            // entries whenever priceBundles is empty.
            paymentPrice!!.forEach {
                // The term code is turned into a string and the term description becomes the
                // bundle label of the PaymentTermObject.
                val term = it.paymentTerm
                if (it.isDefault && toneCode != null) {
                    pays.add(
                        PaymentTermObject(
                            "${term.paymentTermCode}",
                            toneCode!!,
                            term.paymentTermDescription,

                            if (promoType == 2) formatTo2DecimalPlaces("${it.discountedPrice}".toDouble()) else if (promoType == 1) "0" else formatTo2DecimalPlaces(it.tonePrice.toDouble()),
                            it.isDefault,
                            it.isDefault

                        )
                    )
                }
            }
        }
        return pays
    }

    // Returns toneCode as the purchase id, which may be null or empty.
    override fun getBuyableId(): String? {
        return toneCode
    }

    override fun getBuyableTitle(): String? {
        // The length check always looks at the English toneName, even when Arabic is active. For
        // example, toneName "" gives the localized description, while toneName "X" gives the
        // localized name.
        return if (toneName?.length ?: 0 > 0) getToneLang() else getToneDescription()
    }

    override fun getBuyableImage(): String? {
        // An image is preferred from toneImage, and imageUrl is used only when toneImage is null
        // or empty; imageUrl itself may be null.
        return toneImage.orEmpty().ifEmpty { imageUrl }
    }

    override fun getBuyableSubtitle(): String? {
        // The subtitle falls back in order: localized artist name, then the first artistList
        // entry's artist, then the single artist object. For example, an empty name and an empty
        // list yield artist?.artist or "".
        val name = getLocalizedArtistName()
        var artistName2 = ""
        artistName2 = artistList?.run {
            if (isEmpty()) "" else artistList!![0].artist


        } ?: ""
        val artist = this.artist?.artist ?: ""

        return name.ifEmpty { artistName2.ifEmpty { artist } }
    }

    // A tone counts as free through isFree, through promoType 1, or whenever getPrice returns the
    // localized free label. That label also covers empty terms and price strings that cannot be
    // parsed.
    override fun isBuyableFree(): Boolean {
        return isFree == true || getPrice() == App.appContext().getString(R.string.free) || (promoType == 1)
    }

    // Default term's price if one is marked default, otherwise the lowest term price
    fun getPrice(): String {
        val context = App.appContext()
        val terms = getBuyableTerms()
        // The free label is used when isFree is true, when there are no terms, or when promoType
        // is 0 and the tone came from a promotion.
        val tonePrice = if (isFree == true || terms.isEmpty() || (promoType == 0 && isFromPromotional == true)) context.getString(R.string.free)
        else try {
            terms.let {
                var min = Double.MAX_VALUE
                for (price in it) {
                    // termPrice is a string, so a non-numeric value throws here and is caught
                    // below.
                    val cost = price.termPrice.toDouble()
                    if (cost <= min) min = cost
                    if (price.isDefault) {
                        return@let "${formatTo2DecimalPlaces(cost)} ${context.getString(R.string.price_currency)}"
                    }
                }
                "${formatTo2DecimalPlaces(if (min == Double.MAX_VALUE) 0.0 else min)} ${context.getString(R.string.price_currency)}"
            }
        } catch (e: Exception) {
            // Any failure while building the price string, such as an unparsable termPrice, falls
            // back to the free label.
            context.getString(R.string.free)
        }

        return tonePrice
    }

    // A null isFromPromotional is reported as false.
    override fun isFromPromotional(): Boolean {
        return isFromPromotional ?: false

    }

}
