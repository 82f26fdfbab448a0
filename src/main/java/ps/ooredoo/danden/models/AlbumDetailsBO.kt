/*
 * Holds one album's catalogue, purchase and promotion data, and presents it to the rest of the app
 * through the Buyable interface and Android's Parcelable. Display text comes from LocaleHelper:
 * "en" selects the English name and any other language selects the Arabic one. getBuyableTerms
 * turns the default price bundles into PaymentTermObject entries with prices formatted to at most
 * two decimals. The price getter and isBuyableFree both build on that list, so every read of price
 * rebuilds the terms. writeToParcel and the Parcel constructor must read and write fields in the
 * same positional order.
 */
package ps.ooredoo.danden.models

import android.os.Parcel
import android.os.Parcelable
import locale.LocaleHelper
import interfaces.Buyable
import app.http.ContextProvider
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale
import ps.ooredoo.danden.R

/**
 * Every property has a default, so a no-argument construction gives empty strings, empty lists,
 * false flags and null ids. As a data class, equals, hashCode and copy cover only these
 * constructor properties and not the derived albumLang, artist or price.
 */
data class AlbumDetailsBO(
        var albumId: String = "",
        var albumDesc: String = "",
        var albumImage: String? = "",
        var isActive: String = "",
        var isFeatured: String = "",
        var isPublished: String = "",
        var isRejected: String = "",
        var albumCode: String = "",
        var isFree: Boolean = false,
        var rejectionReason: String = "",
        var albumCost: String = "",
        var searchKeywords: String = "",
        var creationDate: String = "",
        var updateDate: String = "",
        var createdBy: String = "",
        var updated_by: String = "",
        var cmsAlbumCode: String = "",
        var albumPaymentTerms: ArrayList<AlbumPaymentTermsBO>? = ArrayList(),
        var priceBundles: ArrayList<PriceBundleBO>? = ArrayList(),
        var artistList: ArrayList<ArtistListBO>? = ArrayList(),
        var wishListId: Int? = null,
        var boughtAlbumId: Int? = null,
        var isWishListed: Boolean = false,
        var isPurchased: Boolean = false,
        var isDefault: Boolean = false,
        var albumName: String = "",
        var albumNameArabic: String = "",
        var artistName: String = "",
        var artistNameArabic: String = "",
        var isAlbumInfoFetched: Boolean = false,
        var validityDate: String? = "",
        var isInBundle: Boolean = false,
        val imageUrl: String = "",
        var numberOfDownloads: Int? = 0,
        var promoType: Int = 0,
        var promo: PromoBO? = null,
        var isFromPromotional :Boolean? = false


) : Parcelable, Buyable {

    // The language is compared with exactly "en", and any other code returns albumNameArabic,
    // which may still be the empty default.
    val albumLang: String
        get() = if (LocaleHelper.getLanguage().equals("en")) {
            albumName

        } else {
            albumNameArabic
        }

    // Uses the same "en" test as albumLang but picks between the two artist-name fields.
    val artist: String
        get() = if (LocaleHelper.getLanguage().equals("en")) {
            artistName
        } else {
            artistNameArabic
        }

    // Reads values positionally in exactly the order writeToParcel writes them, so adding or
    // reordering a property means changing both. Strings read with !! throw NullPointerException
    // if a null was written. Only albumImage and validityDate are read as nullable.
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else {
                // The 0/1 flag read just before this separates a null list from an empty one. The
                // size then says how many item records follow.
                val size = parcel.readInt()
                // Each element consumes its own records through its type's CREATOR, so that type's
                // write and read order must also stay in step.
                ArrayList<AlbumPaymentTermsBO>(size).apply { repeat(size) { add(AlbumPaymentTermsBO.CREATOR.createFromParcel(parcel)) } }
            },
            if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                ArrayList<PriceBundleBO>(size).apply { repeat(size) { add(PriceBundleBO.CREATOR.createFromParcel(parcel)) } }
            },
            if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                ArrayList<ArtistListBO>(size).apply { repeat(size) { add(ArtistListBO.CREATOR.createFromParcel(parcel)) } }
            },
        if(parcel.readInt()!=0) parcel.readInt() else null,
        if(parcel.readInt() !=0) parcel.readInt() else null,
        parcel.readInt()!=0,
        parcel.readInt()!=0,
        parcel.readInt()!=0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt()!=0,
        parcel.readString(),
        parcel.readInt()!=0,
        parcel.readString()!!,
        if(parcel.readInt()!=0) parcel.readInt() else null,
        parcel.readInt(),
        if(parcel.readInt() !=0) PromoBO.CREATOR.createFromParcel(parcel) else null,
        if(parcel.readInt() !=0) parcel.readInt()!=0 else null
    ) {
    }

    override fun getBuyableId(): String {
        return albumId
    }

    // A null image becomes an empty string so Buyable callers always receive a non-null value.
    override fun getBuyableImage(): String {
        return albumImage ?: ""
    }

    override fun getBuyableSubtitle(): String {

        // Only artistName is tested. With a non-"en" language this branch returns artistNameArabic
        // even when that field is empty.
        return if (artistName.length > 0) {
            if (LocaleHelper.getLanguage().equals("en")) {
                artistName
            } else {
                artistNameArabic
            }
        } else if (artistList != null && artistList!!.isNotEmpty()) {
            // Falls back to the first artist entry, then to searchKeywords when there is no artist
            // list either.
            artistList!![0].artist
        } else {
            searchKeywords
        }

    }

    // Returns an empty list unless both albumPaymentTerms and priceBundles are non-null and
    // non-empty. Only entries flagged isDefault are turned into PaymentTermObject, so non-default
    // bundles never appear in the result.
    override fun getBuyableTerms(): ArrayList<PaymentTermObject> {
        if (albumPaymentTerms != null && albumPaymentTerms!!.isNotEmpty() && priceBundles != null && priceBundles!!.isNotEmpty()) {
            val output = ArrayList<PaymentTermObject>()
            if (priceBundles != null && priceBundles!!.isNotEmpty()) {
                var dd: Double
                var df: DecimalFormat
                var price = ""
                for (i in priceBundles!!.indices) {
                    val currentPriceBundle = priceBundles!![i]

                    // price is reassigned by the when expression for each default bundle, so no
                    // value carries over between iterations.
                    if (currentPriceBundle.isDefault) {
                        // The case is chosen from the promo object's type id. Id 2 formats
                        // discountedPrice, id 1 gives the literal "0", and anything else,
                        // including a null promo, formats the list price.
                        price = when (promo?.promoType?.id) {
                            2 -> {
                                dd = currentPriceBundle.discountedPrice.toDouble()
                                // A string that parses to NaN, such as "NaN", is mapped to "0.0"
                                // instead of being formatted.
                                if (!dd.isNaN()) {
                                    // With Locale.US the decimal separator is always a dot,
                                    // whatever the device locale. The "#.##" pattern keeps at most
                                    // two decimals and drops trailing zeros, so 3.0 gives "3" and
                                    // 4.567 gives "4.57".
                                    df = NumberFormat.getNumberInstance(Locale.US) as DecimalFormat
                                    df.applyPattern("#.##")
                                    try {
                                        String.format(Locale.ENGLISH, df.format(dd))
                                    } catch (nfe: Exception) {
                                        "0.0"
                                    }

                                } else {
                                    "0.0"
                                }
                            }
                            1 -> "0"
                            else -> {
                                dd = currentPriceBundle.price.toDouble()
                                if (!dd.isNaN()) {
                                    df = NumberFormat.getNumberInstance(Locale.US) as DecimalFormat
                                    df.applyPattern("#.##")
                                    try {
                                        String.format(Locale.ENGLISH, df.format(dd))
                                    } catch (nfe: Exception) {
                                        "0.0"
                                    }

                                } else {
                                    "0.0"
                                }
                            }

                        }
                        // The bundle's isDefault value is passed for both of the last two
                        // constructor arguments.
                        output.add(PaymentTermObject((currentPriceBundle.termId), albumId, currentPriceBundle.bundle, price, currentPriceBundle.isDefault, currentPriceBundle.isDefault))
                    }
                }

            } else {
                var price: String
                for (i in albumPaymentTerms!!.indices) {
                    val currentPay = albumPaymentTerms!![i]

                    if (currentPay.isDefault) {

                        // This branch switches on the promoType property rather than on the promo
                        // object's id. Otherwise it uses the same 2, 1 and default mapping,
                        // applied to the payment term's discountedPrice and albumPrice.
                        price = when (promoType) {
                            2 -> {
                                val dd = currentPay.discountedPrice.toDouble()
                                if (!dd.isNaN()) {
                                    val df = NumberFormat.getNumberInstance(Locale.US) as DecimalFormat
                                    df.applyPattern("#.##")
                                    try {
                                        String.format(Locale.ENGLISH, df.format(dd))
                                    } catch (nfe: Exception) {
                                        "0.0"
                                    }

                                } else {
                                    "0.0"
                                }
                            }
                            1 -> "0"
                            else -> {
                                val dd = currentPay.albumPrice.toDouble()
                                if (!dd.isNaN()) {
                                    val df = NumberFormat.getNumberInstance(Locale.US) as DecimalFormat
                                    df.applyPattern("#.##")
                                    try {
                                        String.format(Locale.ENGLISH, df.format(dd))
                                    } catch (nfe: Exception) {
                                        "0.0"
                                    }

                                } else {
                                    "0.0"
                                }
                            }

                        }
                        // The numeric payment term code is turned into a string to serve as the
                        // term id.
                        output.add(PaymentTermObject((currentPay.paymentTerms.paymentTermCode.toString()), albumId, currentPay.paymentTerms.paymentTermDescription, price, currentPay.isDefault, currentPay.isDefault))
                    }
                }

            }
            return output
        } else
            return ArrayList()
    }

    // Returns the name in the current language through albumLang.
    override fun getBuyableTitle(): String {
        return albumLang
    }

    // Returns the stored promoType property, not the id inside promo.
    override fun getPromoTypeFromPromo(): Int {
        return promoType
    }

    // A null flag is reported as false.
    override fun isFromPromotional(): Boolean {
        return isFromPromotional?:false
    }

    // Price of the first default term, or the lowest price seen when no term is default
    val price: String
        get() {
            var cost: String
            // The context is needed only to resolve the localized "free" label.
            val context = ContextProvider.getContext()
            // getBuyableTerms is recomputed on every read of this property.
            val priceBundleBOList: List<PaymentTermObject> = getBuyableTerms()
            // An album marked free, or one with no usable default terms, shows the label instead
            // of a number.
            if (isFree || priceBundleBOList.isEmpty()) {
                cost = context.getString(R.string.free)

            } else {
                // MAX_VALUE acts as a "nothing seen yet" marker, which the no-default case checks
                // below.
                var minPrice = Double.MAX_VALUE
                var price: Double
                var defaultPriceFound = false
                var defaultPrice = -1.0
                try {
                    for (i in priceBundleBOList.indices) {
                        val listPriceBundle: PaymentTermObject = priceBundleBOList[i]
                        price = listPriceBundle.termPrice.toDouble()
                        // A NaN price fails this comparison, so it never becomes the minimum.
                        if (price <= minPrice) {
                            minPrice = price
                        }
                        if (listPriceBundle.isDefault) {
                            defaultPriceFound = true
                            defaultPrice = price
                            // Stopping at the first default means later entries are never read.
                            // For prices [5, 3 (default), 1], the result is 3 and 1 is never seen.
                            break
                        }
                    }

                    if (!defaultPriceFound) {
                        // minPrice can remain MAX_VALUE only when every price parsed as NaN, and
                        // that case gives 0.0.
                        defaultPrice = if (minPrice == Double.MAX_VALUE) {
                            0.0
                        } else {
                            minPrice
                        }
                    }
                    // defaultPrice is NaN when the chosen default entry itself parsed as NaN.
                    cost = if (defaultPrice.isNaN()) {
                        "0.0"
                    } else {
                        val df = NumberFormat.getNumberInstance(Locale.US) as DecimalFormat
                        df.applyPattern("#.##")
                        try {
                            String.format(Locale.ENGLISH, df.format(defaultPrice))
                        } catch (nfe: Exception) {
                            "0.0"
                        }

                    }


                } catch (e: Exception) {
                    // Any exception in the block, such as NumberFormatException from a non-numeric
                    // termPrice, makes the album display as free.
                    cost = context.getString(R.string.free)

                }
            }

            return cost

        }

    override fun isBuyableFree(): Boolean {
        // isFree short-circuits the check. Otherwise price is computed, which rebuilds the terms,
        // and its result is compared as a string with the free label. promoType 1 also counts as
        // free.
        return isFree || price == ContextProvider.getContext().getString(R.string.free)  || promoType == 1
    }

    // The write order here defines the positional layout that the Parcel constructor reads back.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(albumId)
        parcel.writeString(albumDesc)
        parcel.writeString(albumImage)
        parcel.writeString(isActive)
        parcel.writeString(isFeatured)
        parcel.writeString(isPublished)
        parcel.writeString(isRejected)
        parcel.writeString(albumCode)
        parcel.writeInt(if (isFree) 1 else 0)
        parcel.writeString(rejectionReason)
        parcel.writeString(albumCost)
        parcel.writeString(searchKeywords)
        parcel.writeString(creationDate)
        parcel.writeString(updateDate)
        parcel.writeString(createdBy)
        parcel.writeString(updated_by)
        parcel.writeString(cmsAlbumCode)
        // A null list is written as a lone 0. A non-null list is written as 1, then its size, then
        // each element's own records.
        if (albumPaymentTerms == null) parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            parcel.writeInt(albumPaymentTerms!!.size)
            albumPaymentTerms!!.forEach { it.writeToParcel(parcel,flags) }
        }
        if (priceBundles == null) parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            parcel.writeInt(priceBundles!!.size)
            priceBundles!!.forEach { it.writeToParcel(parcel,flags) }
        }
        if (artistList == null) parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            parcel.writeInt(artistList!!.size)
            artistList!!.forEach { it.writeToParcel(parcel,flags) }
        }
        // Nullable ints use the same scheme: 0 for null, or 1 followed by the value.
        if(wishListId == null) parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            parcel.writeInt(wishListId!!)
        }
        if(boughtAlbumId == null) parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            parcel.writeInt(boughtAlbumId!!)
        }
        // Booleans are stored as 1 or 0 ints, and the constructor reads them back with != 0.
        parcel.writeInt(if (isWishListed) 1 else 0)
        parcel.writeInt(if (isPurchased) 1 else 0)
        parcel.writeInt(if (isDefault) 1 else 0)
        parcel.writeString(albumName)
        parcel.writeString(albumNameArabic)
        parcel.writeString(artistName)
        parcel.writeString(artistNameArabic)
        parcel.writeInt(if (isAlbumInfoFetched) 1 else 0)
        parcel.writeString(validityDate)
        parcel.writeInt(if (isInBundle) 1 else 0)
        parcel.writeString(imageUrl)
        if(numberOfDownloads == null) parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            parcel.writeInt(numberOfDownloads!!)
        }
        // promoType is non-null, so it is written without a presence flag.
        parcel.writeInt(promoType)
        // A non-null promo is written as a flag followed by PromoBO's own records.
        if(promo == null) parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            promo!!.writeToParcel(parcel, flags)
        }
        // Keeps all three states of the nullable Boolean: 0 for null, or 1 followed by 1 for true
        // or 0 for false.
        if(isFromPromotional == null) parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            parcel.writeInt(if(isFromPromotional == true) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0
    }

    // Naming the companion object CREATOR exposes it as the static CREATOR field that Android
    // looks up when unparcelling this class.
    companion object CREATOR : Parcelable.Creator<AlbumDetailsBO> {
        override fun createFromParcel(parcel: Parcel): AlbumDetailsBO {
            return AlbumDetailsBO(parcel)
        }

        override fun newArray(size: Int): Array<AlbumDetailsBO?> {
            // Returns an array of nulls of the requested size, which the Parcelable framework
            // fills in.
            return arrayOfNulls(size)
        }
    }
}
