// Stand-in for the app's ring-back-tone backend (see ToneBackend): the screens the home tab opens,
// answered from the data file: a section's view-all list a page at a time (its "viewAll" key), an
// album with its tunes and the user's state of it, a promotion's tunes and albums (its
// "promotionRules" key) and an artist's tunes. Wishlist flags come from HomeEndpoints (per user, in
// memory); an album counts as bought when the user's myTunes in the data file lists it.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import static stubs.backend.Router.ok;
import static stubs.backend.Router.refused;

final class HomeTabEndpoints {
    private final BackendState state;
    private final HomeEndpoints home;
    private final MyTunesEndpoints myTunes;

    HomeTabEndpoints(BackendState state, HomeEndpoints home, MyTunesEndpoints myTunes) {
        this.state = state;
        this.home = home;
        this.myTunes = myTunes;
    }

    void register(Router router) {
        router.add("POST", "Home/Tones", true, this::homeTones)
              .add("POST", "Home/Albums", true, this::homeAlbums)
              .add("POST", "Album/AlbumDetails2", true, this::albumDetails)
              .add("POST", "Album/AlbumInfo", true, this::albumInfo)
              .add("GET", "Album/{albumId}", true, this::albumById)
              .add("GET", "PromotionRule/{promotionalListID}", true, this::promotionRule)
              .add("GET", "Artist/{query}", true, this::artistTones);
    }

    /** {tuneOf: a home section's title, page (from 0), size}: ViewAllBO {count, total, tunes}. */
    Router.Reply homeTones(Router.Call call) {
        return viewAll(call, "tuneOf", "toneIds", "tunes");
    }

    /** {albumOf: a home section's title, page (from 0), size}: ViewAllBO {count, total, albums}. */
    Router.Reply homeAlbums(Router.Call call) {
        return viewAll(call, "albumOf", "albumIds", "albums");
    }

    private Router.Reply viewAll(Router.Call call, String titleField, String idsField, String listField) {
        String title = call.field(titleField);
        int page = call.field("page") == null ? 0 : Integer.parseInt(call.field("page"));
        int size = call.field("size") == null ? 10 : Integer.parseInt(call.field("size"));
        if (page < 0 || size <= 0) return refused(400, "page from 0, size above 0");
        JsonObject lists = state.data.getAsJsonObject("viewAll");
        JsonObject list = lists == null || title == null ? null : sectionList(lists, title);
        if (list == null || !list.has(idsField)) return refused(404, "No such list: " + title);
        JsonArray ids = list.getAsJsonArray(idsField);
        JsonArray items = new JsonArray();
        for (int i = page * size; i < ids.size() && i < (page + 1) * size; i++) {
            String id = ids.get(i).getAsString();
            items.add(idsField.equals("toneIds") ? home.tone(id, call.account) : home.homeAlbum(id, call.account).get("album"));
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("count", items.size());
        reply.addProperty("total", ids.size());
        reply.add(listField, items);
        return ok(reply);
    }

    /** The view-all list of the home section with this title (English or Arabic), or null. */
    private JsonObject sectionList(JsonObject lists, String title) {
        JsonObject home = state.data.getAsJsonObject("home");
        for (JsonElement e : home == null ? new JsonArray() : home.getAsJsonArray("sections")) {
            JsonObject s = e.getAsJsonObject();
            if (title.equals(Account.text(s, "title", null)) || title.equals(Account.text(s, "titleArabic", null))) {
                return lists.getAsJsonObject(Account.text(s, "title", ""));
            }
        }
        return null;
    }

    /** {albumId} (?channel): AlbumMainBO {album: {album, wishListId, isWishListed, isPurchased}, ringtones}. */
    Router.Reply albumDetails(Router.Call call) {
        String albumId = call.field("albumId");
        JsonObject source = albumId == null ? null : state.find("albums", "albumId", albumId);
        if (source == null) return refused(404, "This album is not available");
        JsonObject album = home.homeAlbum(albumId, call.account).getAsJsonObject("album");
        JsonObject main = new JsonObject();
        main.add("album", album);
        main.add("wishListId", album.get("wishListId"));
        main.add("isWishListed", album.get("isWishListed"));
        main.addProperty("isPurchased", bought(call.account, albumId));
        JsonArray ringtones = new JsonArray();
        for (JsonElement id : source.getAsJsonArray("toneIds")) ringtones.add(home.tone(id.getAsString(), call.account));
        JsonObject reply = new JsonObject();
        reply.add("album", main);
        reply.add("ringtones", ringtones);
        return ok(reply);
    }

    /** {albumId}: AlbumInfoBO, whether this user has bought the album. */
    Router.Reply albumInfo(Router.Call call) {
        String albumId = call.field("albumId");
        if (albumId == null || state.find("albums", "albumId", albumId) == null) return refused(404, "This album is not available");
        JsonObject info = new JsonObject();
        info.addProperty("subscriberId", Integer.parseInt(call.account.userId));
        info.addProperty("albumId", Integer.parseInt(albumId));
        info.addProperty("subscriberSubscriptionId", 0);
        info.addProperty("isPurchased", bought(call.account, albumId));
        info.addProperty("autoRenew", false);
        info.addProperty("isInBundle", false);
        return ok(info);
    }

    /** AlbumByIdBO {albumDetailsBO, wishListId, isWishListed}. */
    Router.Reply albumById(Router.Call call) {
        String albumId = call.pathParams.get("albumId");
        if (state.find("albums", "albumId", albumId) == null) return refused(404, "This album is not available");
        JsonObject album = home.homeAlbum(albumId, call.account).getAsJsonObject("album");
        JsonObject reply = new JsonObject();
        reply.add("albumDetailsBO", album);
        reply.add("wishListId", album.get("wishListId"));
        reply.add("isWishListed", album.get("isWishListed"));
        return ok(reply);
    }

    /** PromotionalTuneBO {albums: [StupidHomeV2Album], tones: [{tone, promo}]} of this promotion. */
    Router.Reply promotionRule(Router.Call call) {
        String id = call.pathParams.get("promotionalListID");
        JsonObject rule = state.find("promotionRules", "id", id);
        if (rule == null) return refused(404, "This promotion is not available");
        JsonArray tones = new JsonArray();
        for (JsonElement t : rule.getAsJsonArray("toneIds")) {
            JsonObject inner = new JsonObject();
            inner.add("tone", home.tone(t.getAsString(), call.account));
            inner.add("promo", JsonNull.INSTANCE);
            tones.add(inner);
        }
        JsonArray albums = new JsonArray();
        for (JsonElement a : rule.getAsJsonArray("albumIds")) albums.add(home.homeAlbum(a.getAsString(), call.account));
        JsonObject reply = new JsonObject();
        reply.add("albums", albums);
        reply.add("tones", tones);
        return ok(reply);
    }

    /** The artist's active, published tunes as ArtistDetailsBO {tones: ToneBO}. */
    Router.Reply artistTones(Router.Call call) {
        String artistId = call.pathParams.get("query");
        if (state.find("artists", "artistId", artistId) == null) return refused(404, "This artist is not available");
        JsonArray reply = new JsonArray();
        for (JsonElement e : state.list("tones")) {
            JsonObject tone = e.getAsJsonObject();
            if (!tone.get("isActive").getAsBoolean() || !tone.get("isPublished").getAsBoolean()) continue;
            if (!tone.getAsJsonArray("artistIds").contains(new JsonPrimitive(artistId))) continue;
            JsonObject item = new JsonObject();
            item.add("tones", home.tone(tone.get("toneId").getAsString(), call.account));
            reply.add(item);
        }
        return ok(reply);
    }

    /**
     * An album's price terms, from its albumPrice and the data file's albumPaymentTerm: the one
     * default priceBundles and albumPaymentTerms entries AlbumDetailsBO prices it by.
     */
    static void addTerms(BackendState state, JsonObject source, JsonObject album) {
        JsonObject term = state.data.getAsJsonObject("albumPaymentTerm");
        if (term == null || !source.has("albumPrice")) return;
        String price = source.get("albumPrice").getAsString();
        String code = term.get("paymentTermCode").getAsString();
        JsonObject bundle = new JsonObject();
        bundle.addProperty("price", price);
        bundle.addProperty("bundle", Account.text(term, "paymentTermDesc", ""));
        bundle.addProperty("numberOfDays", Account.text(term, "numberDays", ""));
        bundle.addProperty("termId", code);
        bundle.addProperty("isDefault", true);
        JsonArray bundles = new JsonArray();
        bundles.add(bundle);
        JsonObject albumTerm = new JsonObject();
        albumTerm.addProperty("albumPaymentTermId", code);
        albumTerm.add("albumId", source.get("albumId"));
        albumTerm.addProperty("paymentTermCode", code);
        albumTerm.addProperty("albumPrice", price);
        albumTerm.add("paymentTerms", term.deepCopy());
        albumTerm.addProperty("isDefault", true);
        JsonArray terms = new JsonArray();
        terms.add(albumTerm);
        album.add("priceBundles", bundles);
        album.add("albumPaymentTerms", terms);
        album.add("albumCode", source.get("albumCode"));
    }

    /** Whether the user's My Tunes (bought or listed in the data file) holds this album. */
    private boolean bought(Account account, String albumId) {
        for (JsonElement a : myTunes.mine(account).getAsJsonArray("albums")) {
            if (albumId.equals(Account.text(a.getAsJsonObject(), "albumId", null))) return true;
        }
        return false;
    }
}
