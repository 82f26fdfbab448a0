/*
 * Suspends while calling deleteAccount on UserInfoRepository's apiService and returns its result.
 */
package ps.ooredoo.danden.repositories

suspend fun userInfoDeleteAccount() = UserInfoRepository.apiService.deleteAccount()
