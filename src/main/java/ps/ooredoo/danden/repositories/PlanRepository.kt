package ps.ooredoo.danden.repositories

internal object PlanRepository {
  @JvmStatic suspend fun getPlans() = apiService.getPlans()
  /**
   * Status here means the pray-tone state, read through getPrayTone.
   */
  @JvmStatic suspend fun getStatus() = apiService.getPrayTone()
  @JvmStatic suspend fun subscribePray() = apiService.setPrayTone()
  @JvmStatic suspend fun subscribeRBT() = apiService.subscribeAccount()
  @JvmStatic suspend fun unsubscribePray() = apiService.deletePrayTone()
}
