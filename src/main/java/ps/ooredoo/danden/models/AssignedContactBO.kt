/*
 * Carries one number's tone assignment: tone names, schedule days, time and date bounds, and
 * linked ids.
 */
package ps.ooredoo.danden.models

/**
 * Every parameter is defaulted, so AssignedContactBO() needs no arguments.
 */
data class AssignedContactBO(
    val msisdn: String = "",
    val toneName: String = "",
    val toneNameArabic: String = "",
    val days: List<DayBO>? = null,
    val startTime: String = "",
    val endTime: String = "",
    var subscriberToneId: Int = 0,
    val startDate: String = "",
    val endDate: String = "",
    var scheduleId: Int? = null,
    var subscriberCustomRbtId: Int? = null,
    var imageUrl: String? = "",
    var toneId: String = "",
)
