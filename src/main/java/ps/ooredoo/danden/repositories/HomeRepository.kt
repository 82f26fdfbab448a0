package ps.ooredoo.danden.repositories

import app.network.ToneApi

class HomeRepository{
    /**
     * Per instance, unlike the shared ones; unset access throws.
     */
    lateinit var apiService : ToneApi

    //For Api V1
    suspend fun getHomeScreenData() = safeApiCall { apiService.getHomeScreen() }

     //For Api V 2
    suspend fun getHomeScreenDatav2() = safeApiCall { apiService.getHomeV2("7") }

}
