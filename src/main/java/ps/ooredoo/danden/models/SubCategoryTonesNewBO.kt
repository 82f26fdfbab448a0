/*
 * Parcelable list of tones with count and total. writeToParcel emits count, total and the list
 * size, then each tone's own fields. The Parcel constructor reads them back in that order through
 * readTones.
 */
package ps.ooredoo.danden.models

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class SubCategoryTonesNewBO(
    var count: Int = 0,
    var total: Int = 0,
    var categoryTones: ArrayList<ToneBO> = arrayListOf()
): Parcelable {
    /**
     * readTones must run third, after both ints, because it consumes the size written right after
     * total.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        readTones(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(count)
        parcel.writeInt(total)
        // Size followed by each tone, without per-item null markers
        parcel.writeInt(categoryTones.size)
        for (bo in categoryTones) {
            bo.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubCategoryTonesNewBO> {
        override fun createFromParcel(parcel: Parcel): SubCategoryTonesNewBO {
            return SubCategoryTonesNewBO(parcel)
        }

        override fun newArray(size: Int): Array<SubCategoryTonesNewBO?> {
            return arrayOfNulls(size)
        }

        /**
         * Reads the size, then builds that many tones in turn through ToneBO's creator. For
         * example, size 2 reads two tones from the current position, and size 0 gives an empty
         * list.
         */
        private fun readTones(parcel: Parcel): ArrayList<ToneBO> {
            val size = parcel.readInt()
            val list = ArrayList<ToneBO>(size)
            var i = 0
            while (i != size) {
                list.add(ToneBO.CREATOR.createFromParcel(parcel))
                i++
            }
            return list
        }
    }


}
