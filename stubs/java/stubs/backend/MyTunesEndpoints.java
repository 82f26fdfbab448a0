// Stand-in for the app's ring-back-tone backend (see ToneBackend): the My Tunes endpoints, what the
// My Tunes tab loads first (the user's tunes, playlist, assignments). Each user's tunes start from
// the "myTunes" key of the user's entry in the data file (nothing for other numbers) and are kept
// in memory per user; the tones and albums themselves come from the data file's catalogue.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import static stubs.backend.Router.ok;

final class MyTunesEndpoints {
    private final BackendState state;
    private final SearchEndpoints catalogue;
    /** Per phone number: {tones: [{toneId, subscriberToneId, validTill, isDefault}], albums:
     *  [{albumId, validTill}], playlist: {playListId, playlistName, isSequential, toneIds},
     *  rbtType, assigned: {tunes, contacts, groups}}. */
    private final Map<String, JsonObject> myTunes = new HashMap<>();
    /** subscriberToneIds for tunes added while the server runs. */
    private int nextSubscriberToneId = 20001;

    MyTunesEndpoints(BackendState state) {
        this.state = state;
        this.catalogue = new SearchEndpoints(state);
    }

    void register(Router router) {
        router.add("GET", "Tone/List", true, this::allTunes)
              .add("GET", "Playlist/List", true, this::playlist)
              .add("GET", "Contacts/GetAllAssigned", true, this::allAssigned);
    }

    /** AllTunesMainBO {myTunes, myPersonalVideos, myAlbums, defaultRBTTone, rbtType}. */
    Router.Reply allTunes(Router.Call call) {
        JsonObject mine = mine(call.account);
        JsonArray inPlaylist = mine.getAsJsonObject("playlist").getAsJsonArray("toneIds");
        JsonArray tunes = new JsonArray();
        JsonElement defaultTone = null;
        for (JsonElement e : mine.getAsJsonArray("tones")) {
            JsonObject owned = e.getAsJsonObject();
            JsonObject tone = tone(owned.get("toneId").getAsString());
            if (tone == null) continue;
            boolean isDefault = owned.has("isDefault") && owned.get("isDefault").getAsBoolean();
            tone.addProperty("subscriberToneId", owned.get("subscriberToneId").getAsString());
            tone.addProperty("isPurchased", true);
            tone.addProperty("isDefault", isDefault);
            tone.addProperty("isInPlaylist", inPlaylist.contains(owned.get("toneId")));
            JsonObject toneInfo = new JsonObject();
            toneInfo.addProperty("toneId", tone.get("toneId").getAsInt());
            toneInfo.addProperty("subscriberToneId", owned.get("subscriberToneId").getAsInt());
            toneInfo.addProperty("isPurchased", true);
            toneInfo.addProperty("isReverse", owned.has("isReverse") && owned.get("isReverse").getAsBoolean());
            toneInfo.addProperty("isDefault", isDefault);
            toneInfo.addProperty("isInPlaylist", inPlaylist.contains(owned.get("toneId")));
            toneInfo.addProperty("validDate", Account.text(owned, "validTill", ""));
            JsonObject extraInfo = new JsonObject();
            extraInfo.addProperty("validTill", Account.text(owned, "validTill", ""));
            JsonObject item = new JsonObject();
            item.add("tone", tone);
            item.add("toneInfo", toneInfo);
            item.addProperty("isDefault", isDefault);
            item.add("extraInfo", extraInfo);
            item.addProperty("subscriberToneId", owned.get("subscriberToneId").getAsString());
            item.addProperty("personal", false);
            tunes.add(item);
            if (isDefault) defaultTone = tone;
        }
        JsonArray albums = new JsonArray();
        for (JsonElement e : mine.getAsJsonArray("albums")) {
            JsonObject owned = e.getAsJsonObject();
            JsonObject album = album(owned.get("albumId").getAsString());
            if (album == null) continue;
            JsonObject extraInfo = new JsonObject();
            extraInfo.addProperty("validTill", Account.text(owned, "validTill", ""));
            JsonObject item = new JsonObject();
            item.add("album", album);
            item.add("extraInfo", extraInfo);
            albums.add(item);
        }
        JsonObject reply = new JsonObject();
        reply.add("myTunes", tunes);
        reply.add("myPersonalVideos", VideoEndpoints.personalVideos(call.account));
        reply.add("myAlbums", albums);
        reply.add("defaultRBTTone", defaultTone);
        reply.add("rbtType", mine.get("rbtType"));
        return ok(reply);
    }

    /** PlayListDataBO {playListId, rbtType, isSequential, playlistName, tunes}: the playlist's tones in order. */
    Router.Reply playlist(Router.Call call) {
        JsonObject mine = mine(call.account);
        JsonObject playlist = mine.getAsJsonObject("playlist");
        JsonArray tunes = new JsonArray();
        int position = 0;
        for (JsonElement id : playlist.getAsJsonArray("toneIds")) {
            JsonObject tone = tone(id.getAsString());
            if (tone == null) continue;
            tone.addProperty("playlistToneId", playlist.get("playListId").getAsString() + "-" + position++);
            tone.addProperty("isInPlaylist", true);
            tone.addProperty("isPurchased", true);
            tunes.add(tone);
        }
        JsonObject reply = new JsonObject();
        reply.add("playListId", playlist.get("playListId"));
        reply.add("rbtType", mine.get("rbtType"));
        reply.add("isSequential", playlist.get("isSequential"));
        reply.add("playlistName", playlist.get("playlistName"));
        reply.add("tunes", tunes);
        return ok(reply);
    }

    /** AllAssignedBO {tunes, contacts, groups}: each row named with its tone's names and image. */
    Router.Reply allAssigned(Router.Call call) {
        JsonObject assigned = mine(call.account).getAsJsonObject("assigned");
        JsonObject reply = new JsonObject();
        for (String kind : new String[]{"tunes", "contacts", "groups"}) {
            JsonArray rows = new JsonArray();
            for (JsonElement e : assigned.getAsJsonArray(kind)) {
                JsonObject row = e.getAsJsonObject().deepCopy();
                JsonObject tone = tone(row.get("toneId").getAsString());
                if (tone == null) continue;
                row.add("toneName", tone.get("toneName"));
                row.add("toneNameArabic", tone.get("toneNameArabic"));
                row.add("imageUrl", tone.get("imageUrl"));
                rows.add(row);
            }
            reply.add(kind, rows);
        }
        return ok(reply);
    }

    /** Puts a catalogue tone among this user's tunes (a gift accepted), valid till the given date. */
    synchronized void addTone(Account account, String toneId, String validTill) {
        JsonArray tones = mine(account).getAsJsonArray("tones");
        for (JsonElement e : tones) {
            if (toneId.equals(e.getAsJsonObject().get("toneId").getAsString())) return;
        }
        JsonObject owned = new JsonObject();
        owned.addProperty("toneId", toneId);
        owned.addProperty("subscriberToneId", String.valueOf(nextSubscriberToneId++));
        owned.addProperty("validTill", validTill);
        owned.addProperty("isDefault", false);
        tones.add(owned);
    }

    /** This user's tunes, made on first use from the data file (an empty set for unlisted numbers). */
    synchronized JsonObject mine(Account account) {
        JsonObject mine = myTunes.get(account.phoneNumber);
        if (mine == null) {
            JsonObject start = null;
            for (JsonElement u : state.list("users")) {
                JsonObject user = u.getAsJsonObject();
                if (account.phoneNumber.equals(Account.text(user, "phoneNumber", null)) && user.has("myTunes")) {
                    start = user.getAsJsonObject("myTunes");
                }
            }
            mine = start == null ? new JsonObject() : start.deepCopy();
            if (!mine.has("tones")) mine.add("tones", new JsonArray());
            if (!mine.has("albums")) mine.add("albums", new JsonArray());
            if (!mine.has("rbtType")) mine.addProperty("rbtType", 0);
            if (!mine.has("playlist")) mine.add("playlist", new JsonObject());
            JsonObject playlist = mine.getAsJsonObject("playlist");
            if (!playlist.has("playListId")) playlist.addProperty("playListId", account.userId);
            if (!playlist.has("playlistName")) playlist.addProperty("playlistName", "");
            if (!playlist.has("isSequential")) playlist.addProperty("isSequential", false);
            if (!playlist.has("toneIds")) playlist.add("toneIds", new JsonArray());
            if (!mine.has("assigned")) mine.add("assigned", new JsonObject());
            JsonObject assigned = mine.getAsJsonObject("assigned");
            for (String kind : new String[]{"tunes", "contacts", "groups"}) {
                if (!assigned.has(kind)) assigned.add(kind, new JsonArray());
            }
            myTunes.put(account.phoneNumber, mine);
        }
        return mine;
    }

    /** The catalogue's tone with this id as a ToneBO (its first artist's names filled in), or null. */
    JsonObject tone(String toneId) {
        JsonObject tone = state.find("tones", "toneId", toneId);
        if (tone == null) return null;
        tone = tone.deepCopy();
        JsonObject artist = catalogue.artist(tone);
        if (artist != null) {
            tone.add("artistName", artist.get("artistName"));
            tone.add("artistNameArabic", artist.get("artistNameArabic"));
            tone.add("artist", artist.deepCopy());
        }
        return tone;
    }

    /** The catalogue's album with this id as an AlbumDetailsBO (SearchEndpoints.albumDetails), bought, or null. */
    JsonObject album(String albumId) {
        JsonObject source = state.find("albums", "albumId", albumId);
        if (source == null) return null;
        JsonObject album = catalogue.albumDetails(source);
        album.addProperty("isPurchased", true);
        return album;
    }
}
