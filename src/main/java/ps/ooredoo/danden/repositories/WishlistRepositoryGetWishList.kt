/*
 * Calls getWishlist on WishlistRepository's apiService, always passing the fixed argument "7".
 */
package ps.ooredoo.danden.repositories

suspend fun wishlistGetWishList() = WishlistRepository.apiService.getWishlist("7")
