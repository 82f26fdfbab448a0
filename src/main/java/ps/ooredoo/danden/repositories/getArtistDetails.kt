/*
 * Suspends while the given ToneApi fetches details for one artist by its numeric id.
 */
package ps.ooredoo.danden.repositories

import app.network.ToneApi

suspend fun getArtistDeatils(apiService: ToneApi, artistId: Int) =
    apiService.getArtistDetails(artistId)
