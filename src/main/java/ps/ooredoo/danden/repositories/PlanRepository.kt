/*
 * Wraps every call it makes on the ToneApi service in BaseRepository's safeApiCall and exposes
 * them as static suspend functions, so Java callers need no INSTANCE.
 */
package ps.ooredoo.danden.repositories

import app.http.ContextProvider
import app.network.ToneApi

internal object PlanRepository : BaseRepository() {
  /**
   * Fetched once, when the object is first used, and shared by all of its calls.
   */
  private val apiService: ToneApi = ContextProvider.getApiService()
  @JvmStatic suspend fun getPlans() = safeApiCall { apiService.getPlans() }
  @JvmStatic suspend fun getStatus() = safeApiCall { apiService.getPrayTone() }
  @JvmStatic suspend fun subscribePray() = safeApiCall { apiService.setPrayTone() }
  /** Subscribes the account: Account/Subscribe, which ToneApi names streamingSubscription. */
  @JvmStatic suspend fun subscribeRBT() = safeApiCall { apiService.streamingSubscription() }
  @JvmStatic suspend fun unsubscribePray() = safeApiCall { apiService.deletePrayTone() }
}
