package ps.ooredoo.danden.repositories

import app.http.t_2
import app.http.y_2
import java.io.File
import upload.UploadUtils

suspend fun postVideo(
    path: String,
    description: String
): ToneActionResponse? {

    val file = File(path)

    val fileReqBody = y_2(UploadUtils.toMediaType("video/*"), file, 0)

    // Falls back to the file name when no description is given
    val part: t_2 =
        if (description.isNotEmpty()) UploadUtils.createPart(description, fileReqBody)
        else UploadUtils.createPart(file.name, fileReqBody)

    // Callers must handle a null response.
    return apiService.uploadVideo(part = part)
}
