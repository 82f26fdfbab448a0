// Stand-in for the app's ring-back-tone backend (see ToneBackend): one user's state, kept in
// memory. It starts from the data file (a listed user's fields, else "newUser") and changes only
// through the endpoints (and setPaid, which only a test calls).
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class Account {
    final String phoneNumber;
    final String userId;
    String fullName;
    /** Only the sign-up screen sends one; the stand-in keeps it and checks it nowhere. */
    String password;
    /** Lower-case language code ("en", "ar", "fr"): the JWT's "language" claim. */
    String language;
    String deviceId;
    String fcmToken;
    /** Billing stand-in: false (unpaid) unless a test calls ToneBackend.setPaid. */
    boolean paid;
    /** The plan (PlanBO id) the user is subscribed to, or null; only a paid account gets one. */
    Integer planId;
    /** Account/Suspend turns the RBT subscription's suspension on and off. */
    boolean suspended;
    /** The user's notifications, as NotificationBO objects plus a "seen" flag. */
    final JsonArray notifications = new JsonArray();
    /** The videos the user posted (Video/Post), as {videoId, name, size}: the upload's file name and byte count. */
    final JsonArray postedVideos = new JsonArray();

    Account(String phoneNumber, String userId, JsonObject start) {
        this.phoneNumber = phoneNumber;
        this.userId = userId;
        fullName = text(start, "fullName", "");
        language = text(start, "language", "en");
        JsonElement list = start.get("notifications");
        if (list != null && list.isJsonArray()) {
            for (JsonElement n : list.getAsJsonArray()) notifications.add(n.deepCopy());
        }
    }

    int unseenNotifications() {
        int count = 0;
        for (JsonElement n : notifications) {
            JsonElement seen = n.getAsJsonObject().get("seen");
            if (seen == null || !seen.getAsBoolean()) count++;
        }
        return count;
    }

    /** The UserBO the app reads from Account/UserInfo. */
    JsonObject userInfo(JsonObject planBO) {
        JsonObject plan = new JsonObject();
        plan.addProperty("rbtPlan", planBO == null ? "" : text(planBO, "name", ""));
        plan.addProperty("validUntil", "");
        plan.addProperty("suspendedSubscription", suspended);
        JsonObject pending = new JsonObject();
        pending.addProperty("isPendingSubscription", false);
        JsonObject user = new JsonObject();
        user.addProperty("userId", userId);
        user.addProperty("fullName", fullName);
        user.addProperty("isSubscribed", planId != null);
        user.addProperty("mySubscription", "");
        user.add("rbtPlanSubscription", plan);
        user.addProperty("isRbtSubscribed", planId != null);
        user.addProperty("isPrayRbtSubscribed", false);
        user.add("pendingSub", pending);
        user.addProperty("local", language);
        return user;
    }

    static String text(JsonObject o, String name, String fallback) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? fallback : e.getAsString();
    }
}
