package ps.ooredoo.danden.utils.scopedStorage

import android.provider.MediaStore.Files.FileColumns

/**
 * The MediaStore files table's MEDIA_TYPE values, which MediaStoreUtils maps a row's media type by.
 */
enum class FileType(val value: Int) {
    NONE(FileColumns.MEDIA_TYPE_NONE),
    IMAGE(FileColumns.MEDIA_TYPE_IMAGE),
    AUDIO(FileColumns.MEDIA_TYPE_AUDIO),
    VIDEO(FileColumns.MEDIA_TYPE_VIDEO),
    PLAYLIST(FileColumns.MEDIA_TYPE_PLAYLIST),
    SUBTITLE(FileColumns.MEDIA_TYPE_SUBTITLE),
    DOCUMENT(FileColumns.MEDIA_TYPE_DOCUMENT),
}
