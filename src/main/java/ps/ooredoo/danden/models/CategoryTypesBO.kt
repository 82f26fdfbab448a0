/*
 * Groups one named type with the artist, album and tone lists it holds, and any of those lists may
 * be null.
 */
package ps.ooredoo.danden.models

data class CategoryTypesBO(
    var name: String = "",
    var type: TypeBO = TypeBO(),
    var artistList: ArrayList<ArtistListBO>? = arrayListOf(),
    var albumList: ArrayList<StupidHomeV2Album>? = arrayListOf(),
    var toneList: ArrayList<StupidHomeV2InnerTonesLists>? = arrayListOf()
)
