/*
 * Passes the g_2 request straight to addToWishlist on WishlistRepository's apiService.
 */
package ps.ooredoo.danden.repositories

import com.google.gson.g_2

suspend fun wishlistAddToWishlist(request: g_2) = WishlistRepository.apiService.addToWishlist(request)
