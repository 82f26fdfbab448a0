/*
 * Holds one tone record as an immutable data class, whose generated equals, hashCode and copy
 * cover all of its fields.
 */
package ps.ooredoo.danden.models

/**
 * Fields typed Any accept a value of any type, so readers must cast them, and no field has a
 * default, so every one must be supplied.
 */
data class Tone(
    val albumId: Any,
    val artist: Artist,
    val artistName: String,
    val artistNameArabic: Any,
    val chargingCode: String,
    val cmsToneCode: String,
    val description: String,
    val descriptionArabic: String,
    val duration: Int,
    val groupId: String,
    val imageUrl: String,
    val isFree: Boolean,
    val isPurchased: Any,
    val isVideoDefault: Any,
    val isWishListed: Boolean,
    val numberDownload: Int,
    val paymentPrice: List<TonePaymentPrice>,
    val playlistToneId: Any,
    val previewCount: Int,
    val priority: Int,
    val ringToneUrl: String,
    val subCategoryId: Int,
    val subscriberToneId: Int,
    val toneCode: String,
    val toneCost: Double,
    val toneId: Int,
    val wishListId: Int
)
