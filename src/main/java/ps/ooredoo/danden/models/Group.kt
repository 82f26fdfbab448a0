/*
 * Describes one schedule group with its days, time window, date range, tone and contact count;
 * unlike the gift models, it is not parcelable.
 */
package ps.ooredoo.danden.models

/**
 * Every parameter has a default, so Group() builds an empty instance; null in days, scheduleId or
 * subscriberCustomRbtId marks a missing value, apart from zero.
 */
data class Group(val days: List<DayBO>? = null,
                 val groupName: String = "",
                 var scheduleId: Int? = null,
                 val startTime: String = "",
                 val endTime: String = "",
                 val startDate: String = "",
                 val endDate: String = "",
                 val subscriberToneId: Int = 0,
                 val toneName: String = "",
                 val toneNameArabic: String = "",
                 val groupId: Int = 0,
                 var subscriberCustomRbtId: Int? = null,
                 var imageUrl: String? = "",
                 var numberOfContacts: Int = 0,
                 var toneId: String = "")
