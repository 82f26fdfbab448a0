/*
 * Subclassing TypeToken keeps the ArrayList<ArtistListBO> type available to Gson at runtime.
 */
package app.network

import com.google.gson.reflect.TypeToken
import ps.ooredoo.danden.models.ArtistListBO

class ArtistListTypeToken : TypeToken<ArrayList<ArtistListBO>>()
