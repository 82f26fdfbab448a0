package models

import android.net.Uri
import ps.ooredoo.danden.utils.scopedStorage.FileType

/**
 * One MediaStore row as MediaStoreUtils reads it; path is the DATA column (the file's path), which
 * may be null.
 */
data class MediaStoreItem(
    val uri: Uri,
    val displayName: String,
    val size: Long,
    val mediaType: FileType,
    val mimeType: String,
    val path: String?,
)
