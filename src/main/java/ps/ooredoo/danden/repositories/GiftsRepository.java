/*
 * Static gift calls: answering a received gift, sending one, and listing received or sent gifts.
 * Each builds its own call object for BaseRepository.safeApiCall. The ToneApi is fetched once,
 * when the class is initialised.
 */
package ps.ooredoo.danden.repositories;

import com.google.gson.g_2;

import coroutines.Continuation;

import app.http.ContextProvider;

import app.network.ToneApi;

import ps.ooredoo.danden.App;

public abstract class GiftsRepository extends BaseRepository {
    public static final ToneApi apiService;

    static {
        App app = App.instance;
        apiService = ContextProvider.getApiService();
    }

    public static Object acceptRejectGift(g_2 body, Continuation continuation) {
        return BaseRepository.safeApiCall(new GiftsRepository$acceptRejectGift$2(body, null), continuation);
    }

    /**
     * The two listing calls take no input but the continuation; only accept/reject and send carry
     * a g_2 body.
     */
    public static Object receivedGifts(Continuation continuation) {
        return BaseRepository.safeApiCall(new GiftsRepository$receivedGifts$2(null), continuation);
    }

    public static Object sendGift(g_2 body, Continuation continuation) {
        return BaseRepository.safeApiCall(new GiftsRepository$sendGift$2(body, null), continuation);
    }

    public static Object sentGifts(Continuation continuation) {
        return BaseRepository.safeApiCall(new GiftsRepository$sentGifts$2(null), continuation);
    }
}
