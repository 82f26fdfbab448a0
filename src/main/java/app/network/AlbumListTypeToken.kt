package app.network

import app.reflect.TypeReference
import ps.ooredoo.danden.models.StupidHomeV2Album

/**
 * Subclassing keeps ArrayList<StupidHomeV2Album> in the class signature, beyond the reach of
 * erasure.
 */
class AlbumListTypeToken: TypeReference<ArrayList<StupidHomeV2Album>>()
