/*
 * Static notification calls: fetching a page of notifications from a g_2 body, reading the count,
 * and marking them seen. Each builds its own call object for BaseRepository.safeApiCall. The
 * ToneApi is fetched once, when the class is initialised.
 */
package ps.ooredoo.danden.repositories;

import com.google.gson.g_2;

import coroutines.Continuation;

import app.http.ContextProvider;

import app.network.ToneApi;

import ps.ooredoo.danden.App;

public abstract class NotificationsRepository extends BaseRepository {
    public static final ToneApi apiService;

    static {
        App app = App.instance;
        apiService = ContextProvider.getApiService();
    }

    public static Object getNotifications(g_2 body, Continuation continuation) {
        return BaseRepository.safeApiCall(new NotificationsRepository$getNotifications$2(body, null), continuation);
    }

    /**
     * The count and mark-seen calls carry no input beyond the continuation.
     */
    public static Object getNotificationsCount(Continuation continuation) {
        return BaseRepository.safeApiCall(new NotificationsRepository$getNotificationsCount$2(null), continuation);
    }

    public static Object setNotificationsSeen(Continuation continuation) {
        return BaseRepository.safeApiCall(new NotificationsRepository$setNotificationsSeen$2(null), continuation);
    }
}
