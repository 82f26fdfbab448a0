// Stand-in for the app's ring-back-tone backend (see ToneBackend): buying tunes and albums, which
// is billing, and the user's subscriptions. Billing is a plain stand-in: it charges what the app
// prices (charged: a tune the app shows as free is taken without a charge), and every charge of an
// unpaid account (every account unless a test calls ToneBackend.setPaid) is refused as the
// operator's charging would refuse it (HTTP 400 with the envelope's message); a paid one gets what
// it bought, kept in the user's My Tunes (MyTunesEndpoints) for the server's life. Also
// My subscription's list of what was bought, unsubscribing from a tune or an album, and suspending
// and resuming the RBT subscription (the album's details and info are HomeTabEndpoints', the
// tune's info PlayerEndpoints').
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;

import static stubs.backend.Router.ok;
import static stubs.backend.Router.refused;

final class PurchaseEndpoints {
    /** The validity of a purchase whose term names no number of days. */
    static final int DEFAULT_DAYS = 30;

    private final BackendState state;
    private final MyTunesEndpoints myTunes;
    private int nextSubscriberToneId = 9100;

    PurchaseEndpoints(BackendState state, MyTunesEndpoints myTunes) {
        this.state = state;
        this.myTunes = myTunes;
    }

    void register(Router router) {
        router.add("POST", "Tone/BuyTone", true, this::buyTone)
              .add("POST", "Album/Buy", true, this::buyAlbum)
              .add("GET", "Tone/BoughtTones", true, this::boughtTones)
              .add("PUT", "Tone/Unsubscribe", true, this::unsubscribeTone)
              .add("PUT", "Album/Unsubscribe", true, this::unsubscribeAlbum)
              .add("GET", "Account/Suspend", true, this::suspend);
    }

    /** {cmsToneCode, termId?}: buys the tune for the term (its default term when none is named). */
    synchronized Router.Reply buyTone(Router.Call call) {
        JsonObject tone = state.find("tones", "toneCode", call.field("cmsToneCode"));
        if (tone == null) return refused(400, "This tune was not found");
        JsonObject term = term(tone.getAsJsonArray("paymentPrice"), "paymentTerm", call.field("termId"));
        if (term == null) return refused(400, "This payment term is not offered for the tune");
        JsonArray owned = myTunes.mine(call.account).getAsJsonArray("tones");
        String toneId = tone.get("toneId").getAsString();
        if (byField(owned, "toneId", toneId) != null) return refused(400, "You already have this tune");
        if (charged(tone) && !call.account.paid) return refused(400, "Your balance is not enough to buy this tune");
        JsonObject bought = new JsonObject();
        bought.addProperty("toneId", toneId);
        bought.addProperty("subscriberToneId", String.valueOf(nextSubscriberToneId++));
        bought.addProperty("validTill", validTill(term));
        bought.addProperty("isDefault", false);
        owned.add(bought);
        return ok(null);
    }

    /** {cmsAlbumId, termId?, activationSourceId}: buys the album for the term (its default one when none is named). */
    synchronized Router.Reply buyAlbum(Router.Call call) {
        JsonObject album = state.find("albums", "albumId", call.field("cmsAlbumId"));
        if (album == null) return refused(400, "This album was not found");
        // The terms the album screens offer (HomeTabEndpoints.addTerms: the data file's albumPaymentTerm at its price)
        JsonObject offered = new JsonObject();
        HomeTabEndpoints.addTerms(state, album, offered);
        JsonObject term = term(offered.getAsJsonArray("albumPaymentTerms"), "paymentTerms", call.field("termId"));
        if (term == null) return refused(400, "This payment term is not offered for the album");
        JsonArray owned = myTunes.mine(call.account).getAsJsonArray("albums");
        String albumId = album.get("albumId").getAsString();
        if (byField(owned, "albumId", albumId) != null) return refused(400, "You already have this album");
        if (!call.account.paid) return refused(400, "Your balance is not enough to buy this album");
        JsonObject bought = new JsonObject();
        bought.addProperty("albumId", albumId);
        bought.addProperty("validTill", validTill(term));
        owned.add(bought);
        return ok(null);
    }

    /** BoughtTunesMainBO {myAlbums, myTones}: what this user has bought, each with its validity. */
    Router.Reply boughtTones(Router.Call call) {
        JsonObject mine = myTunes.mine(call.account);
        JsonArray albums = new JsonArray();
        for (JsonElement e : mine.getAsJsonArray("albums")) {
            JsonObject album = myTunes.album(e.getAsJsonObject().get("albumId").getAsString());
            if (album == null) continue;
            JsonObject item = new JsonObject();
            item.add("album", album);
            item.add("extraInfo", extraInfo(e.getAsJsonObject()));
            albums.add(item);
        }
        JsonArray tones = new JsonArray();
        for (JsonElement e : mine.getAsJsonArray("tones")) {
            JsonObject owned = e.getAsJsonObject();
            JsonObject tone = myTunes.tone(owned.get("toneId").getAsString());
            if (tone == null) continue;
            tone.addProperty("isPurchased", true);
            JsonObject item = new JsonObject();
            item.add("tone", tone);
            item.addProperty("subscriberToneId", owned.get("subscriberToneId").getAsString());
            item.add("extraInfo", extraInfo(owned));
            item.addProperty("isAutoRenew", true);
            item.addProperty("isReverse", false);
            tones.add(item);
        }
        JsonObject reply = new JsonObject();
        reply.add("myAlbums", albums);
        reply.add("myTones", tones);
        return ok(reply);
    }

    /** {cmsToneCode}: the tune leaves the user's tunes and playlist. */
    synchronized Router.Reply unsubscribeTone(Router.Call call) {
        JsonObject tone = state.find("tones", "toneCode", call.field("cmsToneCode"));
        JsonObject mine = myTunes.mine(call.account);
        JsonObject owned = tone == null ? null : byField(mine.getAsJsonArray("tones"), "toneId", tone.get("toneId").getAsString());
        if (owned == null) return refused(400, "You are not subscribed to this tune");
        mine.getAsJsonArray("tones").remove(owned);
        mine.getAsJsonObject("playlist").getAsJsonArray("toneIds").remove(tone.get("toneId"));
        return ok(null);
    }

    /** {cmsAlbumId}: the album leaves the user's albums. */
    synchronized Router.Reply unsubscribeAlbum(Router.Call call) {
        JsonArray albums = myTunes.mine(call.account).getAsJsonArray("albums");
        String albumId = call.field("cmsAlbumId");
        JsonObject owned = albumId == null ? null : byField(albums, "albumId", albumId);
        if (owned == null) return refused(400, "You are not subscribed to this album");
        albums.remove(owned);
        return ok(null);
    }

    /** Suspends the RBT subscription, or resumes it when it is suspended (the app calls this for both). */
    synchronized Router.Reply suspend(Router.Call call) {
        if (call.account.planId == null) return refused(400, "You are not subscribed to the service");
        call.account.suspended = !call.account.suspended;
        return ok(null);
    }

    /**
     * Billing's rule for a tune (a ToneBO as served), the app's own pricing: it costs the price of
     * its default term (of priceBundles when it has any, else of paymentPrice); with isFree, or
     * without a default term, the app shows it as free and it is not charged.
     */
    static boolean charged(JsonObject tone) {
        if (tone.has("isFree") && tone.get("isFree").getAsBoolean()) return false;
        JsonElement bundles = tone.get("priceBundles");
        boolean byBundles = bundles != null && bundles.isJsonArray() && bundles.getAsJsonArray().size() > 0;
        JsonElement terms = byBundles ? bundles : tone.get("paymentPrice");
        if (terms == null || !terms.isJsonArray()) return false;
        for (JsonElement e : terms.getAsJsonArray()) {
            JsonObject term = e.getAsJsonObject();
            if (!term.has("isDefault") || !term.get("isDefault").getAsBoolean()) continue;
            return Double.parseDouble(Account.text(term, byBundles ? "price" : "tonePrice", "0")) > 0;
        }
        return false;
    }

    /**
     * The offered term with this code (its nested term under termField), or the default one when no
     * code is given; null when the code is not offered. An item without terms has one term of
     * DEFAULT_DAYS (an empty object).
     */
    private static JsonObject term(JsonArray terms, String termField, String termId) {
        if (terms == null || terms.size() == 0) return termId == null ? new JsonObject() : null;
        for (JsonElement e : terms) {
            JsonObject offered = e.getAsJsonObject();
            JsonObject term = offered.getAsJsonObject(termField);
            String code = Account.text(term, "paymentTermCode", Account.text(offered, "paymentTermCode", ""));
            boolean isDefault = offered.has("isDefault") && offered.get("isDefault").getAsBoolean();
            if (termId == null ? isDefault : termId.equals(code)) return term == null ? new JsonObject() : term;
        }
        return null;
    }

    private static String validTill(JsonObject term) {
        int days = term.has("numberDays") ? term.get("numberDays").getAsInt() : DEFAULT_DAYS;
        return LocalDate.now().plusDays(days).toString();
    }

    private static JsonObject extraInfo(JsonObject owned) {
        JsonObject extraInfo = new JsonObject();
        extraInfo.addProperty("validTill", Account.text(owned, "validTill", ""));
        return extraInfo;
    }

    /** The entry of a list whose field has this value (compared as text), or null. */
    private static JsonObject byField(JsonArray list, String field, String value) {
        if (value == null) return null;
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            if (value.equals(Account.text(o, field, null))) return o;
        }
        return null;
    }
}
