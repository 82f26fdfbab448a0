/*
 * Bundles a nullable list of albums with a nullable list of tone lists, so callers must handle
 * either being absent.
 */
package ps.ooredoo.danden.models

import java.util.ArrayList

data class PromotionalTuneBO(
    val albums : ArrayList<StupidHomeV2Album>?,
    val tones : ArrayList<StupidHomeV2InnerTonesLists>?
)
