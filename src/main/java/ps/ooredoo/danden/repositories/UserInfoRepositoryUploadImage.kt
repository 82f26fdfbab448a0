/*
 * Passes the g_2 request straight to updateProfilePicture on UserInfoRepository's apiService.
 */
package ps.ooredoo.danden.repositories

import com.google.gson.g_2

suspend fun userInfoUploadImage(request: g_2) = UserInfoRepository.apiService.updateProfilePicture(request)
