/*
 * Static wishlist calls for adding, listing and removing. Each builds its own call object for
 * BaseRepository.safeApiCall, and the ToneApi is fetched once, when the class is initialised.
 */
package ps.ooredoo.danden.repositories;

import com.google.gson.g_2;

import coroutines.Continuation;

import app.http.ContextProvider;

import app.network.ToneApi;

import ps.ooredoo.danden.App;

public abstract class WishlistRepository extends BaseRepository {
    public static final ToneApi apiService;

    static {
        App app = App.instance;
        apiService = ContextProvider.getApiService();
    }

    public static Object addToWishlist(g_2 body, Continuation continuation) {
        return BaseRepository.safeApiCall(new WishlistRepository$addToWishlist$2(body, null), continuation);
    }

    /**
     * Listing takes no input, while adding and removing each carry a g_2 body.
     */
    public static Object getWishList(Continuation continuation) {
        return BaseRepository.safeApiCall(new WishlistRepository$getWishList$2(null), continuation);
    }

    public static Object removeFromWishList(g_2 body, Continuation continuation) {
        return BaseRepository.safeApiCall(new WishlistRepository$removeFromWishList$2(body, null), continuation);
    }
}
