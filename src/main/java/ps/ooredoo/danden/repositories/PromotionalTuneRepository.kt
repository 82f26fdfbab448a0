package ps.ooredoo.danden.repositories

internal object PromotionalTuneRepository {
	/**
	 * The second argument is always the fixed string "7"; callers cannot change it.
	 */
	@JvmStatic
	suspend fun getPromotionalTune(tuneCode: String) = apiService.getPromotionalTune(tuneCode, "7")
}
