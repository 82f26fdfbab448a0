// Stand-in for the app's ring-back-tone backend (see ToneBackend): what the home screen's first
// load asks for (the language change it sends first, the Home content built from the data file's
// catalogue and its "home" key) and the wishlist hearts on it, kept per user in memory.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import static stubs.backend.Router.REFUSED;
import static stubs.backend.Router.ok;
import static stubs.backend.Router.refused;

/**
 * Answers the account-details, home and wishlist routes it registers on the Router, building each
 * reply from the catalogue in the data file plus a wishlist kept in memory per user id. Wishlist
 * entries are "tone:" or "album:" keys in a LinkedHashMap, so they come back in the order added.
 * Their ids come from one counter shared by all users, starting at 1. Every tone or album that
 * goes out is a copy of the catalogue entry with its artists filled in and the caller's wishlist
 * flag and id added. HomeTabEndpoints reuses these through the package-level tone and homeAlbum
 * methods. Wishlist reads and writes hold this object's lock.
 */
final class HomeEndpoints {
    private final BackendState state;
    private final SearchEndpoints catalogue;
    /** Per user id: wishlist id -> "tone:<toneId>" or "album:<albumId>". */
    private final Map<String, Map<Integer, String>> wishlists = new HashMap<>();
    private int nextWishlistId = 1;

    HomeEndpoints(BackendState state) {
        this.state = state;
        this.catalogue = new SearchEndpoints(state);
    }

    void register(Router router) {
        router.add("PUT", "Account/ChangeDetails", true, this::changeDetails)
              .add("GET", "Home", true, this::home)
              .add("GET", "Wishlist", true, this::wishlistOf)
              .add("POST", "Wishlist", true, this::addToWishlist)
              .add("DELETE", "Wishlist", true, this::removeFromWishlist);
    }

    /** {fullName?, language?}: the account details; the language comes upper-cased ("EN", "AR", "FR"). */
    Router.Reply changeDetails(Router.Call call) {
        String language = call.field("language");
        String fullName = call.field("fullName");
        if (language != null) {
            language = language.toLowerCase();
            if (!language.equals("en") && !language.equals("ar") && !language.equals("fr")) return refused(400, "Unknown language");
            call.account.language = language;
        }
        if (fullName != null) call.account.fullName = fullName;
        return ok(null);
    }

    /** StupidHomeV2Response {featuredAlbum, toneLists, promotionList}: section titles in Arabic for "ar", else in English. */
    Router.Reply home(Router.Call call) {
        JsonObject home = state.data.getAsJsonObject("home");
        Map<Integer, String> wishlist = wishlist(call.account);
        boolean arabic = "ar".equals(call.account.language);
        JsonObject reply = new JsonObject();
        String featuredId = home == null ? null : Account.text(home, "featuredAlbumId", null);
        reply.add("featuredAlbum", featuredId == null ? JsonNull.INSTANCE : homeAlbum(featuredId, wishlist));
        JsonArray sections = new JsonArray();
        for (JsonElement e : home == null ? new JsonArray() : array(home, "sections")) {
            JsonObject s = e.getAsJsonObject();
            JsonObject section = new JsonObject();
            section.addProperty("title", Account.text(s, arabic ? "titleArabic" : "title", Account.text(s, "title", "")));
            section.add("type", s.get("type").deepCopy());
            JsonArray tones = new JsonArray();
            for (JsonElement id : array(s, "toneIds")) {
                JsonObject inner = new JsonObject();
                inner.add("tone", tone(id.getAsString(), wishlist));
                inner.add("promo", JsonNull.INSTANCE);
                tones.add(inner);
            }
            JsonArray albums = new JsonArray();
            for (JsonElement id : array(s, "albumIds")) albums.add(homeAlbum(id.getAsString(), wishlist));
            section.add("toneLists", tones);
            section.add("albumLists", albums);
            sections.add(section);
        }
        reply.add("toneLists", sections);
        reply.add("promotionList", home == null ? new JsonArray() : array(home, "promotions").deepCopy());
        return ok(reply);
    }

    /**
     * Wishlist {wishlistTonesRes, wishListAlbumsRes}: the user's entries in the order added, each
     * {tone | album, wishListId, isWishListed, promo} (an album with its artistList).
     */
    Router.Reply wishlistOf(Router.Call call) {
        JsonArray tones = new JsonArray();
        JsonArray albums = new JsonArray();
        synchronized (this) {
            Map<Integer, String> wishlist = wishlist(call.account);
            for (Map.Entry<Integer, String> e : wishlist.entrySet()) {
                String[] kindAndId = e.getValue().split(":", 2);
                JsonObject entry = new JsonObject();
                entry.addProperty("wishListId", e.getKey());
                entry.addProperty("isWishListed", true);
                entry.add("promo", JsonNull.INSTANCE);
                if (kindAndId[0].equals("tone")) {
                    entry.add("tone", tone(kindAndId[1], wishlist));
                    tones.add(entry);
                } else {
                    JsonObject album = homeAlbum(kindAndId[1], wishlist);
                    entry.add("album", album.get("album"));
                    entry.add("artistList", album.get("artists"));
                    albums.add(entry);
                }
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("wishlistTonesRes", tones);
        reply.add("wishListAlbumsRes", albums);
        return ok(reply);
    }

    /** {toneId} or {albumId}: AddWishlistBO {toneId, wishlistId}; refused (action 3) when already in. */
    Router.Reply addToWishlist(Router.Call call) {
        String toneId = call.field("toneId");
        String albumId = call.field("albumId");
        String key;
        if (toneId != null && state.find("tones", "toneId", toneId) != null) key = "tone:" + toneId;
        else if (albumId != null && state.find("albums", "albumId", albumId) != null) key = "album:" + albumId;
        else return refused(404, "No such tune or album");
        synchronized (this) {
            Map<Integer, String> wishlist = wishlist(call.account);
            if (wishlist.containsValue(key)) return ok(REFUSED, "It is already in your wishlist", null);
            int id = nextWishlistId++;
            wishlist.put(id, key);
            JsonObject added = new JsonObject();
            added.addProperty("toneId", toneId != null ? toneId : albumId);
            added.addProperty("wishlistId", String.valueOf(id));
            return ok(added);
        }
    }

    /** {wishlistId}: takes that entry out of the user's wishlist; refused (action 3) when not there. */
    Router.Reply removeFromWishlist(Router.Call call) {
        String id = call.field("wishlistId");
        synchronized (this) {
            Map<Integer, String> wishlist = wishlist(call.account);
            Integer key;
            try {
                key = id == null ? null : Integer.valueOf(id);
            } catch (NumberFormatException e) {
                key = null;
            }
            if (key == null || wishlist.remove(key) == null) return ok(REFUSED, "It is not in your wishlist", null);
            return ok(null);
        }
    }

    private synchronized Map<Integer, String> wishlist(Account account) {
        return wishlists.computeIfAbsent(account.userId, k -> new LinkedHashMap<>());
    }

    /** The wishlist id of this entry, or null. */
    private synchronized Integer wishlistId(Map<Integer, String> wishlist, String key) {
        for (Map.Entry<Integer, String> e : wishlist.entrySet()) {
            if (e.getValue().equals(key)) return e.getKey();
        }
        return null;
    }

    /** A ToneBO: the catalogue's tone with its artists and the user's wishlist state. */
    private JsonObject tone(String toneId, Map<Integer, String> wishlist) {
        JsonObject tone = state.find("tones", "toneId", toneId).deepCopy();
        JsonArray artists = artists(tone.remove("artistIds"));
        tone.add("artistList", artists);
        if (artists.size() > 0) {
            JsonObject first = artists.get(0).getAsJsonObject();
            tone.add("artist", first);
            tone.add("artistName", first.get("artistName"));
            tone.add("artistNameArabic", first.get("artistNameArabic"));
        }
        Integer wishlistId = wishlistId(wishlist, "tone:" + toneId);
        tone.addProperty("isWishListed", wishlistId != null);
        tone.addProperty("wishListId", wishlistId);
        return tone;
    }

    /** A ToneBO with this user's wishlist state. */
    JsonObject tone(String toneId, Account account) {
        return tone(toneId, wishlist(account));
    }

    /** A StupidHomeV2Album with this user's wishlist state. */
    JsonObject homeAlbum(String albumId, Account account) {
        return homeAlbum(albumId, wishlist(account));
    }

    /** A StupidHomeV2Album {album: AlbumDetailsBO (SearchEndpoints.albumDetails), artists, promo}. */
    private JsonObject homeAlbum(String albumId, Map<Integer, String> wishlist) {
        JsonObject source = state.find("albums", "albumId", albumId);
        JsonObject album = catalogue.albumDetails(source);
        Integer wishlistId = wishlistId(wishlist, "album:" + albumId);
        album.addProperty("isWishListed", wishlistId != null);
        album.addProperty("wishListId", wishlistId);
        JsonObject item = new JsonObject();
        item.add("album", album);
        item.add("artists", artists(source.get("artistIds")));
        item.add("promo", JsonNull.INSTANCE);
        return item;
    }

    /** The ArtistListBO objects of these artist ids. */
    private JsonArray artists(JsonElement ids) {
        JsonArray artists = new JsonArray();
        if (ids == null || !ids.isJsonArray()) return artists;
        for (JsonElement id : ids.getAsJsonArray()) {
            JsonObject artist = state.find("artists", "artistId", id.getAsString());
            if (artist != null) artists.add(artist.deepCopy());
        }
        return artists;
    }

    private static JsonArray array(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }
}
