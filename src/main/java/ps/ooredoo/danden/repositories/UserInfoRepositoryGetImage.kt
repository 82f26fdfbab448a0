/*
 * Suspends while calling getProfilePicture on UserInfoRepository's apiService and returns its
 * result.
 */
package ps.ooredoo.danden.repositories

suspend fun userInfoGetImage() = UserInfoRepository.apiService.getProfilePicture()
