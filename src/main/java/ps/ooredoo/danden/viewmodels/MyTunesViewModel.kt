/*
 * Exposes the tune and playlist calls of MyTunesRepository to the UI as LiveData, and also holds
 * the position of the last selected item. Each request method wraps one repository call in its own
 * liveData block and emits that call's ApiResponse once. Every call therefore returns a new
 * LiveData, and observing it is what starts the request. The position holder is separate state
 * that none of these methods read or write.
 */
package ps.ooredoo.danden.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData

import com.google.gson.JsonObject

import app.network.ApiResponse

import ps.ooredoo.danden.repositories.MyTunesRepository

class MyTunesViewModel : ViewModel() {

    /**
     * It holds no value until a caller sets one. Because this is a public var, assigning a new
     * instance leaves observers of the old one attached to the old object.
     */
    var _lastItemSelectedPos: MutableLiveData<Int> = MutableLiveData()
    /**
     * Returns the same object as _lastItemSelectedPos, read on each access, as a read-only type.
     */
    val lastItemSelectedPos: LiveData<Int>
        get() {
            return _lastItemSelectedPos
        }

    fun getAllAssignedResponseLiveData(): LiveData<ApiResponse> {
        // The block starts when the returned LiveData gains an active observer. If every observer
        // leaves before the block completes, it is cancelled after the builder's timeout and
        // restarted on the next activation. Calling this method twice issues two requests.
        return liveData {
            val response = MyTunesRepository.getAllAssigned()
            emit(response)
        }
    }

    fun setPlayListOrderByIdsResponseLiveData(jsonObject: JsonObject): LiveData<ApiResponse> {
        return liveData {
            val response = MyTunesRepository.setPlayListOrderByIds(jsonObject)
            emit(response)
        }
    }

    fun setPlayListOrderResponseLiveData(jsonObject: JsonObject): LiveData<ApiResponse> {
        return liveData {
            val response = MyTunesRepository.setPlayListOrder(jsonObject)
            emit(response)
        }
    }

    fun removePlaylistFromDefault(jsonObject: JsonObject): LiveData<ApiResponse> {
        return liveData {
            val response = MyTunesRepository.removePlaylistFromDefault(jsonObject)
            emit(response)
        }
    }

    fun getPlayListResponseLiveData(): LiveData<ApiResponse> {
        return liveData {
            val response = MyTunesRepository.getPlayList()
            emit(response)
        }
    }

    fun allTunesResponseLiveData(): LiveData<ApiResponse> {
        return liveData {
            val response = MyTunesRepository.getAllTunes()
            emit(response)
        }
    }

    fun getListAllTunes(): LiveData<ApiResponse> {
        return liveData {
            val response = MyTunesRepository.getListAllTunes()
            emit(response)
        }
    }

    /**
     * isDefault is passed on unchanged as a String.
     */
    fun setListDefaultShuffledTunes(isDefault: String): LiveData<ApiResponse> {
        return liveData {
            val response = MyTunesRepository.setListAsShuffledTunes(isDefault)
            emit(response)
        }
    }

    fun addTuneToPlaylistResponseLiveData(jsonObject: JsonObject): LiveData<ApiResponse> {
        return liveData {
            val response = MyTunesRepository.addTunesToPlaylist(jsonObject)
            emit(response)
        }
    }

    fun removeFromPlaylistResponseLiveData(jsonObject: JsonObject): LiveData<ApiResponse> {
        return liveData {
            val response = MyTunesRepository.removeFromPlaylist(jsonObject)
            emit(response)
        }
    }

    fun setPlaylistAsDefaultResponseLiveData(): LiveData<ApiResponse> {
        return liveData {
            val response = MyTunesRepository.setPlaylistAsDefault()
            emit(response)
        }
    }

    /**
     * isSchedule is only forwarded, and the repository decides how it changes the request.
     */
    fun assignAndScheduleLiveData(jsonObject: JsonObject, isSchedule: Boolean): LiveData<ApiResponse> {
        return liveData {
            val response = MyTunesRepository.assignAndSchedule(jsonObject,isSchedule)
            emit(response)
        }
    }

    fun addAlbumToPlaylist(jsonObject: JsonObject): LiveData<ApiResponse> {
        return liveData {
            val response = MyTunesRepository.addAlbumToPlaylist(jsonObject)
            emit(response)
        }
    }

    fun addToPlaylistBulk(jsonObject: JsonObject): LiveData<ApiResponse> {
        return liveData {
            val response = MyTunesRepository.addToPlaylistBulk(jsonObject)
            emit(response)
        }
    }


}
