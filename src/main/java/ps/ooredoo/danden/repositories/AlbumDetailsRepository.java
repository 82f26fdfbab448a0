/*
 * Static entry points for album lookups by id string or by g_2 body. Each one wraps its input in a
 * call object and passes it to BaseRepository.safeApiCall. The ToneApi is fetched once, when the
 * class is initialised, and shared by both calls.
 */
package ps.ooredoo.danden.repositories;

import com.google.gson.g_2;

import coroutines.Continuation;

import app.http.ContextProvider;

import app.network.ToneApi;

import ps.ooredoo.danden.App;

public abstract class AlbumDetailsRepository extends BaseRepository {
    public static final ToneApi apiService;

    static {
        App app = App.instance;
        apiService = ContextProvider.getApiService();
    }

    public static Object getAlbumById(String str, Continuation continuation) {
        return BaseRepository.safeApiCall(new AlbumDetailsRepository$getAlbumById$2(str, null), continuation);
    }

    public static Object getAlbumDetails(g_2 body, Continuation continuation) {
        return BaseRepository.safeApiCall(new AlbumDetailsRepository$getAlbumDetails$2(body, null), continuation);
    }
}
