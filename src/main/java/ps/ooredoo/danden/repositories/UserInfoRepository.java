/*
 * Groups the account calls as static methods: delete, image fetch and upload, user info and
 * logout. Each method wraps its request block in BaseRepository.safeApiCall with the caller's
 * continuation. The ToneApi is static and is built once when the class initializes, so every call
 * shares it and no instance is needed.
 */
package ps.ooredoo.danden.repositories;

import com.google.gson.g_2;

import coroutines.Continuation;

import app.http.ContextProvider;

import app.network.ToneApi;

import ps.ooredoo.danden.App;

public abstract class UserInfoRepository extends BaseRepository {
    /**
     * Assigned once in the static initializer. The $2 blocks here get no repository reference,
     * only the body where one exists.
     */
    public static final ToneApi api;

    static {
        App app = App.instance;
        api = ContextProvider.createApi();
    }

    public static Object deleteAccount(Continuation continuation) {
        return BaseRepository.safeApiCall(new UserInfoRepository$deleteAccount$2(null), continuation);
    }

    public static Object getImage(Continuation continuation) {
        return BaseRepository.safeApiCall(new UserInfoRepository$getImage$2(null), continuation);
    }

    public static Object getUserInfo(Continuation continuation) {
        return BaseRepository.safeApiCall(new UserInfoRepository$getUserInfo$2(null), continuation);
    }

    public static Object logoutUser(Continuation continuation) {
        return BaseRepository.safeApiCall(new UserInfoRepository$logoutUser$2(null), continuation);
    }

    public static Object uploadImage(g_2 body, Continuation continuation) {
        return BaseRepository.safeApiCall(new UserInfoRepository$uploadImage$2(body, null), continuation);
    }
}
