/*
 * Playlist and tune management. Every method wraps its inputs in a call object that
 * BaseRepository.safeApiCall runs, covering tune and album info, playlist order, adding and
 * removing, defaults and shuffle, video upload, and assignment. All but assignAndSchedule are
 * static. The class builds a singleton and fetches a shared ToneApi when it is initialised, so the
 * instance method is reached through that singleton.
 */
package ps.ooredoo.danden.repositories;

import com.google.gson.g_2;

import coroutines.Continuation;

import app.http.ContextProvider;

import app.network.ToneApi;

import ps.ooredoo.danden.App;

public final class MyTunesRepository extends BaseRepository {
    public static final MyTunesRepository instance;
    public static final ToneApi apiService;

    static {
        // The class declares no constructor, so creating the singleton here sets no field and its
        // order against apiService does not matter.
        MyTunesRepository myTunesRepository = new MyTunesRepository();
        instance = myTunesRepository;
        App app = App.instance;
        apiService = ContextProvider.getApiService();
    }

    /**
     * Both strings go to the call object in the order given, so swapping the arguments swaps them
     * there too.
     */
    public static Object postVideo(String str, String str2, Continuation continuation) {
        return BaseRepository.safeApiCall(new MyTunesRepository$postVideo$2(str, str2, null), continuation);
    }

    public static Object getPlayList(Continuation continuation) {
        return BaseRepository.safeApiCall(new MyTunesRepository$getPlayList$2(null), continuation);
    }

    public static Object getToneInfo(g_2 body, Continuation continuation) {
        return BaseRepository.safeApiCall(new MyTunesRepository$getToneInfo$2(body, null), continuation);
    }

    public static Object getAlbumInfo(g_2 body, Continuation continuation) {
        return BaseRepository.safeApiCall(new MyTunesRepository$getAlbumInfo$2(body, null), continuation);
    }

    public static Object increment(g_2 body, Continuation continuation) {
        return BaseRepository.safeApiCall(new MyTunesRepository$increment$2(body, null), continuation);
    }

    /**
     * Two ways to reorder the playlist. Each builds its own call object from a g_2 body, and the
     * caller picks the one that matches the body it has built.
     */
    public static Object setPlayListOrder(g_2 body, Continuation continuation) {
        return BaseRepository.safeApiCall(new MyTunesRepository$setPlayListOrder$2(body, null), continuation);
    }

    public static Object setPlayListOrderByIds(g_2 body, Continuation continuation) {
        return BaseRepository.safeApiCall(new MyTunesRepository$setPlayListOrderByIds$2(body, null), continuation);
    }

    public static Object removeFromPlaylist(g_2 body, Continuation continuation) {
        return BaseRepository.safeApiCall(new MyTunesRepository$removeFromPlaylist$2(body, null), continuation);
    }

    /**
     * Builds a call object separate from removeFromPlaylist, though both take just a g_2 body.
     */
    public static Object removePlaylistFromDefault(g_2 body, Continuation continuation) {
        return BaseRepository.safeApiCall(new MyTunesRepository$removePlaylistFromDefault$2(body, null), continuation);
    }

    public static Object addTunesToPlaylist(g_2 body, Continuation continuation) {
        return BaseRepository.safeApiCall(new MyTunesRepository$addTunesToPlaylist$2(body, null), continuation);
    }

    public static Object addAlbumToPlaylist(g_2 body, Continuation continuation) {
        return BaseRepository.safeApiCall(new MyTunesRepository$addAlbumToPlaylist$2(body, null), continuation);
    }

    /**
     * The id string is passed unchanged. deleteTone below takes the same shape but builds a delete
     * call object.
     */
    public static Object getToneById(String str, Continuation continuation) {
        return BaseRepository.safeApiCall(new MyTunesRepository$getToneById$2(str, null), continuation);
    }

    public static Object deleteTone(String str, Continuation continuation) {
        return BaseRepository.safeApiCall(new MyTunesRepository$deleteTone$2(str, null), continuation);
    }

    /**
     * getListAllTunes and getAllTunes both take no input and build separate call objects.
     */
    public static Object getListAllTunes(Continuation continuation) {
        return BaseRepository.safeApiCall(new MyTunesRepository$getListAllTunes$2(null), continuation);
    }

    public static Object getAllTunes(Continuation continuation) {
        return BaseRepository.safeApiCall(new MyTunesRepository$getAllTunes$2(null), continuation);
    }

    public static Object getAllAssigned(Continuation continuation) {
        return BaseRepository.safeApiCall(new MyTunesRepository$getAllAssigned$2(null), continuation);
    }

    /**
     * The only playlist call here that takes a bare string instead of a g_2 body.
     */
    public static Object setListAsShuffledTunes(String str, Continuation continuation) {
        return BaseRepository.safeApiCall(new MyTunesRepository$setListAsShuffledTunes$2(str, null), continuation);
    }

    /**
     * Takes no body, unlike removePlaylistFromDefault, which needs one.
     */
    public static Object setPlaylistAsDefault(Continuation continuation) {
        return BaseRepository.safeApiCall(new MyTunesRepository$setPlaylistAsDefault$2(null), continuation);
    }

    /**
     * AssignRepository has a matching assignAndSchedule; this one builds its own call object and
     * passes the flag along with the body.
     */
    public final Object assignAndSchedule(g_2 body, boolean schedule, Continuation continuation) {
        return BaseRepository.safeApiCall(new MyTunesRepository$assignAndSchedule$2(body, schedule, null), continuation);
    }

    /**
     * Takes one g_2 body for the bulk add, while addTunesToPlaylist and addAlbumToPlaylist each
     * build a different call object.
     */
    public static Object addToPlaylistBulk(g_2 body, Continuation continuation) {
        return BaseRepository.safeApiCall(new MyTunesRepository$addToPlaylistBulk$2(body, null), continuation);
    }
}
