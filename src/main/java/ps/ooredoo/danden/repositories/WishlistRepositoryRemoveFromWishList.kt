/*
 * Passes the g_2 request straight to removeFromWishlist on WishlistRepository's apiService.
 */
package ps.ooredoo.danden.repositories

import com.google.gson.g_2

suspend fun wishlistRemoveFromWishList(request: g_2) = WishlistRepository.apiService.removeFromWishlist(request)
