/*
 * The password-reset flow as three calls: request, OTP verification and reset. Each passes this
 * instance and a g_2 body into its own call object, and BaseRepository.safeApiCall runs it.
 */
package ps.ooredoo.danden.repositories;

import com.google.gson.g_2;

import coroutines.Continuation;

import app.http.ContextProvider;

import app.network.ToneApi;

import ps.ooredoo.danden.App;

public final class ForgotPassRepository extends BaseRepository {
    public final ToneApi apiService;

    public ForgotPassRepository() {
        App app = App.instance;
        this.apiService = ContextProvider.getApiService();
    }

    public final Object requestForgotPass(g_2 body, Continuation continuation) {
        return BaseRepository.safeApiCall(new ForgotPassRepository$requestForgotPass$2(this, body, null), continuation);
    }

    public final Object resetPass(g_2 body, Continuation continuation) {
        return BaseRepository.safeApiCall(new ForgotPassRepository$resetPass$2(this, body, null), continuation);
    }

    /**
     * VerificationRepository has a verifyOtp of the same shape, but it builds its own call object.
     */
    public final Object verifyOtp(g_2 body, Continuation continuation) {
        return BaseRepository.safeApiCall(new ForgotPassRepository$verifyOtp$2(this, body, null), continuation);
    }
}
