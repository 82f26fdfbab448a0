/*
 * Carries one data bundle's text fields plus its list of payment terms, and moves it between
 * Android components as a Parcelable. writeToParcel writes the thirteen strings, then the term
 * count, then each term. The Parcel constructor, reached through CREATOR, reads them back in that
 * same order, so both sides must change together.
 */
package ps.ooredoo.danden.models

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class DataBundleBO(var bundleId: String="",
                        var bundleTitle: String="",
                        var bundleDesc: String="",
                        var isActive: String="",
                        var isPublished: String="",
                        var startDate: String="",
                        var endDate: String="",
                        var iconUrl: String="",
                        var creationDate: String="",
                        var updateDate: String="",
                        var createdBy: String="",
                        var updatedBy: String="",
                        var bundleTones: String="",
                        var bundlePaymentTerms:ArrayList<BundlePaymentTermsBO> = ArrayList()): Parcelable
{
    // Each readString is forced non-null with !!, so a parcel with a null in any of these slots
    // throws here; writeToParcel never writes null because every property is a non-null String.
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        // payment terms: a count followed by each entry
        parcel.readInt().let { size ->
            ArrayList<BundlePaymentTermsBO>(size).apply {
                // Terms are decoded one after another from the same parcel position, so an entry
                // that reads fewer or more bytes than it wrote shifts every later read.
                repeat(size) { add(BundlePaymentTermsBO.CREATOR.createFromParcel(parcel)) }
            }
        })

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bundleId)
        parcel.writeString(bundleTitle)
        parcel.writeString(bundleDesc)
        parcel.writeString(isActive)
        parcel.writeString(isPublished)
        parcel.writeString(startDate)
        parcel.writeString(endDate)
        parcel.writeString(iconUrl)
        parcel.writeString(creationDate)
        parcel.writeString(updateDate)
        parcel.writeString(createdBy)
        parcel.writeString(updatedBy)
        parcel.writeString(bundleTones)
        parcel.writeInt(bundlePaymentTerms.size)
        for (term in bundlePaymentTerms) {
            term.writeToParcel(parcel, flags)
        }
    }


    // No file descriptors are written, so the flags mask is zero.
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DataBundleBO> {
        override fun createFromParcel(parcel: Parcel): DataBundleBO {
            return DataBundleBO(parcel)
        }

        override fun newArray(size: Int): Array<DataBundleBO?> {
            return arrayOfNulls(size)
        }
    }
}
