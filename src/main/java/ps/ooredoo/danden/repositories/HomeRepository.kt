package ps.ooredoo.danden.repositories

import app.http.ContextProvider
import app.network.ToneApi

class HomeRepository : BaseRepository() {
    /**
     * Per instance, fetched when the repository is made.
     */
    val apiService : ToneApi = ContextProvider.getApiService()

    //For Api V1
    suspend fun getHomeScreenData() = safeApiCall { apiService.getHomeScreen() }

     //For Api V 2
    suspend fun getHomeScreenDatav2() = safeApiCall { apiService.getHomeV2("7") }

}
