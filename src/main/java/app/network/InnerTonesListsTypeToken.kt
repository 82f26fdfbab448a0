package app.network

import app.reflect.TypeReference
import ps.ooredoo.danden.models.StupidHomeV2InnerTonesLists

/**
 * Subclassing keeps the full list element type in the class signature, beyond erasure.
 */
class InnerTonesListsTypeToken : TypeReference<ArrayList<StupidHomeV2InnerTonesLists>>() {
}
