/*
 * Pairs a tone record with a caller record by ids, for a subscriber's schedule.
 */
package ps.ooredoo.danden.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code from these constructor properties.
 */
@Parcelize
data class AssignedContactsBO(
    var id: String = "",
    var subscriberId: String = "",
    var subscriberScheduleId: String = "",
    var rbtId: String = "",
    var callerId: String = "",
    var callerGroupId: String? = "",
    var groupInfo: String? = "",
    var rbt: RbtBO = RbtBO(),
    var caller: CallerBO = CallerBO(),
) : Parcelable
