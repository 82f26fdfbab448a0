/*
 * Groups the suspend calls for a user's own tunes, playlist and assignments in one shared object.
 * Most methods pass their JSON body or id straight to a single ToneApi call. postVideo first
 * builds a multipart part from a file path. The last two methods only forward to other methods
 * here.
 */
package ps.ooredoo.danden.repositories

import com.google.gson.JsonObject
import app.http.ContextProvider
import app.network.ToneApi
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Every call goes through safeApiCall, so it returns an ApiResponse and never throws. The bodies
 * come from the MyTunesRepository pieces beside this file (left out of the build).
 */
object MyTunesRepository : BaseRepository() {

    /**
     * Read from ContextProvider once, when the object is first initialised, and shared by every
     * call from then on.
     */
    private val apiService: ToneApi = ContextProvider.getApiService()

    /**
     * The path and description are used only to build the upload part; neither is checked for
     * being empty or existing here.
     */
    suspend fun postVideo(
        path: String,
        description: String
    ) = safeApiCall {

        val file = File(path)

        val fileReqBody = RequestBody.create(MediaType.parse("video/*"), file)

        // Falls back to the file name when no description is given
        val part: MultipartBody.Part =
            if (description.isNotEmpty()) MultipartBody.Part.createFormData("video", description, fileReqBody)
            else MultipartBody.Part.createFormData("video", file.name, fileReqBody)

        // The upload carries only this one part under the field "video", for example a description
        // "clip" gives the part file name "clip".
        apiService.uploadVideo(part)
    }

    suspend fun getPlayList() = safeApiCall { apiService.getPlaylists() }

    suspend fun getToneInfo(body: JsonObject) = safeApiCall { apiService.getToneInfo(body) }

    suspend fun getAlbumInfo(body: JsonObject) = safeApiCall { apiService.getAlbumInfo(body) }

    suspend fun increment(body: JsonObject) = safeApiCall { apiService.incrementToneMeta(body) }

    suspend fun setPlayListOrder(body: JsonObject) = safeApiCall { apiService.setPlaylistSequential(body) }

    suspend fun setPlayListOrderByIds(body: JsonObject) = safeApiCall { apiService.reorderPlaylist(body) }

    suspend fun removeFromPlaylist(body: JsonObject) = safeApiCall { apiService.removeToneFromPlaylist(body) }

    /**
     * The body goes to setDefaultRbt, so the new setting is whatever the body carries, not
     * necessarily a removal.
     */
    suspend fun removePlaylistFromDefault(body: JsonObject) = safeApiCall { apiService.setDefaultRbt(body) }

    suspend fun addTunesToPlaylist(body: JsonObject) = safeApiCall { apiService.addToPlaylist(body) }

    suspend fun addAlbumToPlaylist(body: JsonObject) = safeApiCall { apiService.addAlbumToPlaylist(body) }

    /**
     * The second argument is always the fixed "7", as in SearchRepository's calls.
     */
    suspend fun getToneById(toneId: String) = safeApiCall { apiService.getToneById(toneId, "7") }

    suspend fun deleteTone(toneId: String) = safeApiCall { apiService.deleteVideo(toneId) }

    suspend fun getListAllTunes() = safeApiCall { apiService.getToneList() }

    suspend fun getAllTunes() = safeApiCall { apiService.getAllTunes() }

    suspend fun getAllAssigned() = safeApiCall { apiService.getAllAssignedContacts() }

    suspend fun setListAsShuffledTunes(playlistId: String) = safeApiCall { apiService.enableAllTones(playlistId) }

    suspend fun setPlaylistAsDefault() = safeApiCall { apiService.setDefaultPlaylist() }

    /**
     * isScheduled is sent beside the body, not inside it.
     */
    suspend fun assignAndSchedule(body: JsonObject, isScheduled: Boolean) = safeApiCall { apiService.assignSchedule(body, isScheduled) }

    /**
     * Forwards the body unchanged to apiService.addPlaylistBulk; nothing is checked here.
     */
    suspend fun addToPlaylistBulk(body: JsonObject) = safeApiCall { apiService.addPlaylistBulk(body) }

    // Other names under which callers reach deleteTone and addTunesToPlaylist.
    suspend fun deleteTune(toneId: String) = deleteTone(toneId)

    suspend fun addTuneToPlayList(body: JsonObject) = addTunesToPlaylist(body)
}
