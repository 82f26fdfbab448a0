/*
 * Plain holder pairing album details with a wish list id and flag.
 */
package ps.ooredoo.danden.models

public data class AlbumByIdBO(
    var albumDetailsBO: AlbumDetailsBO = AlbumDetailsBO(),
    var wishListId: Int? = 0,
    var isWishListed : Boolean = false)
