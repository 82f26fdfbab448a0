/*
 * Sub-category queries for albums, artists and tunes. Each method passes this repository and its
 * g_2 body into its own call object and runs it through BaseRepository.safeApiCall.
 */
package ps.ooredoo.danden.repositories;

import com.google.gson.g_2;

import coroutines.Continuation;

import app.http.ContextProvider;

import app.network.ToneApi;

import ps.ooredoo.danden.App;

public final class CategoryRepository extends BaseRepository {
    public final ToneApi apiService;

    /**
     * Runs on every construction, so each instance stores whatever ContextProvider returns at that
     * moment and the call objects reach it through this.
     */
    public CategoryRepository() {
        App app = App.instance;
        this.apiService = ContextProvider.getApiService();
    }

    public final Object subCategoryAlbums(g_2 body, Continuation continuation) {
        return BaseRepository.safeApiCall(new CategoryRepository$subCategoryAlbums$2(this, body, null), continuation);
    }

    public final Object subCategoryArtists(g_2 body, Continuation continuation) {
        return BaseRepository.safeApiCall(new CategoryRepository$subCategoryArtists$2(this, body, null), continuation);
    }

    public final Object subCategoryTunes(g_2 body, Continuation continuation) {
        return BaseRepository.safeApiCall(new CategoryRepository$subCategoryTunes$2(this, body, null), continuation);
    }
}
