/*
 * Groups an optional featured album with lists of tone sections and promotions.
 */
package ps.ooredoo.danden.models

import java.util.ArrayList

data class StupidHomeV2Response(
    var featuredAlbum: StupidHomeV2Album?,
    var toneLists: ArrayList<StupidHomeV2ToneLists>,
    var promotionList: ArrayList<PromotionListBO>
)
