package app.network

import android.content.Intent
import android.provider.Settings
import android.util.Log
import app.http.ContactGroupListState
import app.http.ContextProvider
import app.http.Interceptor
import com.auth0.android.jwt.JWT
import com.google.gson.JsonObject
import com.jakewharton.processphoenix.ProcessPhoenix
import ps.ooredoo.danden.App
import ps.ooredoo.danden.activities.SplashScreen
import ps.ooredoo.danden.models.RefreshTokenBO
import ps.ooredoo.danden.models.ResponseObject
import app.locale.LocaleHelper

class TokenInterceptor: Interceptor{

    companion object {
        /**
         * Clears the login flag and both tokens before restarting the process, so the new process
         * starts logged out.
         */
        public fun logout() {
            App.instance;
            ContextProvider.preferences().putValue("IS_LOGGED_IN_USER", false);
            ContextProvider.preferences().putValue("loginToken", "");
            ContextProvider.preferences().putValue("refreshToken", "");
            val mStartActivity = Intent(ContextProvider.context(), SplashScreen::class.java);
            mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            mStartActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ProcessPhoenix.triggerRebirth(ContextProvider.context(), mStartActivity);
        }
    }

    override fun intercept(chain: Interceptor.Chain): ContactGroupListState {
        App.instance;
        val token = ContextProvider.preferences().getValue("loginToken", "") as String;
        val refreshToken = ContextProvider.preferences().getValue("refreshToken", "") as String;

        var request = chain.request();
        // Leaves the path relative to the API base, e.g. a request to the base plus "Auth/Signup"
        // yields "Auth/Signup", which the when below matches exactly.
        val api = request.url().toString().replace("https://rbtapi.service.example:9801/mid/api/v1/", "");
        Log.d("TAREK", "Timestamp: " + System.currentTimeMillis());
        Log.d("TAREK", "API: $api");

        val newRequestBuilder = request.newBuilder();

        // The language code is sent upper-cased, e.g. "en" becomes "EN".
        newRequestBuilder.header("Accept-Language", LocaleHelper.currentLanguage().toUpperCase());

        // These endpoints are called without a bearer token
        val newRequest = when (api) {
            "Auth/LoginOTP",
            "Auth/SignupOTP",
            "Auth/Signup",
            "refresh",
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
        val newResponse: ContactGroupListState;
        val initialResponse = response.body();
        // The body can be read only once, so its text is kept in str and every branch that does
        // not retry rebuilds the response from it.
        val str = initialResponse?.string();
        Log.d("TAREK", "initialResponse: $str");
        when (code) {
            // Unauthorized: refresh the token and retry the request with the new one
            403, 401 -> {
                val json = JsonObject();
                json.addProperty("deviceId", Settings.Secure.getString(ContextProvider.context().getContentResolver(), Settings.Secure.ANDROID_ID));
                json.addProperty("refreshToken", refreshToken);
                // This synchronous call goes back through this interceptor, and "refresh" is in
                // the list of paths sent without a bearer token.
                val refreshTokenResponse = ContextProvider.apiService().refreshToken(json).execute();
                when (refreshTokenResponse.raw().code()) {
                    200 -> {
                        val responeObject = refreshTokenResponse.body() as ResponseObject<RefreshTokenBO>?;
                        val newToken: String = responeObject?.data?.token.toString();
                        val newJWT = JWT(newToken);
                        val language: String? = newJWT.getClaim("language").asString();

                        // Both tokens are stored before the retry so that later requests use the
                        // new pair.
                        ContextProvider.preferences().putValue("loginToken", newToken);
                        ContextProvider.preferences().putValue("refreshToken", responeObject?.data?.refreshToken.toString());

                        // The first response is released before the chain is called a second time.
                        response.close();
                        val refreshRequestBuilder = request.newBuilder();
                        refreshRequestBuilder.removeHeader("Authorization");
                        refreshRequestBuilder.header("Authorization", "Bearer $newToken");
                        val refreshRequest = refreshRequestBuilder.build();

                        // Restart the app when the token carries another language than the current one
                        if (!(LocaleHelper.currentLanguage().equals(language, true))) {
                            // The restart happens only for a logged-in user whose token carries a
                            // language claim.
                            if (ContextProvider.preferences().getValue("IS_LOGGED_IN_USER", false) == true) {
                                if (language != null) {
                                    LocaleHelper.setLocale(ContextProvider.context(), language);
                                    ContextProvider.preferences().putValue("language", language);

                                    val mStartActivity = Intent(ContextProvider.context(), SplashScreen::class.java)
                                    mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                    mStartActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    ProcessPhoenix.triggerRebirth(ContextProvider.context(), mStartActivity)
                                }
                            }
                        }

                        // The request is retried once. If the retry also returns 401 or 403, that
                        // response is passed back without another refresh.
                        newResponse = chain.proceed(refreshRequest);
                    }
                    else -> {
                        // The refresh failed, so the session is cleared and the caller still
                        // receives the original error body.
                        logout();
                        newResponse = response.newBuilder().body(ContextProvider.createBody(initialResponse?.contentType(), str!!)).build();
                    }
                }
            }
            // A 422 ends the session just like a failed refresh.
            422 -> {
                logout();
                newResponse = response.newBuilder().body(ContextProvider.createBody(initialResponse?.contentType(), str!!)).build();
            }
            else -> {
                newResponse = response.newBuilder().body(ContextProvider.createBody(initialResponse?.contentType(), str!!)).build();
            }
        }
        return newResponse;
    }
}
