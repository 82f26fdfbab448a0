/*
 * Subclassing TypeToken keeps the ArrayList<StupidHomeV2Album> type available to Gson at runtime.
 */
package app.network

import com.google.gson.reflect.TypeToken
import ps.ooredoo.danden.models.StupidHomeV2Album

class AlbumListTypeToken: TypeToken<ArrayList<StupidHomeV2Album>>()
