// Stand-in for the app's ring-back-tone backend (see ToneBackend): what the user changes in My
// Tunes, on the per-user tunes that MyTunesEndpoints keeps in memory: the playlist (add tunes, an
// album or several tunes, remove one, its order, in order or shuffled, set as the default), all
// tunes shuffled as the default, and copying another subscriber's default tune, priced at its
// toneCost for the copy term and charged through the billing stand-in (PurchaseEndpoints.charged).
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;

import static stubs.backend.Router.ok;
import static stubs.backend.Router.refused;

final class MyTunesActionsEndpoints {
    /** rbtType values: one default tune, the playlist as the default, all tunes shuffled. */
    static final int DEFAULT_TONE = 0, DEFAULT_PLAYLIST = 2, ALL_TONES = 3;

    private final BackendState state;
    private final MyTunesEndpoints myTunes;
    private int nextSubscriberToneId = 9500;

    MyTunesActionsEndpoints(BackendState state, MyTunesEndpoints myTunes) {
        this.state = state;
        this.myTunes = myTunes;
    }

    void register(Router router) {
        router.add("POST", "Playlist/AddBulk", true, this::addBulk)
              .add("POST", "Playlist/AddAlbum", true, this::addAlbum)
              .add("DELETE", "Playlist/RemoveTone", true, this::removeTone)
              .add("POST", "Playlist/Order", true, this::order)
              .add("POST", "Playlist/Sequential", true, this::sequential)
              .add("POST", "Playlist/setDefaultPlaylist", true, this::defaultPlaylist)
              .add("POST", "Tone/EnableAllTones/{isDefault}", true, this::enableAllTones)
              .add("POST", "RBT/Default", true, this::rbtDefault)
              .add("POST", "Tone/default", true, this::defaultToneOf)
              .add("GET", "Tone/CopiedList", true, this::copiedList)
              .add("POST", "Tone/Copy", true, this::copy);
    }

    /** {cmsToneCodeList: [toneCode]}: each tune the user owns goes to the end of the playlist. */
    synchronized Router.Reply addBulk(Router.Call call) {
        JsonObject mine = myTunes.mine(call.account);
        JsonElement codes = call.body == null ? null : call.body.get("cmsToneCodeList");
        if (codes == null || !codes.isJsonArray() || codes.getAsJsonArray().size() == 0) return refused(400, "No tunes were chosen");
        for (JsonElement code : codes.getAsJsonArray()) {
            String toneId = code.isJsonNull() ? null : ownedToneId(mine, code.getAsString());
            if (toneId == null) return refused(400, "Only tunes you own can go in your playlist");
        }
        for (JsonElement code : codes.getAsJsonArray()) add(mine, ownedToneId(mine, code.getAsString()));
        return ok(Router.DONE, "The tunes were added to your playlist", null);
    }

    /** {albumId}: the tunes of an album the user owns go to the end of the playlist. */
    synchronized Router.Reply addAlbum(Router.Call call) {
        JsonObject mine = myTunes.mine(call.account);
        String albumId = call.field("albumId");
        boolean owned = false;
        for (JsonElement a : mine.getAsJsonArray("albums")) {
            if (a.getAsJsonObject().get("albumId").getAsString().equals(albumId)) owned = true;
        }
        JsonObject album = albumId == null ? null : myTunes.album(albumId);
        if (!owned || album == null) return refused(400, "Only an album you own can go in your playlist");
        for (JsonElement id : album.getAsJsonArray("toneIds")) add(mine, id.getAsString());
        return ok(Router.DONE, "The album was added to your playlist", null);
    }

    /** {toneCode}: the tune leaves the playlist. */
    synchronized Router.Reply removeTone(Router.Call call) {
        JsonArray ids = playlist(call).getAsJsonArray("toneIds");
        JsonObject tone = state.find("tones", "toneCode", call.field("toneCode"));
        if (tone == null || !ids.remove(tone.get("toneId"))) return refused(400, "This tune is not in your playlist");
        return ok(Router.DONE, "The tune was removed from your playlist", null);
    }

    /** {toneIds}: the playlist's tunes in this order; the same tunes, each once. */
    synchronized Router.Reply order(Router.Call call) {
        JsonArray ids = playlist(call).getAsJsonArray("toneIds");
        JsonElement order = call.body == null ? null : call.body.get("toneIds");
        if (order == null || !order.isJsonArray()) return refused(400, "toneIds is needed");
        JsonArray ordered = new JsonArray();
        for (JsonElement id : order.getAsJsonArray()) {
            JsonPrimitive text = new JsonPrimitive(id.getAsString());
            if (!ordered.contains(text)) ordered.add(text);
        }
        if (ordered.size() != ids.size() || ordered.size() != order.getAsJsonArray().size()) return refused(400, "The order must hold each tune of the playlist once");
        for (JsonElement id : ordered) if (!ids.contains(id)) return refused(400, "The order must hold each tune of the playlist once");
        playlist(call).add("toneIds", ordered);
        return ok(null);
    }

    /** {sequential}: the playlist plays in order (true) or shuffled (false). */
    synchronized Router.Reply sequential(Router.Call call) {
        String sequential = call.field("sequential");
        if (sequential == null) return refused(400, "sequential is needed");
        playlist(call).addProperty("isSequential", Boolean.parseBoolean(sequential));
        return ok(null);
    }

    /** The playlist becomes what callers hear (rbtType 2); an empty one cannot. */
    synchronized Router.Reply defaultPlaylist(Router.Call call) {
        if (playlist(call).getAsJsonArray("toneIds").size() == 0) return refused(400, "Add tunes to your playlist first");
        myTunes.mine(call.account).addProperty("rbtType", DEFAULT_PLAYLIST);
        return ok(Router.DONE, "Your playlist is now your default", null);
    }

    /** isDefault TRUE: callers hear all the user's tunes shuffled (rbtType 3); FALSE: the default tune again. */
    synchronized Router.Reply enableAllTones(Router.Call call) {
        JsonObject mine = myTunes.mine(call.account);
        boolean all = Boolean.parseBoolean(call.pathParams.get("isDefault"));
        if (all && mine.getAsJsonArray("tones").size() == 0) return refused(400, "You have no tunes yet");
        mine.addProperty("rbtType", all ? ALL_TONES : DEFAULT_TONE);
        return ok(null);
    }

    /** {rbtType}: what callers hear, 0 the default tune (the playlist's switch turned off), 2 the playlist, 3 all tunes. */
    synchronized Router.Reply rbtDefault(Router.Call call) {
        String rbtType = call.field("rbtType");
        if (rbtType == null) return refused(400, "rbtType is needed");
        switch (Integer.parseInt(rbtType)) {
            case DEFAULT_PLAYLIST: return defaultPlaylist(call);
            case ALL_TONES: case DEFAULT_TONE:
                call.pathParams.put("isDefault", String.valueOf(Integer.parseInt(rbtType) == ALL_TONES));
                return enableAllTones(call);
            default: return refused(400, "rbtType is 0, 2 or 3");
        }
    }

    /**
     * {msisdn}: DefaultToneBO {defaultTone} of that subscriber (null when he has none), priced for
     * copying; a number the backend does not know is refused with a message.
     */
    synchronized Router.Reply defaultToneOf(Router.Call call) {
        Account owner = knownAccount(call.field("msisdn"));
        if (owner == null) return refused(400, "This number is not subscribed to the ring-back tone service");
        JsonObject reply = new JsonObject();
        reply.add("defaultTone", defaultTone(owner));
        return ok(reply);
    }

    /** [AllTunesListBO]: the tunes the user copied, each with the number it was copied from. */
    synchronized Router.Reply copiedList(Router.Call call) {
        JsonArray list = new JsonArray();
        for (JsonElement c : copies(myTunes.mine(call.account))) {
            JsonObject copy = c.getAsJsonObject();
            JsonObject tone = myTunes.tone(copy.get("toneId").getAsString());
            if (tone == null) continue;
            tone.addProperty("isPurchased", true);
            tone.add("subscriberToneId", copy.get("subscriberToneId"));
            JsonObject extraInfo = new JsonObject();
            extraInfo.add("validTill", copy.get("validTill"));
            JsonObject item = new JsonObject();
            item.add("tone", tone);
            item.add("subscriberToneId", copy.get("subscriberToneId"));
            item.add("sourceSubscriberMsisdn", copy.get("sourceSubscriberMsisdn"));
            item.add("extraInfo", extraInfo);
            list.add(item);
        }
        return ok(list);
    }

    /**
     * {toneId, termId, toneOwnerMsisdn}: the owner's default tune becomes the user's (bought for the
     * term's days) and is listed as copied from him. A tune with a price is charged: refused for an
     * unpaid account.
     */
    synchronized Router.Reply copy(Router.Call call) {
        Account owner = knownAccount(call.field("toneOwnerMsisdn"));
        if (owner == null) return refused(400, "This number is not subscribed to the ring-back tone service");
        JsonObject tone = defaultTone(owner);
        if (tone == null || !tone.get("toneId").getAsString().equals(call.field("toneId"))) {
            return refused(400, "This tune is not the default tune of " + owner.phoneNumber);
        }
        if (PurchaseEndpoints.charged(tone) && !call.account.paid) return refused(400, "Your balance is not enough to copy this tune");
        JsonObject mine = myTunes.mine(call.account);
        String toneId = tone.get("toneId").getAsString();
        String validTill = LocalDate.now().plusDays(term().get("numberDays").getAsInt()).toString();
        String subscriberToneId = null;
        for (JsonElement t : mine.getAsJsonArray("tones")) {
            JsonObject owned = t.getAsJsonObject();
            if (!owned.get("toneId").getAsString().equals(toneId)) continue;
            subscriberToneId = owned.get("subscriberToneId").getAsString();
            owned.addProperty("validTill", validTill);
        }
        if (subscriberToneId == null) {
            subscriberToneId = String.valueOf(nextSubscriberToneId++);
            JsonObject owned = new JsonObject();
            owned.addProperty("toneId", toneId);
            owned.addProperty("subscriberToneId", subscriberToneId);
            owned.addProperty("validTill", validTill);
            owned.addProperty("isDefault", false);
            mine.getAsJsonArray("tones").add(owned);
        }
        JsonObject copy = new JsonObject();
        copy.addProperty("toneId", toneId);
        copy.addProperty("subscriberToneId", subscriberToneId);
        copy.addProperty("sourceSubscriberMsisdn", owner.phoneNumber);
        copy.addProperty("validTill", validTill);
        copies(mine).add(copy);
        return ok(Router.DONE, "The tune was copied to your tunes", null);
    }

    private JsonObject playlist(Router.Call call) {
        return myTunes.mine(call.account).getAsJsonObject("playlist");
    }

    private static void add(JsonObject mine, String toneId) {
        JsonArray ids = mine.getAsJsonObject("playlist").getAsJsonArray("toneIds");
        JsonPrimitive id = new JsonPrimitive(toneId);
        if (!ids.contains(id)) ids.add(id);
    }

    private static JsonArray copies(JsonObject mine) {
        if (!mine.has("copies")) mine.add("copies", new JsonArray());
        return mine.getAsJsonArray("copies");
    }

    /** The id of the tone with this code when the user owns it (bought, or in an album bought), else null. */
    private String ownedToneId(JsonObject mine, String toneCode) {
        JsonObject tone = state.find("tones", "toneCode", toneCode);
        if (tone == null) return null;
        JsonElement id = tone.get("toneId");
        for (JsonElement t : mine.getAsJsonArray("tones")) {
            if (t.getAsJsonObject().get("toneId").equals(id)) return id.getAsString();
        }
        for (JsonElement a : mine.getAsJsonArray("albums")) {
            JsonObject album = myTunes.album(a.getAsJsonObject().get("albumId").getAsString());
            if (album != null && album.getAsJsonArray("toneIds").contains(id)) return id.getAsString();
        }
        return null;
    }

    /** The account of this number when the backend knows it (a listed user or one who signed up), else null. */
    private Account knownAccount(String msisdn) {
        if (msisdn == null) return null;
        for (JsonElement u : state.list("users")) {
            if (msisdn.equals(Account.text(u.getAsJsonObject(), "phoneNumber", null))) return state.account(msisdn);
        }
        return state.existingAccount(msisdn);
    }

    /** The owner's default tune as a ToneBO priced for copying (its cost for the data file's copy term), or null. */
    private JsonObject defaultTone(Account owner) {
        for (JsonElement t : myTunes.mine(owner).getAsJsonArray("tones")) {
            JsonObject owned = t.getAsJsonObject();
            if (!owned.has("isDefault") || !owned.get("isDefault").getAsBoolean()) continue;
            JsonObject tone = myTunes.tone(owned.get("toneId").getAsString());
            if (tone == null) return null;
            JsonObject term = term();
            JsonObject price = new JsonObject();
            price.addProperty("tonePaymentTermId", term.get("paymentTermCode").getAsString());
            price.addProperty("paymentTermCode", term.get("paymentTermCode").getAsString());
            price.addProperty("tonePrice", tone.has("toneCost") ? tone.get("toneCost").getAsString() : "0");
            price.add("paymentTerm", term);
            price.addProperty("isDefault", true);
            JsonArray prices = new JsonArray();
            prices.add(price);
            tone.add("paymentPrice", prices);
            return tone;
        }
        return null;
    }

    /** The data file's term of a copied tune (PaymentTermsBO: paymentTermCode, names, numberDays). */
    private JsonObject term() {
        return state.data.getAsJsonObject("copyTerm").deepCopy();
    }
}
