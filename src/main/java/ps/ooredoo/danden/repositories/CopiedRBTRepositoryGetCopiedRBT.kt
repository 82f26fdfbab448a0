/*
 * Takes no request and returns whatever apiService.getCopiedTones yields, while suspending.
 */
package ps.ooredoo.danden.repositories

suspend fun CopiedRBTRepository.getCopiedRBT() =
    apiService.getCopiedTones()
