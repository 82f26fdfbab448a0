/*
 * OTP resend and verification, each passing this instance and a g_2 body into its own call object
 * for BaseRepository.safeApiCall. The ToneApi is fetched when the instance is constructed.
 */
package ps.ooredoo.danden.repositories;

import com.google.gson.g_2;

import coroutines.Continuation;

import app.http.ContextProvider;

import app.network.ToneApi;

import ps.ooredoo.danden.App;

public final class VerificationRepository extends BaseRepository {
    public final ToneApi apiService;

    public VerificationRepository() {
        App app = App.instance;
        this.apiService = ContextProvider.getApiService();
    }

    public final Object resendOtp(g_2 body, Continuation continuation) {
        return BaseRepository.safeApiCall(new VerificationRepository$resendOtp$2(this, body, null), continuation);
    }

    public final Object verifyOtp(g_2 body, Continuation continuation) {
        return BaseRepository.safeApiCall(new VerificationRepository$verifyOtp$2(this, body, null), continuation);
    }
}
