/*
 * Takes no arguments and returns apiService.getAllTunes's result without change.
 */
package ps.ooredoo.danden.repositories

suspend fun getAllTunes() = apiService.getAllTunes()
