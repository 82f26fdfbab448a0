/*
 * Takes no arguments and returns apiService.getToneList's result without change.
 */
package ps.ooredoo.danden.repositories

suspend fun getListAllTunes() = apiService.getToneList()
