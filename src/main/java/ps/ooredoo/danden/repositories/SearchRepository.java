/*
 * Search and category browsing: categories, sub-categories and their tones, free search, and
 * artist details. Each method hands this instance, holding a ToneApi fetched at construction, and
 * its inputs to its own call object that BaseRepository.safeApiCall runs.
 */
package ps.ooredoo.danden.repositories;

import com.google.gson.g_2;

import coroutines.Continuation;

import app.http.ContextProvider;

import app.network.ToneApi;

import ps.ooredoo.danden.App;

public final class SearchRepository extends BaseRepository {
    public final ToneApi apiService;

    public SearchRepository() {
        App app = App.instance;
        this.apiService = ContextProvider.getApiService();
    }

    public final Object getCategories(Continuation continuation) {
        return BaseRepository.safeApiCall(new SearchRepository$getCategories$2(this, null), continuation);
    }

    /**
     * Takes no input, like getCategories, while getSubCategory needs a g_2 body.
     */
    public final Object getSubCategories(Continuation continuation) {
        return BaseRepository.safeApiCall(new SearchRepository$getSubCategories$2(this, null), continuation);
    }

    public final Object getSubCategory(g_2 body, Continuation continuation) {
        return BaseRepository.safeApiCall(new SearchRepository$getSubCategory$2(this, body, null), continuation);
    }

    /**
     * The three strings reach the call object positionally, so their order must match what the
     * call object expects.
     */
    public final Object getCategory(String str, String str2, String str3, Continuation continuation) {
        return BaseRepository.safeApiCall(new SearchRepository$getCategory$2(this, str, str2, str3, null), continuation);
    }

    public final Object search(g_2 body, Continuation continuation) {
        return BaseRepository.safeApiCall(new SearchRepository$search$2(this, body, null), continuation);
    }

    public final Object getSubCategoryTones(g_2 body, Continuation continuation) {
        return BaseRepository.safeApiCall(new SearchRepository$getSubCategoryTones$2(this, body, null), continuation);
    }

    /**
     * The id is a primitive int, so a null id cannot reach the call object.
     */
    public final Object getArtistDetails(int artistId, Continuation continuation) {
        return BaseRepository.safeApiCall(new SearchRepository$getArtistDeatils$2(this, artistId, null), continuation);
    }
}
