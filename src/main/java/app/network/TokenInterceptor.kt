/*
 * An OkHttp interceptor that adds an upper-case Accept-Language header to every request. It also
 * adds a bearer token from the preference store to all but a few auth paths. It reads each
 * response body into a string so the response can be rebuilt. On a 401 or 403 it renews the token
 * pair under a class-wide lock, stores it and retries the request. A failed renewal, or a 422,
 * clears the session and restarts the app at SplashScreen through logout.
 */
package app.network

import android.content.Intent
import android.provider.Settings
import android.util.Log
import app.http.ContextProvider
import com.auth0.android.jwt.JWT
import com.google.gson.JsonObject
import com.jakewharton.processphoenix.ProcessPhoenix
import ps.ooredoo.danden.App
import ps.ooredoo.danden.activities.SplashScreen
import ps.ooredoo.danden.models.RefreshTokenBO
import ps.ooredoo.danden.models.ResponseObject
import locale.LocaleHelper
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody

class TokenInterceptor: Interceptor{

    companion object {
        /**
         * Clears the login flag and both tokens, then restarts the process with SplashScreen as a
         * new task on a cleared stack; being in the companion, it needs no interceptor instance.
         */
        public fun logout() {
            App.instance;
            ContextProvider.getPreferenceStore().putValue("IS_LOGGED_IN_USER", false);
            ContextProvider.getPreferenceStore().putValue("loginToken", "");
            ContextProvider.getPreferenceStore().putValue("refreshToken", "");
            val mStartActivity = Intent(ContextProvider.getContext(), SplashScreen::class.java);
            mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            mStartActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ProcessPhoenix.triggerRebirth(ContextProvider.getContext(), mStartActivity);
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        App.instance;
        // These are the tokens this request is signed with; the 401/403 branch compares the stored
        // token against token to spot a renewal done by another request meanwhile.
        val token = ContextProvider.getPreferenceStore().getValue("loginToken", "") as String;
        val refreshToken = ContextProvider.getPreferenceStore().getValue("refreshToken", "") as String;

        var request = chain.request();
        // The path is the URL with App.BASE_URL removed, so a path matches the list below only if
        // nothing else is left: BASE_URL + "Auth/Signup?x=1" leaves "Auth/Signup?x=1" and gets a
        // bearer header.
        val api = request.url().toString().replace(App.BASE_URL, "");
        Log.d("TAREK", "Timestamp: " + System.currentTimeMillis());
        Log.d("TAREK", "API: $api");

        val newRequestBuilder = request.newBuilder();

        newRequestBuilder.header("Accept-Language", LocaleHelper.currentLanguage().uppercase());

        // These endpoints are called without a bearer token
        val newRequest = when (api) {
            "Auth/LoginOTP",
            "Auth/SignupOTP",
            "Auth/Signup",
            "Auth/RefreshJWT",
            "termsAndConditions" -> {
                newRequestBuilder.build();
            }
            else -> {
                newRequestBuilder.header("Authorization", "Bearer $token");
                newRequestBuilder.build();
            }
        };

        val response = chain.proceed(newRequest);
        var code = response.code();
        Log.d("TAREK", "code: $code");
        // The refresh call's own 401/403 goes back to the refresh below as it is: refreshing it again would recurse.
        if (api == "Auth/RefreshJWT") code = -1;
        val newResponse: Response;
        val initialResponse = response.body();
        // A response body can be read only once, so it is kept as a string; every branch that
        // returns the original response rebuilds a body from str with the original content type.
        val str = initialResponse?.string();
        Log.d("TAREK", "initialResponse length: ${str?.length}");
        when (code) {
            // Unauthorized: refresh the token and retry the request with the new one
            403, 401 -> synchronized(TokenInterceptor::class.java) {
                // Another request may already have stored a new token pair while this one waited.
                val storedToken = ContextProvider.getPreferenceStore().getValue("loginToken", "") as String;
                // Example: a request signed with token A waits on the lock while another thread
                // stores B; B differs from A, so it just retries with B instead of spending the
                // refresh token again, while an empty stored token falls through to a renewal.
                if (storedToken != token && storedToken != "") {
                    // Closing the first response releases it before the chain proceeds a second
                    // time.
                    response.close();
                    newResponse = chain.proceed(request.newBuilder().header("Authorization", "Bearer $storedToken").build());
                } else {
                val json = JsonObject();
                // The device's ANDROID_ID is sent along with the stored refresh token.
                json.addProperty("deviceId", Settings.Secure.getString(ContextProvider.getContext().getContentResolver(), Settings.Secure.ANDROID_ID));
                json.addProperty("refreshToken", refreshToken);
                // This synchronous call goes back through this interceptor, and "Auth/RefreshJWT"
                // is in the list of paths sent without a bearer token.
                val refreshTokenResponse = ContextProvider.getApiService().refreshToken(json).execute();
                // A body with a null or empty data.token maps to -1 whatever the HTTP status, so
                // only a 200 carrying a token takes the success branch; a 200 with an empty token
                // logs out.
                when (if ((refreshTokenResponse.body() as ResponseObject<RefreshTokenBO>?)?.data?.token.isNullOrEmpty()) -1 else refreshTokenResponse.raw().code()) {
                    200 -> {
                        val responeObject = refreshTokenResponse.body() as ResponseObject<RefreshTokenBO>?;
                        val newToken: String = responeObject?.data?.token.toString();
                        val newJWT = JWT(newToken);
                        val language: String? = newJWT.getClaim("language").asString();

                        // The pair is stored before the retry so threads still waiting on the lock
                        // find the new token through the storedToken check.
                        ContextProvider.getPreferenceStore().putValue("loginToken", newToken);
                        ContextProvider.getPreferenceStore().putValue("refreshToken", responeObject?.data?.refreshToken.toString());

                        response.close();
                        val refreshRequestBuilder = request.newBuilder();
                        refreshRequestBuilder.removeHeader("Authorization");
                        refreshRequestBuilder.header("Authorization", "Bearer $newToken");
                        val refreshRequest = refreshRequestBuilder.build();

                        // Restart the app when the token carries another language than the current one
                        if (!(LocaleHelper.currentLanguage().equals(language, true))) {
                            // The restart happens only for a logged-in user whose token carries a
                            // language claim; the locale is set and saved first so the restarted
                            // process uses it.
                            if (ContextProvider.getPreferenceStore().getValue("IS_LOGGED_IN_USER", false) == true) {
                                if (language != null) {
                                    LocaleHelper.setLocale(ContextProvider.getContext(), language);
                                    ContextProvider.getPreferenceStore().putValue("language", language);

                                    val mStartActivity = Intent(ContextProvider.getContext(), SplashScreen::class.java)
                                    mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                    mStartActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    ProcessPhoenix.triggerRebirth(ContextProvider.getContext(), mStartActivity)
                                }
                            }
                        }

                        newResponse = chain.proceed(refreshRequest);
                    }
                    else -> {
                        // The renewal failed or gave no token: the session is cleared and the app
                        // restarted, and the caller gets the original 401/403 with its body
                        // restored.
                        logout();
                        newResponse = response.newBuilder().body(ResponseBody.create(initialResponse?.contentType(), str!!)).build();
                    }
                }
                }
            }
            // The refresh path never reaches this branch, since its code was set to -1; a 422 from
            // any other path ends the session.
            422 -> {
                logout();
                newResponse = response.newBuilder().body(ResponseBody.create(initialResponse?.contentType(), str!!)).build();
            }
            else -> {
                // Every other status, and the refresh path's -1, returns the original response
                // with its buffered body.
                newResponse = response.newBuilder().body(ResponseBody.create(initialResponse?.contentType(), str!!)).build();
            }
        }
        return newResponse;
    }
}
