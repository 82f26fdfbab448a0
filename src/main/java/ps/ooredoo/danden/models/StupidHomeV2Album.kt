/*
 * Groups an album, its artist list and a promo, any of which may be null, and flattens them into a
 * Parcel. Each part is written behind a presence flag by delegating to that part's own
 * writeToParcel, and the Creator reads the parts back by calling the matching CREATOR for each
 * one. The writer and reader must keep the album, artists, promo order in step.
 */
package ps.ooredoo.danden.models

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

@SuppressLint("ParcelCreator")
data class StupidHomeV2Album constructor(
    var album: AlbumDetailsBO?,
    var artists: ArrayList<ArtistListBO>?,
    var promo: PromoBO?
) : Parcelable {

    override fun describeContents() = 0

    // Each nullable value is preceded by a 0/1 flag telling whether it is present.
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        // The receiver inside with(out) is the Parcel, so the property needs
        // this@StupidHomeV2Album. Copying it into a local lets the mutable property be smart-cast
        // after the null check.
        val album = this@StupidHomeV2Album.album
        if (album != null) {
            writeInt(1)
            album.writeToParcel(this, flags)
        } else {
            writeInt(0)
        }
        val artists = this@StupidHomeV2Album.artists
        if (artists != null) {
            writeInt(1)
            // The count follows the flag so the reader knows how many artist entries to consume.
            writeInt(artists.size)
            artists.forEach { it.writeToParcel(this, flags) }
        } else {
            writeInt(0)
        }
        val promo = this@StupidHomeV2Album.promo
        if (promo != null) {
            writeInt(1)
            promo.writeToParcel(this, flags)
        } else {
            writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<StupidHomeV2Album> {
        override fun createFromParcel(parcel: Parcel): StupidHomeV2Album {
            // Any nonzero flag means present. For example, no album, one artist and no promo is
            // written as 0, 1, 1, the artist's fields, and then 0, and it is read back the same
            // way.
            val album = parcel.readInt().takeIf { it != 0 }?.let { AlbumDetailsBO.CREATOR.createFromParcel(parcel) }
            val artists = parcel.readInt().takeIf { it != 0 }?.let {
                val size = parcel.readInt()
                // The list is presized to the stored count, and exactly that many artists are
                // read.
                ArrayList<ArtistListBO>(size).apply { repeat(size) { add(ArtistListBO.CREATOR.createFromParcel(parcel)) } }
            }
            val promo = parcel.readInt().takeIf { it != 0 }?.let { PromoBO.CREATOR.createFromParcel(parcel) }
            return StupidHomeV2Album(album, artists, promo)
        }

        override fun newArray(size: Int): Array<StupidHomeV2Album?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StupidHomeV2Album> = Creator()
    }
}
