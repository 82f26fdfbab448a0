/*
 * Suspends while calling logout on UserInfoRepository's apiService and returns its result.
 */
package ps.ooredoo.danden.repositories

suspend fun userInfoLogoutUser() = UserInfoRepository.apiService.logout()
