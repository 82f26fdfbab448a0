/*
 * Holds one assigned tone with its schedule days, dates and times, its target group or number, and
 * display details, and picks the tone name by app language.
 */
package ps.ooredoo.danden.models

import locale.LocaleHelper

/**
 * Only scheduleId and subscriberCustomRbtId default to null; the other fields default to empty
 * values, zero or an empty list.
 */
data class AllAssignedCombinedBO(
    var days: List<DayBO>? = ArrayList(),
    var groupName: String = "",
    var scheduleId: Int? = null,
    var startTime: String? ="",
    var endTime: String? ="",
    var startDate: String? ="",
    var subscriberToneId: Int? = 0,
    var endDate: String? ="",
    var toneName: String? = "",
    var toneNameArabic: String? = "",
    var msisdn: String = "",
    var groupId: Int = 0,
    var subscriberCustomRbtId: Int? = null,
    var contactNameFromPhone: String? = "",
    var imageUrl: String? = "",
    var toneId: String = ""
) {
    // English name when the app language is "en", otherwise the Arabic one
    val toneNameDescription: String?
        get() = if (LocaleHelper.getLanguage() == "en") toneName else toneNameArabic
}
