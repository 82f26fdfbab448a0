// Stand-in for the app's ring-back-tone backend (see ToneBackend): content endpoints answered
// from the data file (plans, FAQ, terms), with the user's own state where it shows (the plan
// the user is subscribed to).
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static stubs.backend.Router.ok;

final class CatalogEndpoints {
    private final BackendState state;

    CatalogEndpoints(BackendState state) {
        this.state = state;
    }

    void register(Router router) {
        router.add("GET", "Plan", true, this::plans)
              .add("GET", "FAQ", true, this::faq)
              .add("GET", "termsAndConditions", false, this::terms);
    }

    /** GetPlansBO {plans, pendingSub}: the active plans, each with isSubscribed for this user. */
    Router.Reply plans(Router.Call call) {
        JsonArray plans = new JsonArray();
        for (JsonElement p : state.list("plans")) {
            JsonObject plan = p.getAsJsonObject().deepCopy();
            if (plan.has("isActive") && !plan.get("isActive").getAsBoolean()) continue;
            plan.addProperty("isSubscribed", call.account.planId != null && call.account.planId == plan.get("id").getAsInt());
            plans.add(plan);
        }
        JsonObject pending = new JsonObject();
        pending.addProperty("isPendingSubscription", false);
        JsonObject reply = new JsonObject();
        reply.add("plans", plans);
        reply.add("pendingSub", pending);
        return ok(reply);
    }

    /** ?lang=en|ar (or 2|1): the FaqBO list in that language (English when it has none). */
    Router.Reply faq(Router.Call call) {
        JsonObject faq = state.data.getAsJsonObject("faq");
        String lang = call.query.getOrDefault("lang", "en").toLowerCase();
        // the FAQ screen sends its type: "1" Arabic, "2" English
        lang = lang.equals("1") ? "ar" : lang.equals("2") ? "en" : lang;
        JsonElement list = faq == null ? null : faq.has(lang) ? faq.get(lang) : faq.get("en");
        return ok(list == null ? new JsonArray() : list);
    }

    /** The TermsAndConditionBO list (asked before sign-in too, so no token is needed). */
    Router.Reply terms(Router.Call call) {
        return ok(state.list("terms"));
    }
}
