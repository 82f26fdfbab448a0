/*
 * Holds one catalog entry (artist, album and tone fields, price bundles, artist list, wish-list
 * and purchase flags) and derives two display strings from it: an artist name picked by the
 * current language and a price label picked from the bundles. It also writes itself to an Android
 * Parcel and is rebuilt by the nested Creator, so writeToParcel and createFromParcel must visit
 * the fields in one fixed order. The two lists go out as a count followed by each element's own
 * writeToParcel and come back through that element type's CREATOR. The companion's CREATOR exposes
 * the Creator to Parcel.
 */
package ps.ooredoo.danden.models

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import locale.LocaleHelper
import ps.ooredoo.danden.App
import ps.ooredoo.danden.R

class ListBO(
    var artistId: String = "",
    var artistName: String = "",
    var artistNameArabic: String = "",
    var imageUrl: String = "",
    var albumId: String = "",
    var albumImage: String = "",
    var albumName: String = "",
    var toneId: String = "",
    var toneCode: String = "",
    var toneImage: String = "",
    var toneName: String = "",
    var ringToneUrl: String? = "",
    var priceBundles: ArrayList<PriceBundleBO> = ArrayList(),
    var artistList: ArrayList<ArtistListBO> = ArrayList(),
    var wishListId: String? = null,
    var isWishListed: Boolean = false,
    var isPurchased: Boolean = false,
    var isFree: Boolean = false
) : Parcelable {
    /**
     * Only the exact language code "en" picks the English name; every other language gets
     * artistNameArabic, even when it is empty.
     */
    val artist: String
        get() = if (LocaleHelper.currentLanguage() == "en") artistName else artistNameArabic
    /**
     * A free item or an empty bundle list yields the localized free label. Otherwise the first
     * default bundle wins, else the lowest price: with prices 3, 1.5 (default), 0.5 the result
     * comes from 1.5, because the loop returns before it sees 0.5.
     */
    val price: String
        get() {
            val context: Context = App.instance
            try {
                if (!isFree) {
                    if (priceBundles.isNotEmpty()) {
                        var price = Double.MAX_VALUE
                        for (bundleBO in priceBundles) {
                            // If this throws, the catch below drops every bundle already scanned,
                            // and the label becomes free.
                            val coin = bundleBO.price.toDouble()
                            val result = coin
                            if (coin <= price) {
                                price = coin
                            }
                            if (bundleBO.isDefault) {
                                return formatTo2DecimalPlaces(result)
                            }
                        }
                        // The price stays at MAX_VALUE only when no parsed price compares <= it,
                        // as with NaN, and then 0.0 is formatted.
                        return formatTo2DecimalPlaces(if (price == Double.MAX_VALUE) 0.0 else price)
                    }
                }
                return context.getString(R.string.free)
            } catch (e: Exception) {
                // An unparsable price falls back to the free label
            }
            return context.getString(R.string.free)
        }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(artistId)
        dest.writeString(artistName)
        dest.writeString(artistNameArabic)
        dest.writeString(imageUrl)
        dest.writeString(albumId)
        dest.writeString(albumImage)
        dest.writeString(albumName)
        dest.writeString(toneId)
        dest.writeString(toneCode)
        dest.writeString(toneImage)
        dest.writeString(toneName)
        dest.writeString(ringToneUrl)
        // The count goes before the elements so that the reader knows how many bundles to read
        // back.
        dest.writeInt(priceBundles.size)
        for (b in priceBundles) {
            b.writeToParcel(dest, flags)
        }
        dest.writeInt(artistList.size)
        for (b in artistList) {
            b.writeToParcel(dest, flags)
        }
        dest.writeString(wishListId)
        // Booleans go out as 1 or 0; the reader treats any nonzero int as true.
        dest.writeInt(if (isWishListed) 1 else 0)
        dest.writeInt(if (isPurchased) 1 else 0)
        dest.writeInt(if (isFree) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ListBO> {
        override fun createFromParcel(parcel: Parcel): ListBO {
            // The non-null string fields are read back with !!, so a null in the parcel here
            // throws; ringToneUrl and wishListId stay nullable.
            val artistId = parcel.readString()!!
            val artistName = parcel.readString()!!
            val artistNameArabic = parcel.readString()!!
            val imageUrl = parcel.readString()!!
            val albumId = parcel.readString()!!
            val albumImage = parcel.readString()!!
            val albumName = parcel.readString()!!
            val toneId = parcel.readString()!!
            val toneCode = parcel.readString()!!
            val toneImage = parcel.readString()!!
            val toneName = parcel.readString()!!
            val ringToneUrl = parcel.readString()
            val priceBundleCount = parcel.readInt()
            val priceBundles = ArrayList<PriceBundleBO>(priceBundleCount)
            for (index in 0 until priceBundleCount) {
                priceBundles.add(PriceBundleBO.CREATOR.createFromParcel(parcel))
            }
            val artistCount = parcel.readInt()
            val artistList = ArrayList<ArtistListBO>(artistCount)
            for (index in 0 until artistCount) {
                artistList.add(ArtistListBO.CREATOR.createFromParcel(parcel))
            }
            val wishListId = parcel.readString()
            val isWishListed = parcel.readInt() != 0
            val isPurchased = parcel.readInt() != 0
            val isFree = parcel.readInt() != 0
            return ListBO(
                artistId, artistName, artistNameArabic, imageUrl, albumId, albumImage, albumName, toneId,
                toneCode, toneImage, toneName, ringToneUrl, priceBundles, artistList, wishListId,
                isWishListed, isPurchased, isFree
            )
        }

        override fun newArray(size: Int): Array<ListBO?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ListBO> = Creator()
    }
}
