/*
 * Describes one wishlisted album with its artists, identifiers and promo. Only artistList and
 * promo have no default, so every caller must pass them; isWishListed and promo can be changed
 * later.
 */
package ps.ooredoo.danden.models

data class WishlistAlbumsRes(
    val album: AlbumDetailsBO = AlbumDetailsBO(),
    val wishListId: Int = 0,
    val artistList: List<ArtistListBO>,
    val cmsToneCode: String = "",
    val artistName: String = "",
    val albumId: String = "",
    val subscriberToneId: Int = 0,
    val playlistToneId: String = "",
    var isWishListed: Boolean = false,
    var promo: PromoBO?
)
