/*
 * Subclassing TypeToken keeps the ArrayList<StupidHomeV2InnerTonesLists> type available to Gson at
 * runtime.
 */
package app.network

import com.google.gson.reflect.TypeToken
import ps.ooredoo.danden.models.StupidHomeV2InnerTonesLists

class InnerTonesListsTypeToken : TypeToken<ArrayList<StupidHomeV2InnerTonesLists>>() {
}
