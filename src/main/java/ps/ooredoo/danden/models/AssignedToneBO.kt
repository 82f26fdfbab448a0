/*
 * Holds one assigned tone's ids, names, image, validity, schedule times, dates and days.
 */
package ps.ooredoo.danden.models

/**
 * Only validTill lacks a default, so every caller must supply it.
 */
data class AssignedToneBO(
    var toneId: Int = 0,
    var toneName: String = "",
    var toneNameArabic: String = "",
    var validTill: String,
    var imageUrl: String? = "",
    var startTime: String = "",
    var endTime: String = "",
    var startDate: String = "",
    var subscriberToneId: Int = 0,
    var endDate: String = "",
    var days: ArrayList<DayBO> = ArrayList(),
    var scheduleId: Int = 0,
    var subscriberCustomRbtId: Int = 0

)
