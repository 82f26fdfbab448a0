/*
 * Holds one nullable image string; unlike the neighbouring models, it is not Parcelable.
 */
package ps.ooredoo.danden.models

data class ImageBO(
        var base64Image: String?
)
