/*
 * Sets the default tone through the apiService reached via DefaultTuneRepository's own name.
 */
package ps.ooredoo.danden.repositories

import com.google.gson.g_2

suspend fun DefaultTuneRepository.defaultTune(request: g_2) =
    DefaultTuneRepository.apiService.setDefaultTone(request)
