/*
 * Holds one plan's id, name, billing type, fee, active and subscribed flags and nested payment
 * terms and service, and moves them through an Android Parcel. writeToParcel emits fields in
 * constructor order, and Creator reads them back as constructor arguments, which Kotlin evaluates
 * left to right, so both orders must match. Each nested object gets a 1 or 0 presence int before
 * its own data.
 */
package ps.ooredoo.danden.models

import android.os.Parcel
import android.os.Parcelable

/**
 * Entity class for any "PlanBO" object required by app modules.
 */
data class PlanBO(var id: Int = 0,
                  var name: String = "",
                  var billingTypeId: Int = 0,
                  var subscriptionFees: Double = 0.0,
                  var isActive: Boolean = false,
                  var paymentTerms: PaymentTermsBO? = PaymentTermsBO(),
                  var service: ServiceBO? = ServiceBO(),
                  var isSubscribed: Boolean = false) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeInt(billingTypeId)
        parcel.writeDouble(subscriptionFees)
        parcel.writeInt(if (isActive) 1 else 0)
        // Copying the property to a local lets the null check smart-cast it, since Kotlin will not
        // smart-cast a mutable var property.
        val paymentTerms = this.paymentTerms
        if (paymentTerms == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            paymentTerms.writeToParcel(parcel, flags)
        }
        val service = this.service
        if (service == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            service.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (isSubscribed) 1 else 0)

    }

    class Creator : Parcelable.Creator<PlanBO> {
        override fun createFromParcel(parcel: Parcel): PlanBO {
            return PlanBO(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readDouble(),
                    parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else PaymentTermsBO.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else ServiceBO.CREATOR.createFromParcel(parcel),
                    parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<PlanBO?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlanBO> = Creator()
    }
}
