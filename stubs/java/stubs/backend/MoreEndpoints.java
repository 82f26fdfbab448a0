// Stand-in for the app's ring-back-tone backend (see ToneBackend): the more tab's endpoints, per
// user: the profile picture, problem reports (multipart: a message and an optional file),
// notifications (paged, marked seen), deleting the account; and the terms pages that the terms
// screen loads from the terms host (danden.termsUrl: this server's root), built from the data
// file's terms.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static stubs.backend.Router.ok;
import static stubs.backend.Router.refused;

final class MoreEndpoints {
    private final BackendState state;
    /** Each user's profile picture (ImageBO's base64Image), by user id. */
    private final Map<String, String> pictures = new HashMap<>();
    /** Each user's problem reports {message, file, fileType}, by user id. */
    private final Map<String, List<JsonObject>> reports = new HashMap<>();

    MoreEndpoints(BackendState state) {
        this.state = state;
    }

    void register(Router router) {
        router.add("GET", "Account/ProfilePicture", true, this::picture)
              .add("PUT", "Account/ProfilePicture", true, this::changePicture)
              .add("POST", "Account/ReportProblem", true, this::reportProblem)
              .add("POST", "Notification", true, this::notifications)
              .add("POST", "Notification/Seen", true, this::notificationsSeen)
              .add("DELETE", "Account/DeleteAccount", true, this::deleteAccount);
    }

    /** ImageBO {base64Image}: the user's picture, null while none was set. */
    Router.Reply picture(Router.Call call) {
        JsonObject image = new JsonObject();
        synchronized (pictures) {
            image.addProperty("base64Image", pictures.get(call.account.userId));
        }
        return ok(image);
    }

    /** {base64Image}: the user's new picture; it must be base64. */
    Router.Reply changePicture(Router.Call call) {
        String image = call.field("base64Image");
        if (image == null || image.isEmpty()) return refused(400, "A picture is needed");
        try {
            java.util.Base64.getMimeDecoder().decode(image);
        } catch (IllegalArgumentException e) {
            return refused(400, "The picture is not base64");
        }
        synchronized (pictures) {
            pictures.put(call.account.userId, image);
        }
        return ok(null);
    }

    /**
     * Multipart: the part "message" (text) and an optional file part (a screenshot); the report is
     * kept with the user's others and the answer's message counts them.
     */
    Router.Reply reportProblem(Router.Call call) {
        String type = call.header("Content-Type");
        List<Router.Part> parts = call.parts();
        if (parts == null || !type.startsWith("multipart/")) return refused(400, "A multipart body is needed");
        JsonObject report = new JsonObject();
        for (Router.Part part : parts) {
            if (part.filename != null) {
                report.addProperty("file", part.filename);
                report.addProperty("fileBytes", part.content.length());
            } else if ("message".equals(part.name)) {
                report.addProperty("message", part.text().trim());
            }
        }
        if (Account.text(report, "message", "").isEmpty()) return refused(400, "Please describe the problem");
        int count;
        synchronized (reports) {
            List<JsonObject> list = reports.computeIfAbsent(call.account.userId, k -> new ArrayList<>());
            list.add(report);
            count = list.size();
        }
        return ok(Router.DONE, "Thank you, we received your report (" + count + ")", null);
    }

    /**
     * Body {page (from 0), size}: NotificationResponseBO {notifications, count, total}, the
     * user's notifications newest first, this page of them.
     */
    Router.Reply notifications(Router.Call call) {
        int page = call.field("page") == null ? 0 : Integer.parseInt(call.field("page"));
        int size = call.field("size") == null ? 10 : Integer.parseInt(call.field("size"));
        if (page < 0 || size <= 0) return refused(400, "page from 0, size above 0");
        JsonArray all = call.account.notifications;
        JsonArray items = new JsonArray();
        synchronized (all) {
            for (int i = all.size() - 1 - page * size; i >= 0 && items.size() < size; i--) {
                JsonObject n = all.get(i).getAsJsonObject().deepCopy();
                n.remove("seen");
                items.add(n);
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("notifications", items);
        reply.addProperty("count", items.size());
        reply.addProperty("total", all.size());
        return ok(reply);
    }

    /** Marks all the user's notifications seen. */
    Router.Reply notificationsSeen(Router.Call call) {
        JsonArray all = call.account.notifications;
        synchronized (all) {
            for (JsonElement n : all) n.getAsJsonObject().addProperty("seen", true);
        }
        return ok(null);
    }

    /** Deletes the account: the number signs in afresh as a new user; its session ends on logout. */
    Router.Reply deleteAccount(Router.Call call) {
        state.removeAccount(call.account.phoneNumber);
        synchronized (pictures) {
            pictures.remove(call.account.userId);
        }
        return ok(null);
    }

    /**
     * The terms pages at the server's root, /terms-mobile-en and /terms-mobile-ar: the data
     * file's terms (title, termEn or termAr) as HTML.
     */
    void termsPage(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String lang = path.equals("/terms-mobile-ar") ? "ar" : path.equals("/terms-mobile-en") ? "en" : null;
        StringBuilder html = new StringBuilder();
        int status = 200;
        if (lang == null) {
            status = 404;
            html.append("<html><body>No page ").append(escape(path)).append("</body></html>");
        } else {
            html.append("<html lang=\"").append(lang).append("\"><body>");
            for (JsonElement t : state.list("terms")) {
                JsonObject term = t.getAsJsonObject();
                html.append("<h2>").append(escape(Account.text(term, "title", ""))).append("</h2><p>")
                    .append(escape(Account.text(term, lang.equals("ar") ? "termAr" : "termEn", ""))).append("</p>");
            }
            html.append("</body></html>");
        }
        byte[] bytes = html.toString().getBytes(StandardCharsets.UTF_8);
        System.out.println("[stand-in backend] GET " + path + " -> " + status);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
