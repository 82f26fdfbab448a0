// Stand-in for the app's ring-back-tone backend (see ToneBackend): the search tab's endpoints,
// answered from the data file's catalogue: the category list of its first screen, and the search
// (tones by their or their artists' names, tones of artists by name, or albums by name), a page
// at a time.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;

import static stubs.backend.Router.ok;
import static stubs.backend.Router.refused;

final class SearchEndpoints {
    private final BackendState state;

    SearchEndpoints(BackendState state) {
        this.state = state;
    }

    void register(Router router) {
        router.add("GET", "Category/Categories", true, this::categories)
              .add("POST", "Search", true, this::search);
    }

    /** CategoriesBO {categories}: each category as SearchTabCategoriesNewBO (without its sub-categories). */
    Router.Reply categories(Router.Call call) {
        JsonArray categories = new JsonArray();
        for (JsonElement c : state.list("categories")) {
            JsonObject category = c.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.add("categoryId", category.get("categoryId"));
            item.addProperty("categoryName", Account.text(category, "categoryName", ""));
            item.addProperty("categoryNameArabic", Account.text(category, "categoryNameArabic", ""));
            item.addProperty("creationDate", Account.text(category, "creationDate", ""));
            item.addProperty("imageUrl", Account.text(category, "imageUrl", ""));
            categories.add(item);
        }
        JsonObject reply = new JsonObject();
        reply.add("categories", categories);
        return ok(reply);
    }

    /**
     * Body {query, pageNumber (from 0), pageSize, type: TONE | ARTIST | ALBUM}: SearchBO {totalPages,
     * totalElements, elements} with the page's SearchResultsBO {tone, album, promo}. TONE matches a
     * tone's names and keywords or its artist's names, ARTIST only its artist's names, ALBUM an
     * album's names; the match ignores case. Only active, published tones are found.
     */
    Router.Reply search(Router.Call call) {
        String query = call.field("query");
        if (query == null) return refused(400, "A query is needed");
        String needle = query.trim().toLowerCase(Locale.ROOT);
        String type = call.field("type") == null ? "TONE" : call.field("type").toUpperCase(Locale.ROOT);
        int pageNumber = call.field("pageNumber") == null ? 0 : Integer.parseInt(call.field("pageNumber"));
        int pageSize = call.field("pageSize") == null ? 10 : Integer.parseInt(call.field("pageSize"));
        if (pageNumber < 0 || pageSize <= 0) return refused(400, "pageNumber from 0, pageSize above 0");

        JsonArray found = new JsonArray();
        if (type.equals("ALBUM")) {
            for (JsonElement a : state.list("albums")) {
                JsonObject album = a.getAsJsonObject();
                if (matches(needle, album, "albumName", "albumNameArabic")) found.add(result(null, albumDetails(album)));
            }
        } else if (type.equals("TONE") || type.equals("ARTIST")) {
            for (JsonElement t : state.list("tones")) {
                JsonObject tone = t.getAsJsonObject();
                if (!flag(tone, "isActive") || !flag(tone, "isPublished")) continue;
                JsonObject artist = artist(tone);
                boolean byArtist = artist != null && matches(needle, artist, "artistName", "artistNameArabic", "searchKeywords");
                boolean byTone = type.equals("TONE") && matches(needle, tone, "toneName", "toneNameArabic", "searchKeywords");
                if (byArtist || byTone) found.add(result(toneDetails(tone, artist), null));
            }
        } else {
            return refused(400, "type is TONE, ARTIST or ALBUM");
        }

        JsonArray page = new JsonArray();
        for (int i = pageNumber * pageSize; i < found.size() && i < (pageNumber + 1) * pageSize; i++) {
            page.add(found.get(i));
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("totalPages", (found.size() + pageSize - 1) / pageSize);
        reply.addProperty("totalElements", found.size());
        reply.add("elements", page);
        return ok(reply);
    }

    private static boolean matches(String needle, JsonObject o, String... fields) {
        for (String f : fields) {
            if (Account.text(o, f, "").toLowerCase(Locale.ROOT).contains(needle)) return true;
        }
        return false;
    }

    static boolean flag(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() || e.getAsBoolean();
    }

    private static JsonObject result(JsonObject tone, JsonObject album) {
        JsonObject result = new JsonObject();
        result.add("tone", tone);
        result.add("album", album);
        result.add("promo", null);
        return result;
    }

    /** The data file's artist with this id (ArtistListBO fields), or null. */
    JsonObject artistById(String id) {
        return state.find("artists", "artistId", id);
    }

    /** The first artist a catalogue entry names by artistIds, or null. */
    JsonObject artist(JsonObject entry) {
        JsonElement ids = entry.get("artistIds");
        if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) return null;
        return artistById(ids.getAsJsonArray().get(0).getAsString());
    }

    /** The tone as ToneBO: its catalogue fields with its artist's names and ArtistListBO. */
    static JsonObject toneDetails(JsonObject tone, JsonObject artist) {
        JsonObject details = tone.deepCopy();
        details.remove("artistIds");
        if (artist != null) {
            details.addProperty("artistName", Account.text(artist, "artistName", ""));
            details.addProperty("artistNameArabic", Account.text(artist, "artistNameArabic", ""));
            details.add("artist", artist.deepCopy());
            JsonArray artistList = new JsonArray();
            artistList.add(artist.deepCopy());
            details.add("artistList", artistList);
        }
        return details;
    }

    /**
     * The album as AlbumDetailsBO, as every endpoint serves it: its catalogue fields (its toneIds
     * too), its price as albumCost and its price terms (HomeTabEndpoints.addTerms), its artist's names.
     */
    JsonObject albumDetails(JsonObject album) {
        JsonObject details = album.deepCopy();
        details.remove("artistIds");
        details.remove("albumPrice");
        if (album.has("albumPrice")) details.addProperty("albumCost", album.get("albumPrice").getAsString());
        HomeTabEndpoints.addTerms(state, album, details);
        JsonObject artist = artist(album);
        if (artist != null) {
            details.addProperty("artistName", Account.text(artist, "artistName", ""));
            details.addProperty("artistNameArabic", Account.text(artist, "artistNameArabic", ""));
            JsonArray artistList = new JsonArray();
            artistList.add(artist.deepCopy());
            details.add("artistList", artistList);
        }
        return details;
    }
}
