/*
 * Pairs wishlisted album and tone entries; both lists default to empty.
 */
package ps.ooredoo.danden.models

data class Wishlist(
    val wishListAlbumsRes: List<WishlistAlbumsRes> = emptyList(),
    val wishlistTonesRes: List<WishlistTonesRes> = emptyList()
)
