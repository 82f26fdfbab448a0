package ps.ooredoo.danden.repositories

import com.google.gson.g_2

internal object ReverseTuneRepository {
	/**
	 * Passes body unchanged to setReverseTone; must be called from a coroutine.
	 */
	@JvmStatic
	suspend fun reverseTune(body: g_2) = apiService.setReverseTone(body)
}
