// Stand-in for the app's ring-back-tone backend (see ToneBackend): sign-in endpoints under Auth/.
// A plain stand-in: each request for a code issues a random 6-digit code (logged as the SMS),
// only that code is accepted, and it opens a session (JWT login token + refresh token).
package stubs.backend;

import com.google.gson.JsonObject;

import java.util.Locale;

import static stubs.backend.Router.CODE_SENT;
import static stubs.backend.Router.ok;
import static stubs.backend.Router.refused;

final class AuthEndpoints {
    private final BackendState state;

    AuthEndpoints(BackendState state) {
        this.state = state;
    }

    void register(Router router) {
        router.add("POST", "Auth/SignupOTP", false, this::signupOtp)
              .add("POST", "Auth/Signup", false, this::signup)
              .add("POST", "Auth/LoginOTP", false, this::loginOtp)
              .add("POST", "Auth/RefreshJWT", false, this::refreshJwt);
    }

    /** {phoneNumber, deviceId}: the login screen asks for a code (action 2 = sent). */
    Router.Reply signupOtp(Router.Call call) {
        String phone = call.field("phoneNumber");
        if (!isPhone(phone)) return refused(400, "Please enter a valid mobile number");
        Account account = state.account(phone);
        account.deviceId = call.field("deviceId");
        state.issueCode(phone);
        return ok(CODE_SENT, "A verification code was sent to " + phone, null);
    }

    /** {fullName, phoneNumber, password, deviceId}: the sign-up screen; a code follows (action 2). */
    Router.Reply signup(Router.Call call) {
        String phone = call.field("phoneNumber");
        String fullName = call.field("fullName");
        if (!isPhone(phone)) return refused(400, "Please enter a valid mobile number");
        if (fullName == null || fullName.isBlank()) return refused(400, "Please enter your name");
        Account account = state.account(phone);
        account.fullName = fullName;
        account.password = call.field("password");
        account.deviceId = call.field("deviceId");
        state.issueCode(phone);
        return ok(CODE_SENT, "A verification code was sent to " + phone, null);
    }

    /**
     * Without "otp" ({phoneNumber, deviceId}): a new code is sent (action 2; the resend link).
     * With "otp": the code is checked; the right one answers action 0 with {token, refreshToken},
     * a wrong one 400 with a message.
     */
    Router.Reply loginOtp(Router.Call call) {
        String phone = call.field("phoneNumber");
        if (!isPhone(phone)) return refused(400, "Please enter a valid mobile number");
        String otp = call.field("otp");
        if (otp == null) {
            state.account(phone).deviceId = call.field("deviceId");
            state.issueCode(phone);
            return ok(CODE_SENT, "A new verification code was sent to " + phone, "sent");
        }
        Account account = state.existingAccount(phone);
        if (account == null || state.lastCode(phone) == null) return refused(400, "No verification code was sent to this number");
        if (!state.useCode(phone, otp.trim())) return refused(400, "The verification code is wrong");
        String language = call.header("Accept-Language");
        if (language != null && !language.isBlank()) account.language = language.trim().toLowerCase(Locale.ROOT);
        if (call.field("deviceId") != null) account.deviceId = call.field("deviceId");
        JsonObject pair = state.openSession(account);
        return ok(pair);
    }

    /** {deviceId, refreshToken}: a new token pair; an unknown refresh token gets 400 (the app then logs out). */
    Router.Reply refreshJwt(Router.Call call) {
        JsonObject pair = state.refresh(call.field("refreshToken"));
        if (pair == null) return refused(400, "Please sign in again");
        return ok(pair);
    }

    private static boolean isPhone(String phone) {
        return phone != null && phone.matches("\\+?[0-9]{6,15}");
    }
}
