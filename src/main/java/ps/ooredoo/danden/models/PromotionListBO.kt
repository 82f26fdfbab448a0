/*
 * Parcelable promotion rule holding English and Arabic texts side by side, plus a discount
 * percentage, image URL and prize; every field has a default, so a no-argument instance is all
 * zeros and empty strings.
 */
package ps.ooredoo.danden.models

import android.os.Parcelable
import locale.LocaleHelper
import kotlinx.parcelize.Parcelize

@Parcelize
data class PromotionListBO(
        var id: Int = 0,var promoRuleName: String = "",
        var promoRuleNameArabic: String = "",var promoRuleDescription: String = "",
        var promoRuleDescriptionArabic:String = "",
        var discountPercentage: Int = 0,
        var promoRuleImageUrl:String = "",
        var prize:String=""
):Parcelable{

    /**
     * Picks English only when LocaleHelper reports exactly "en"; any other language code gets the
     * Arabic field, as does the description helper below.
     */
    fun promoRuleNameLocale() = if(LocaleHelper.getLanguage() == "en") promoRuleName else promoRuleNameArabic

    fun promotionRuleDescriptionLocale ()= if(LocaleHelper.getLanguage() == "en") promoRuleDescription else promoRuleDescriptionArabic
}
