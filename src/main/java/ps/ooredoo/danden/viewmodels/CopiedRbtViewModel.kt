/*
 * Exposes copied ring-back-tone operations as LiveData. Each public method builds a new liveData
 * block that calls the repository once and emits the result to observers. Construction loads
 * contacts through the inherited getContacts, but only when the contacts permission is already
 * granted.
 */
package ps.ooredoo.danden.viewmodels

import androidx.lifecycle.liveData
import com.google.gson.JsonObject
import java.net.HttpURLConnection
import java.net.URL
import permissions.PermissionChecker
import ps.ooredoo.danden.App
import ps.ooredoo.danden.repositories.CopiedRBTRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CopiedRbtViewModel : BaseContactsDialogViewModel() {

    private val copiedRBTRepository = CopiedRBTRepository()

    /**
     * Without the permission, no contacts load at construction, and nothing here loads them later
     * once permission is granted.
     */
    init {
        if (PermissionChecker.hasContactsPermission(App.instance.applicationContext))
            getContacts()
    }

    fun getCopiedRbtResponseLiveData() = liveData {
        emit(copiedRBTRepository.getCopiedRBT())
    }

    fun copiedRbtResponseLiveData(jsonObject: JsonObject) =
        liveData {
            emit(copiedRBTRepository.getUserRBT(jsonObject))
        }

    fun copyTuneResponseLiveData(jsonObject: JsonObject) = liveData {
        emit(copiedRBTRepository.copyTune(jsonObject))
    }

    // Emits true only when a request to the url answers with 200; a failed request counts as 404
    fun urlValidityResponseLiveData(url: String) = liveData {
        // Runs the blocking connection on the IO dispatcher so the liveData coroutine's default
        // thread is never blocked.
        emit(withContext(Dispatchers.IO) {
            var response = 404
            try {
                val u = URL(url)
                val huc = u.openConnection() as HttpURLConnection
                // Both timeouts are 2000 ms, so an unreachable host gives false after at most
                // about two seconds per phase.
                huc.readTimeout = 2000
                huc.connectTimeout = 2000
                huc.doOutput = false
                try {
                    response = huc.responseCode
                } finally {
                    // Disconnect runs even when reading the code throws; the outer catch then
                    // leaves response at 404.
                    huc.disconnect()
                }
            } catch (e: Exception) {
            }
            response
        } == 200)
    }

}
