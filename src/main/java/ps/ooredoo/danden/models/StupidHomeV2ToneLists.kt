/*
 * A titled, typed section whose tone-group and album lists may each be null.
 */
package ps.ooredoo.danden.models

import java.util.ArrayList

data class StupidHomeV2ToneLists(
    var title: String,
    var type: TypeBO,
    var toneLists: ArrayList<StupidHomeV2InnerTonesLists>?,
    var albumLists: ArrayList<StupidHomeV2Album>?
)
