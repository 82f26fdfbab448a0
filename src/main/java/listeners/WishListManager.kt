package listeners

/**
 * What a list screen does when a row's heart is tapped: the adapters pass the tone or album id,
 * its wishlist id for a removal, and the row's position.
 */
interface WishListManager {
    fun addToWishlist(isAlbum: Boolean, id: Int, position: Int)

    fun removeFromWishlist(id: Int, wishListId: Int, wishPosition: Int, isAlbum: Boolean)
}
