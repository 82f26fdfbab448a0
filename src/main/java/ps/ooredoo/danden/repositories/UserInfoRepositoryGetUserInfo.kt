/*
 * Suspends while calling getUserInfo on UserInfoRepository's apiService and returns its result.
 */
package ps.ooredoo.danden.repositories

suspend fun userInfoGetUserInfo() = UserInfoRepository.apiService.getUserInfo()
