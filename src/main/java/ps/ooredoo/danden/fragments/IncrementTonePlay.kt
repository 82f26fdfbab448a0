package ps.ooredoo.danden.fragments

import com.google.gson.g_2
import ps.ooredoo.danden.repositories.MyTunesRepository

/**
 * Forwards x unchanged to MyTunesRepository.increment. It must run inside a coroutine.
 */
public suspend fun incrementTonePlay(x: g_2) {
    val toneRepo = MyTunesRepository
    toneRepo.increment(x)
}
