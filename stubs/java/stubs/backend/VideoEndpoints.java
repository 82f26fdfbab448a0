// Stand-in for the app's ring-back-tone backend (see ToneBackend): the user's own videos. Video/Post
// takes a multipart upload (the part "video") and keeps, per user, the uploaded file's name and byte
// count (not the bytes); an upload without a video part or with no bytes is refused. Video/Post/{id}
// deletes one of the user's posted videos. My Tunes' Tone/List lists them (personalVideos).
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

import static stubs.backend.Router.ok;
import static stubs.backend.Router.refused;

final class VideoEndpoints {
    private final BackendState state;
    private int nextVideoId = 9001;

    VideoEndpoints(BackendState state) {
        this.state = state;
    }

    void register(Router router) {
        router.add("POST", "Video/Post", true, this::post)
              .add("DELETE", "Video/Post/{id}", true, this::delete);
    }

    /** Multipart form with the part "video" (its filename is the name kept): EmptyObject. */
    Router.Reply post(Router.Call call) {
        List<Router.Part> parts = call.parts();
        if (parts == null) return refused(400, "A multipart upload is needed");
        for (Router.Part part : parts) {
            if (!"video".equals(part.name)) continue;
            String content = part.content;
            if (content.isEmpty()) return refused(400, "The video is empty");
            String name = part.filename;
            JsonObject video = new JsonObject();
            synchronized (this) {
                video.addProperty("videoId", String.valueOf(nextVideoId++));
            }
            video.addProperty("name", name == null ? "video" : name);
            video.addProperty("size", content.length());
            synchronized (call.account) {
                call.account.postedVideos.add(video);
            }
            return ok(new JsonObject());
        }
        return refused(400, "The upload has no video");
    }

    /** Deletes the user's posted video with this id: EmptyObject; 404 when the user has none such. */
    Router.Reply delete(Router.Call call) {
        String id = call.pathParams.get("id");
        synchronized (call.account) {
            JsonArray posted = call.account.postedVideos;
            for (int i = 0; i < posted.size(); i++) {
                if (id.equals(posted.get(i).getAsJsonObject().get("videoId").getAsString())) {
                    posted.remove(i);
                    return ok(new JsonObject());
                }
            }
        }
        return refused(404, "No such video");
    }

    /** The user's posted videos as My Tunes lists them (AllTunesListBO, personal, the video as its tone). */
    static JsonArray personalVideos(Account account) {
        JsonArray list = new JsonArray();
        synchronized (account) {
            for (JsonElement e : account.postedVideos) {
                JsonObject video = e.getAsJsonObject();
                JsonObject tone = new JsonObject();
                tone.add("toneId", video.get("videoId"));
                tone.add("toneName", video.get("name"));
                tone.add("toneNameArabic", video.get("name"));
                tone.add("fileName", video.get("name"));
                tone.add("description", video.get("name"));
                tone.add("descriptionArabic", video.get("name"));
                tone.addProperty("sizeByte", video.get("size").getAsString());
                tone.addProperty("imageUrl", "");
                tone.addProperty("isActive", true);
                tone.addProperty("isPurchased", true);
                tone.addProperty("isFree", true);
                tone.addProperty("personal", true);
                JsonObject toneInfo = new JsonObject();
                toneInfo.addProperty("toneId", video.get("videoId").getAsInt());
                toneInfo.addProperty("isPurchased", true);
                JsonObject item = new JsonObject();
                item.add("tone", tone);
                item.add("toneInfo", toneInfo);
                item.addProperty("subscriberToneId", "");
                item.addProperty("personal", true);
                list.add(item);
            }
        }
        return list;
    }
}
