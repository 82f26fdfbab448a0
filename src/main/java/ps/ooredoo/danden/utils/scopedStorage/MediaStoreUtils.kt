/*
 * Resolves a content Uri to its MediaStore row and returns the path of the MediaStoreItem built
 * from that row. getPathFromURI does all the work on the IO dispatcher. It reads a row id from the
 * Uri, builds a Files content Uri on the Uri's volume, and queries six columns. It then wraps the
 * first row in a MediaStoreItem and returns that item's path. A missing id, a null cursor or an
 * empty cursor each end in an exception, never in a null result.
 */
package ps.ooredoo.danden.utils.scopedStorage

import android.content.Context
import android.net.Uri
import android.os.Build.VERSION
import android.os.Build.VERSION_CODES
import android.provider.BaseColumns._ID
import android.provider.MediaStore
import android.provider.MediaStore.Files.FileColumns.MEDIA_TYPE
import android.provider.MediaStore.MediaColumns.DATA
import android.provider.MediaStore.MediaColumns.DISPLAY_NAME
import android.provider.MediaStore.MediaColumns.MIME_TYPE
import android.provider.MediaStore.MediaColumns.SIZE
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import models.MediaStoreItem

object MediaStoreUtils {

    suspend fun getPathFromURI(context: Context, uri: Uri): String? {
        val d = withContext(Dispatchers.IO) {
            // The last path segment holds the row id of the file in the MediaStore
            val docId: String? = uri.lastPathSegment
            // A last segment that is not a plain number makes toLong throw NumberFormatException
            // rather than yield null.
            val mediaUri = docId?.let {
                if (VERSION.SDK_INT >= VERSION_CODES.Q) {
                    MediaStore.Files.getContentUri(MediaStore.getVolumeName(uri), it.toLong())
                } else {
                    MediaStore.Files.getContentUri(uri.pathSegments[0], it.toLong())
                }
            }
            val projection = arrayOf(
                _ID,
                DISPLAY_NAME,
                SIZE,
                MEDIA_TYPE,
                MIME_TYPE,
                DATA,
            )
            mediaUri?.run {
                context.contentResolver.query(mediaUri, projection, null, null, null)
                    ?.use { cursor ->
                        if (cursor.moveToFirst()) {
                            cursor.getColumnIndexOrThrow(_ID)
                            val displayNameColumn = cursor.getColumnIndexOrThrow(DISPLAY_NAME)
                            val sizeColumn = cursor.getColumnIndexOrThrow(SIZE)
                            val mediaTypeColumn = cursor.getColumnIndexOrThrow(MEDIA_TYPE)
                            val mimeTypeColumn = cursor.getColumnIndexOrThrow(MIME_TYPE)
                            val dataColumn = cursor.getColumnIndexOrThrow(DATA)

                            // Display name and MIME type are assigned to non-null Strings, so a
                            // null in either column throws. Only DATA may be null.
                            val displayName: String = cursor.getString(displayNameColumn)
                            val size: Long = cursor.getLong(sizeColumn)
                            // The stored integer must equal some FileType value. Otherwise
                            // IllegalArgumentException is thrown.
                            val mediaType: FileType =
                                FileType.values().find { it.value == cursor.getInt(mediaTypeColumn) }
                                    ?: throw IllegalArgumentException("Unknown MediaStoreType value")
                            val mimeType: String = cursor.getString(mimeTypeColumn)
                            val data: String? = cursor.getString(dataColumn)

                            // The labelled return makes this item the value of the withContext
                            // block, so d is a MediaStoreItem.
                            return@withContext MediaStoreItem(
                                mediaUri,
                                displayName,
                                size,
                                mediaType,
                                mimeType,
                                data,
                            )
                        } else {
                            throw Exception("Uri $uri could not be found")
                        }
                    }
            } ?: throw Exception("Uri $uri could not be found")
        }

        return d.path
    }

}
