// Stand-in for the app's ring-back-tone backend (see ToneBackend): the prayer tone (PrayTone), a
// service of its own (serviceId 2 in the plans) whose subscription is billing. A plain stand-in:
// an unpaid account (every account unless a test calls ToneBackend.setPaid) is refused as the
// operator's charging would refuse it; a paid one is subscribed, with the time zone the data
// file's "prayTone" gives.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.Set;

import static stubs.backend.Router.ok;
import static stubs.backend.Router.refused;

final class PrayToneEndpoints {
    /** The service the prayer-tone plans belong to (ServiceBO.serviceId), as the app filters them. */
    static final int PRAY_SERVICE = 2;

    private final BackendState state;
    /** The phone numbers subscribed to the prayer tone (for the server's life). */
    private final Set<String> subscribed = new HashSet<>();

    PrayToneEndpoints(BackendState state) {
        this.state = state;
    }

    void register(Router router) {
        router.add("GET", "PrayTone", true, this::status)
              .add("POST", "PrayTone", true, this::subscribe)
              .add("DELETE", "PrayTone", true, this::unsubscribe);
    }

    /** PrayToneBO {isSubscribed, timeZoneName, timeZoneCity, pendingSub}: this user's state. */
    Router.Reply status(Router.Call call) {
        JsonObject zone = state.data.getAsJsonObject("prayTone");
        JsonObject tone = new JsonObject();
        tone.addProperty("isSubscribed", isSubscribed(call));
        tone.addProperty("timeZoneName", zone == null ? "" : zone.get("timeZoneName").getAsString());
        tone.addProperty("timeZoneCity", zone == null ? "" : zone.get("timeZoneCity").getAsString());
        JsonObject pending = new JsonObject();
        pending.addProperty("isPendingSubscription", false);
        pending.add("pendingService", new JsonArray());
        tone.add("pendingSub", pending);
        return ok(tone);
    }

    /**
     * ?channelId=: subscribes the account to the prayer tone. Refused (400 with a message) when it
     * is already subscribed, when no active plan of the service is listed, or when billing refuses
     * the charge (unpaid).
     */
    Router.Reply subscribe(Router.Call call) {
        if (isSubscribed(call)) return refused(400, "You are already subscribed to the prayer tone");
        boolean listed = false;
        for (JsonElement p : state.list("plans")) {
            JsonObject o = p.getAsJsonObject();
            if (o.has("isActive") && !o.get("isActive").getAsBoolean()) continue;
            JsonObject service = o.getAsJsonObject("service");
            if (service != null && service.get("serviceId").getAsInt() == PRAY_SERVICE) listed = true;
        }
        if (!listed) return refused(400, "There is no plan to subscribe to");
        if (!call.account.paid) return refused(400, "Your balance is not enough to subscribe to this plan");
        synchronized (subscribed) {
            subscribed.add(call.account.phoneNumber);
        }
        return ok(null);
    }

    /** ?channelId=: ends the subscription; refused (400) when there is none. */
    Router.Reply unsubscribe(Router.Call call) {
        synchronized (subscribed) {
            if (!subscribed.remove(call.account.phoneNumber)) return refused(400, "You are not subscribed to the prayer tone");
        }
        return ok(null);
    }

    private boolean isSubscribed(Router.Call call) {
        synchronized (subscribed) {
            return subscribed.contains(call.account.phoneNumber);
        }
    }
}
