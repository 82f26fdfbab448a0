/*
 * Parcelable album summary that carries price bundles, artists, and wish-list and purchase flags,
 * and derives a price label from its bundles. writeToParcel and the Parcel constructor must keep
 * the same order: three strings, the wish-list id, each nested list as a count followed by its
 * items, and then the two flags. getPrice resolves its localized text through the context obtained
 * from ContextProvider.
 */
package ps.ooredoo.danden.models

import android.os.Parcel
import android.os.Parcelable
import app.http.ContextProvider
import ps.ooredoo.danden.App
import ps.ooredoo.danden.R

data class FeaturedAlbumBO(
    var albumId: String? = null,
    var albumImage: String = "",
    var albumName: String = "",
    var wishListId: Int = 0,
    var priceBundles: ArrayList<PriceBundleBO> = ArrayList(),
    var artistList: ArrayList<ArtistListBO> = ArrayList(),
    var isWishListed: Boolean = false,
    var isPurchased: Boolean = false,
) : Parcelable {
    /**
     * albumId is read without an assertion, so it may come back null. The image and name strings
     * throw if they are null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        ArrayList<PriceBundleBO>().apply {
            val count = parcel.readInt()
            repeat(count) {
                add(PriceBundleBO.CREATOR.createFromParcel(parcel))
            }
        },
        ArrayList<ArtistListBO>().apply {
            val count = parcel.readInt()
            repeat(count) {
                add(ArtistListBO.CREATOR.createFromParcel(parcel))
            }
        },
        (parcel.readInt() != 0),
        (parcel.readInt() != 0)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(albumId)
        parcel.writeString(albumImage)
        parcel.writeString(albumName)
        parcel.writeInt(wishListId)
        // The size is written before the items so that the constructor's repeat(count) consumes
        // exactly this many nested records.
        parcel.writeInt(priceBundles.size)
        priceBundles.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(artistList.size)
        artistList.forEach {
            it.writeToParcel(parcel, flags)
        }
        // Flags are stored as 1 or 0. The reader treats any non-zero int as true.
        parcel.writeInt(if (this.isWishListed == true) 1 else 0)
        parcel.writeInt(if (this.isPurchased == true) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    // The default bundle's price wins; otherwise the lowest price is shown. Zero means free.
    fun getPrice(): String {
        val app = App.instance
        val context = ContextProvider.getContext()

        // A null or 0.0 price shows as free. Any other price is truncated to an int before
        // formatting, so 12.75 is shown as 12.
        fun priceText(price: Double?): String {
            val priceContext = ContextProvider.getContext()
            return if (price == null || price == 0.0)
                priceContext.getString(R.string.free)
            else
                priceContext.getString(R.string.price_value, price.toInt().toString())
        }

        try {
            // An empty bundle list returns the free text before the scan starts.
            if (priceBundles.isNullOrEmpty()) {
                return context.getString(R.string.free)
            }

            // The MAX_VALUE sentinel marks that no price has been recorded yet.
            var minPrice = Double.MAX_VALUE

            priceBundles.forEach {
                val price = it.price.toDouble()
                if (price <= minPrice)
                    minPrice = price
                // The first default bundle ends the scan. With prices 5 then 3 (default), the
                // label is 3. With 5 then 3 and no default, the loop finishes and the minimum, 3,
                // is used.
                if (it.isDefault)
                    return priceText(price)
            }
            // A minimum still at the sentinel is mapped to 0.0, which priceText shows as free.
            return priceText(if (minPrice == Double.MAX_VALUE) 0.0 else minPrice)
        } catch (e: Exception) {
            // Any exception thrown while reading or converting prices falls back to the free text.
            return context.getString(R.string.free)
        }
    }
    companion object CREATOR : Parcelable.Creator<FeaturedAlbumBO> {
        override fun createFromParcel(parcel: Parcel): FeaturedAlbumBO {
            return FeaturedAlbumBO(parcel)
        }

        override fun newArray(size: Int): Array<FeaturedAlbumBO?> {
            return arrayOfNulls(size)
        }
    }

}
