/*
 * Group and contact assignment calls, each built as a call object and run through
 * BaseRepository.safeApiCall. Most methods are static, but createGroup and assignAndSchedule are
 * instance methods, so callers reach them through the singleton created at class initialisation.
 * The ToneApi is fetched once at that point too, and every call shares it.
 */
package ps.ooredoo.danden.repositories;

import com.google.gson.g_2;

import coroutines.Continuation;

import app.http.ContextProvider;

import app.network.ToneApi;

import ps.ooredoo.danden.App;

public final class AssignRepository extends BaseRepository {
    public static final AssignRepository instance;
    public static final ToneApi apiService;

    static {
        // The implicit constructor sets no field, so building the singleton before apiService is
        // assigned does not affect it.
        AssignRepository assignRepository = new AssignRepository();
        instance = assignRepository;
        App app = App.instance;
        apiService = ContextProvider.getApiService();
    }

    public final Object createGroup(g_2 body, Continuation continuation) {
        return BaseRepository.safeApiCall(new AssignRepository$createGroup$2(body, null), continuation);
    }

    public static Object getGroups(String str, Continuation continuation) {
        return BaseRepository.safeApiCall(new AssignRepository$getGroups$2(str, null), continuation);
    }

    public static Object getContactsByGroupId(g_2 body, Continuation continuation) {
        return BaseRepository.safeApiCall(new AssignRepository$getContactsByGroupId$2(body, null), continuation);
    }

    public static Object addContacts(g_2 body, Continuation continuation) {
        return BaseRepository.safeApiCall(new AssignRepository$addContacts$2(body, null), continuation);
    }

    /**
     * The schedule flag goes to the call object unchanged alongside the body; the repository makes
     * no choice on it.
     */
    public final Object assignAndSchedule(g_2 body, boolean schedule, Continuation continuation) {
        return BaseRepository.safeApiCall(new AssignRepository$assignAndSchedule$2(body, schedule, null), continuation);
    }

    public static Object unassign(g_2 body, Continuation continuation) {
        return BaseRepository.safeApiCall(new AssignRepository$unassign$2(body, null), continuation);
    }

    public static Object getAssignedContacts(String str, Continuation continuation) {
        return BaseRepository.safeApiCall(new AssignRepository$getAssignedContacts$2(str, null), continuation);
    }

    public static Object editSchedule(g_2 body, Continuation continuation) {
        return BaseRepository.safeApiCall(new AssignRepository$editSchedule$2(body, null), continuation);
    }
}
