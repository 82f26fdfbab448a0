// Stand-in for the app's ring-back-tone backend (see ToneBackend): the RBT subscription, which is
// billing. A plain stand-in: an unpaid account (every account unless a test calls
// ToneBackend.setPaid) is refused as the operator's charging would refuse it; a paid one is
// subscribed to the RBT service's plan from the data file.
package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static stubs.backend.Router.ok;
import static stubs.backend.Router.refused;

final class PlanEndpoints {
    /** The service the RBT plans belong to (ServiceBO.serviceId). */
    static final int RBT_SERVICE = 1;

    private final BackendState state;

    PlanEndpoints(BackendState state) {
        this.state = state;
    }

    void register(Router router) {
        router.add("POST", "Account/Subscribe", true, this::subscribe);
    }

    /**
     * ?channelId=: subscribes the account to the RBT service's plan (the last active one listed,
     * the one the app's plan step offers). Refused (400 with a message) when the account is already
     * subscribed, when there is no such plan, or when billing refuses the charge (unpaid).
     */
    Router.Reply subscribe(Router.Call call) {
        Account account = call.account;
        if (account.planId != null) return refused(400, "You are already subscribed to the service");
        JsonObject plan = null;
        for (JsonElement p : state.list("plans")) {
            JsonObject o = p.getAsJsonObject();
            if (o.has("isActive") && !o.get("isActive").getAsBoolean()) continue;
            JsonObject service = o.getAsJsonObject("service");
            if (service != null && service.get("serviceId").getAsInt() == RBT_SERVICE) plan = o;
        }
        if (plan == null) return refused(400, "There is no plan to subscribe to");
        if (!account.paid) return refused(400, "Your balance is not enough to subscribe to this plan");
        account.planId = plan.get("id").getAsInt();
        return ok(null);
    }
}
