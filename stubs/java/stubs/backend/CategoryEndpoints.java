// Stand-in for the app's ring-back-tone backend (see ToneBackend): the search tab's category
// endpoints, answered from the data file's catalogue: a category's sub-categories with their tones,
// a sub-category's sections, its tones, albums and artists a page at a time (an artist's tones are
// HomeTabEndpoints').
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static stubs.backend.Router.ok;
import static stubs.backend.Router.refused;

final class CategoryEndpoints {
    private final BackendState state;
    private final SearchEndpoints catalogue;

    CategoryEndpoints(BackendState state) {
        this.state = state;
        this.catalogue = new SearchEndpoints(state);
    }

    void register(Router router) {
        router.add("GET", "Category/Category", true, this::category)
              .add("POST", "Category/SubCategory", true, this::subCategory)
              .add("POST", "Category/subCategoryTonesV2", true, this::subCategoryTones)
              .add("POST", "Category/subCategoryAlbumsV2", true, this::subCategoryAlbums)
              .add("POST", "Category/subCategoryArtistsV2", true, this::subCategoryArtists);
    }

    /**
     * Query categoryId, pageSize, pageNumber (from 0): CategoryBO {totalPages, subCategories} with the
     * page's SubCategoriesNewBO {subCategory, subCategoryTones}; 404 for an unknown category.
     */
    Router.Reply category(Router.Call call) {
        JsonObject category = null;
        for (JsonElement c : state.list("categories")) {
            if (c.getAsJsonObject().get("categoryId").getAsString().equals(call.query.get("categoryId"))) {
                category = c.getAsJsonObject();
            }
        }
        if (category == null) return refused(404, "No such category");
        int pageSize = number(call.query.get("pageSize"), 10);
        int pageNumber = number(call.query.get("pageNumber"), 0);
        if (pageNumber < 0 || pageSize <= 0) return refused(400, "pageNumber from 0, pageSize above 0");
        JsonArray all = category.has("subCategories") ? category.getAsJsonArray("subCategories") : new JsonArray();
        JsonArray page = new JsonArray();
        for (JsonElement s : page(all, pageNumber, pageSize)) {
            JsonObject item = new JsonObject();
            item.add("subCategory", s.deepCopy());
            item.add("subCategoryTones", tones(s.getAsJsonObject().get("subCategoryId").getAsString()));
            page.add(item);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("totalPages", (all.size() + pageSize - 1) / pageSize);
        reply.add("subCategories", page);
        return ok(reply);
    }

    /**
     * Body {subCategoryId}: CategoriesDetailsBO {title, subCategoryId, data} with the sub-category's
     * sections that have entries, as CategoryTypesBO: albums (type 1), tunes (type 2), artists (type 3).
     */
    Router.Reply subCategory(Router.Call call) {
        JsonObject subCategory = subCategoryById(call.field("subCategoryId"));
        if (subCategory == null) return refused(404, "No such sub-category");
        String id = subCategory.get("subCategoryId").getAsString();
        JsonArray albumList = new JsonArray();
        for (JsonElement album : albums(id)) {
            JsonObject item = new JsonObject();
            item.add("album", album);
            item.add("artists", album.getAsJsonObject().get("artistList"));
            item.add("promo", null);
            albumList.add(item);
        }
        JsonArray toneList = new JsonArray();
        for (JsonElement tone : tones(id)) {
            JsonObject item = new JsonObject();
            item.add("tone", tone);
            item.add("promo", null);
            toneList.add(item);
        }
        JsonArray data = new JsonArray();
        section(data, "Albums", "1", "albumList", albumList);
        section(data, "Tunes", "2", "toneList", toneList);
        section(data, "Artists", "3", "artistList", artists(id));
        JsonObject reply = new JsonObject();
        reply.addProperty("title", Account.text(subCategory, "subCategoryName", ""));
        reply.addProperty("subCategoryId", subCategory.get("subCategoryId").getAsInt());
        reply.add("data", data);
        return ok(reply);
    }

    /** Body {subCategoryId, pageNumber (from 0), pageSize}: {count, total, categoryTones}. */
    Router.Reply subCategoryTones(Router.Call call) {
        return subCategoryPage(call, "categoryTones", tones(call.field("subCategoryId")));
    }

    /** Body {subCategoryId, pageNumber, pageSize}: {count, total, categoryAlbums} (AlbumDetailsBO). */
    Router.Reply subCategoryAlbums(Router.Call call) {
        return subCategoryPage(call, "categoryAlbums", albums(call.field("subCategoryId")));
    }

    /** Body {subCategoryId, pageNumber, pageSize}: {count, total, categoryArtists} (ArtistListBO). */
    Router.Reply subCategoryArtists(Router.Call call) {
        return subCategoryPage(call, "categoryArtists", artists(call.field("subCategoryId")));
    }

    private Router.Reply subCategoryPage(Router.Call call, String listName, JsonArray all) {
        if (subCategoryById(call.field("subCategoryId")) == null) return refused(404, "No such sub-category");
        int pageNumber = number(call.field("pageNumber"), 0);
        int pageSize = number(call.field("pageSize"), 10);
        if (pageNumber < 0 || pageSize <= 0) return refused(400, "pageNumber from 0, pageSize above 0");
        JsonArray page = page(all, pageNumber, pageSize);
        JsonObject reply = new JsonObject();
        reply.addProperty("count", page.size());
        reply.addProperty("total", all.size());
        reply.add(listName, page);
        return ok(reply);
    }

    private static void section(JsonArray data, String name, String typeId, String listName, JsonArray list) {
        if (list.size() == 0) return;
        JsonObject type = new JsonObject();
        type.addProperty("id", typeId);
        type.addProperty("name", name);
        JsonObject section = new JsonObject();
        section.addProperty("name", name);
        section.add("type", type);
        section.add(listName, list);
        data.add(section);
    }

    private JsonObject subCategoryById(String id) {
        for (JsonElement c : state.list("categories")) {
            JsonElement subCategories = c.getAsJsonObject().get("subCategories");
            if (subCategories == null) continue;
            for (JsonElement s : subCategories.getAsJsonArray()) {
                if (s.getAsJsonObject().get("subCategoryId").getAsString().equals(id)) return s.getAsJsonObject();
            }
        }
        return null;
    }

    /** The active, published tones of a sub-category, as ToneBO. */
    private JsonArray tones(String subCategoryId) {
        JsonArray tones = new JsonArray();
        for (JsonElement t : state.list("tones")) {
            JsonObject tone = t.getAsJsonObject();
            if (published(tone) && inSubCategory(tone, subCategoryId)) {
                tones.add(SearchEndpoints.toneDetails(tone, catalogue.artist(tone)));
            }
        }
        return tones;
    }

    /** The albums of a sub-category, as AlbumDetailsBO. */
    private JsonArray albums(String subCategoryId) {
        JsonArray albums = new JsonArray();
        for (JsonElement a : state.list("albums")) {
            if (inSubCategory(a.getAsJsonObject(), subCategoryId)) albums.add(catalogue.albumDetails(a.getAsJsonObject()));
        }
        return albums;
    }

    /** The active artists of a sub-category, as ArtistListBO. */
    private JsonArray artists(String subCategoryId) {
        JsonArray artists = new JsonArray();
        for (JsonElement a : state.list("artists")) {
            JsonObject artist = a.getAsJsonObject();
            if (SearchEndpoints.flag(artist, "isActive") && inSubCategory(artist, subCategoryId)) artists.add(artist.deepCopy());
        }
        return artists;
    }

    private static boolean published(JsonObject tone) {
        return SearchEndpoints.flag(tone, "isActive") && SearchEndpoints.flag(tone, "isPublished");
    }

    private static boolean inSubCategory(JsonObject entry, String subCategoryId) {
        JsonElement id = entry.get("subCategoryId");
        return id != null && !id.isJsonNull() && id.getAsString().equals(subCategoryId);
    }

    private static JsonArray page(JsonArray all, int pageNumber, int pageSize) {
        JsonArray page = new JsonArray();
        for (int i = pageNumber * pageSize; i < all.size() && i < (pageNumber + 1) * pageSize; i++) {
            page.add(all.get(i));
        }
        return page;
    }

    private static int number(String value, int fallback) {
        return value == null ? fallback : Integer.parseInt(value);
    }
}
