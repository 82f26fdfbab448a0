// Stand-in for the app's ring-back-tone backend (see ToneBackend): the signed-in user's
// endpoints under Account/ and the notification count; all need the bearer token.
package stubs.backend;

import com.google.gson.JsonObject;

import static stubs.backend.Router.ok;

final class AccountEndpoints {
    private final BackendState state;

    AccountEndpoints(BackendState state) {
        this.state = state;
    }

    void register(Router router) {
        router.add("GET", "Account/UserInfo", true, this::userInfo)
              .add("POST", "Account/SetFCMToken", true, this::setFcmToken)
              .add("GET", "Account/Logout", true, this::logout)
              .add("GET", "Notification/UnseenCount", true, this::unseenCount);
    }

    /** The UserBO of the signed-in user. */
    Router.Reply userInfo(Router.Call call) {
        return ok(call.account.userInfo(state.plan(call.account.planId)));
    }

    /** {fcmToken, deviceId}: kept on the account. */
    Router.Reply setFcmToken(Router.Call call) {
        call.account.fcmToken = call.field("fcmToken");
        if (call.field("deviceId") != null) call.account.deviceId = call.field("deviceId");
        return ok(null);
    }

    /** Ends this session: its login and refresh tokens no longer count. */
    Router.Reply logout(Router.Call call) {
        state.closeSession(call.token);
        return ok(null);
    }

    /** {unseenNotifications}: the user's notifications not yet seen. */
    Router.Reply unseenCount(Router.Call call) {
        JsonObject count = new JsonObject();
        count.addProperty("unseenNotifications", call.account.unseenNotifications());
        return ok(count);
    }
}
