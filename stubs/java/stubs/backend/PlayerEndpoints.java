// Stand-in for the app's ring-back-tone backend (see ToneBackend): the tune player's endpoints.
// A tune's preview (its ringToneUrl, given here to each catalogue tone that names none) is the
// data file's "previewFile", a short audio file served as it is. The tune's state for a user
// (bought, default, reverse, in the playlist) lives in that user's My Tunes (MyTunesEndpoints),
// which these endpoints read and change; the play count is the catalogue tone's numberDownload.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import static stubs.backend.Router.REFUSED;
import static stubs.backend.Router.ok;
import static stubs.backend.Router.refused;

final class PlayerEndpoints {
    private final BackendState state;
    private final MyTunesEndpoints myTunes;

    PlayerEndpoints(BackendState state, MyTunesEndpoints myTunes) {
        this.state = state;
        this.myTunes = myTunes;
    }

    void register(Router router) {
        router.add("GET", "Tone/Preview/{toneId}", false, this::preview)
              .add("POST", "Tone/ToneInfo", true, this::toneInfo)
              .add("POST", "Tone/IncrementToneMeta", true, this::incrementToneMeta)
              .add("POST", "Tone/SetDefaultTone", true, this::setDefaultTone)
              .add("POST", "Reverse/Set", true, this::setReverse)
              .add("POST", "Playlist/Add", true, this::addToPlaylist)
              .add("GET", "Tone/{toneId}", true, this::toneById);
    }

    /** Gives each catalogue tone without a ringToneUrl its preview URL on this server. */
    void servePreviews(String baseUrl) {
        for (JsonElement t : state.list("tones")) {
            JsonObject tone = t.getAsJsonObject();
            JsonElement url = tone.get("ringToneUrl");
            if (url == null || url.isJsonNull()) {
                tone.addProperty("ringToneUrl", baseUrl + "Tone/Preview/" + Account.text(tone, "toneId", ""));
            }
        }
    }

    /** The preview of a catalogue tone: the data file's previewFile, as audio. */
    Router.Reply preview(Router.Call call) throws IOException {
        if (tone("toneId", call.pathParams.get("toneId")) == null) return refused(404, "No such tune");
        String file = Account.text(state.data, "previewFile", null);
        if (file == null) return refused(404, "The data file names no previewFile");
        return Router.file(Files.readAllBytes(Paths.get(file)), file.endsWith(".wav") ? "audio/wav" : "audio/mpeg");
    }

    /** {toneId}: ToneInfoBO, the user's state of that tone. */
    Router.Reply toneInfo(Router.Call call) {
        JsonObject tone = tone("toneId", call.field("toneId"));
        if (tone == null) return refused(404, "No such tune");
        return ok(info(call.account, tone));
    }

    /** GET Tone/{toneId}: ToneByIdBO {tone, toneInfo, promo} (what a shared link opens). */
    Router.Reply toneById(Router.Call call) {
        JsonObject tone = tone("toneId", call.pathParams.get("toneId"));
        if (tone == null) return refused(404, "No such tune");
        JsonObject details = tone.deepCopy();
        JsonArray artists = new JsonArray();
        for (JsonElement id : array(details.remove("artistIds"))) {
            for (JsonElement a : state.list("artists")) {
                if (id.getAsString().equals(Account.text(a.getAsJsonObject(), "artistId", null))) artists.add(a.deepCopy());
            }
        }
        details.add("artistList", artists);
        if (artists.size() > 0) {
            JsonObject first = artists.get(0).getAsJsonObject();
            details.add("artist", first);
            details.add("artistName", first.get("artistName"));
            details.add("artistNameArabic", first.get("artistNameArabic"));
        }
        JsonObject reply = new JsonObject();
        reply.add("tone", details);
        reply.add("toneInfo", info(call.account, tone));
        reply.add("promo", JsonNull.INSTANCE);
        return ok(reply);
    }

    /** {type, cmsToneCode}: one more play of that tone (its numberDownload). */
    Router.Reply incrementToneMeta(Router.Call call) {
        JsonObject tone = tone("toneCode", call.field("cmsToneCode"));
        if (tone == null) return refused(404, "No such tune");
        synchronized (state) {
            JsonElement count = tone.get("numberDownload");
            tone.addProperty("numberDownload", (count == null || count.isJsonNull() ? 0 : count.getAsInt()) + 1);
        }
        return ok(null);
    }

    /** {toneId, cmsToneCode}: that bought tone becomes the user's default, the others stop being it. */
    Router.Reply setDefaultTone(Router.Call call) {
        JsonObject tone = tone("toneId", call.field("toneId"));
        if (tone == null) tone = tone("toneCode", call.field("cmsToneCode"));
        if (tone == null) return refused(404, "No such tune");
        synchronized (myTunes) {
            JsonObject owned = owned(call.account, tone);
            if (owned == null) return ok(REFUSED, "Buy the tune first", null);
            for (JsonElement e : myTunes.mine(call.account).getAsJsonArray("tones")) {
                e.getAsJsonObject().addProperty("isDefault", e == owned);
            }
        }
        return ok(null);
    }

    /** {toneCode, isReverse}: the bought tone's reverse state. */
    Router.Reply setReverse(Router.Call call) {
        JsonObject tone = tone("toneCode", call.field("toneCode"));
        if (tone == null) return refused(404, "No such tune");
        if (call.field("isReverse") == null) return refused(400, "isReverse is needed");
        synchronized (myTunes) {
            JsonObject owned = owned(call.account, tone);
            if (owned == null) return ok(REFUSED, "Buy the tune first", null);
            owned.addProperty("isReverse", Boolean.parseBoolean(call.field("isReverse")));
        }
        return ok(null);
    }

    /** {toneCode}: the bought tone goes at the end of the user's playlist; refused when it is there. */
    Router.Reply addToPlaylist(Router.Call call) {
        JsonObject tone = tone("toneCode", call.field("toneCode"));
        if (tone == null) return refused(404, "No such tune");
        synchronized (myTunes) {
            if (owned(call.account, tone) == null) return ok(REFUSED, "Buy the tune first", null);
            JsonArray ids = myTunes.mine(call.account).getAsJsonObject("playlist").getAsJsonArray("toneIds");
            if (ids.contains(tone.get("toneId"))) return ok(REFUSED, "The tune is already in your playlist", null);
            ids.add(tone.get("toneId").deepCopy());
        }
        return ok(null);
    }

    /** ToneInfoBO of the tone for this user. */
    private JsonObject info(Account account, JsonObject tone) {
        synchronized (myTunes) {
            JsonObject owned = owned(account, tone);
            JsonObject playlist = myTunes.mine(account).getAsJsonObject("playlist");
            JsonArray inPlaylist = playlist.getAsJsonArray("toneIds");
            JsonObject info = new JsonObject();
            info.add("toneId", tone.get("toneId"));
            info.addProperty("isPurchased", owned != null);
            info.addProperty("isDefault", flag(owned, "isDefault"));
            info.addProperty("isReverse", flag(owned, "isReverse"));
            info.addProperty("isInPlaylist", inPlaylist.contains(tone.get("toneId")));
            info.add("playListToneId", inPlaylist.contains(tone.get("toneId")) ? playlist.get("playListId") : null);
            info.add("subscriberToneId", owned == null ? null : owned.get("subscriberToneId"));
            info.addProperty("validDate", owned == null ? "" : Account.text(owned, "validTill", ""));
            info.addProperty("subscriberId", Integer.parseInt(account.userId));
            info.addProperty("isAutoRenew", owned != null);
            info.addProperty("isInBundle", false);
            return info;
        }
    }

    /** The user's My Tunes entry of this tone, or null when it is not bought. */
    private JsonObject owned(Account account, JsonObject tone) {
        for (JsonElement e : myTunes.mine(account).getAsJsonArray("tones")) {
            if (e.getAsJsonObject().get("toneId").equals(tone.get("toneId"))) return e.getAsJsonObject();
        }
        return null;
    }

    /** The catalogue tone whose field has this value, or null. */
    private JsonObject tone(String field, String value) {
        return state.find("tones", field, value);
    }

    private static boolean flag(JsonObject o, String name) {
        return o != null && o.has(name) && o.get(name).getAsBoolean();
    }

    private static JsonArray array(JsonElement e) {
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }
}
