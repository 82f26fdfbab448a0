/*
 * Takes no arguments and returns apiService.getAllAssignedContacts's result directly.
 */
package ps.ooredoo.danden.repositories

suspend fun getAllAssigned() = apiService.getAllAssignedContacts()
