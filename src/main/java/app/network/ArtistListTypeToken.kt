package app.network

import app.reflect.TypeReference
import ps.ooredoo.danden.models.ArtistListBO

/**
 * Subclassing keeps ArrayList<ArtistListBO> in the class signature, beyond the reach of erasure.
 */
class ArtistListTypeToken : TypeReference<ArrayList<ArtistListBO>>()
