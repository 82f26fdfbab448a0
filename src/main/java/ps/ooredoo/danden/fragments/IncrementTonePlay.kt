/*
 * Forwards the play-count JSON body to MyTunesRepository.increment and must be called from a
 * coroutine.
 */
package ps.ooredoo.danden.fragments

import com.google.gson.JsonObject
import ps.ooredoo.danden.repositories.MyTunesRepository

public suspend fun incrementTonePlay(x: JsonObject) {
    val toneRepo = MyTunesRepository
    toneRepo.increment(x)
}
