// Stand-in for the app's ring-back-tone backend (see ToneBackend): the small router that hands
// each request under /mid/api/v1/ to one handler method, checks the bearer token and writes the
// app's ResponseObject envelope {action, message, developerMessage, data}.
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Router implements HttpHandler {

    /** One endpoint: reads the call, answers a reply. */
    interface Handler {
        Reply handle(Call call) throws Exception;
    }

    /** Envelope actions the app reads: 0 done, 2 code sent; 3 is this stand-in's "refused". */
    static final int DONE = 0, CODE_SENT = 2, REFUSED = 3;

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** What a handler sees of the request. */
    static final class Call {
        final String method;
        final String path;
        final Map<String, String> pathParams;
        final Map<String, String> query;
        final JsonObject body;
        final HttpExchange exchange;
        /** The signed-in account (for endpoints that need the bearer token), else null. */
        Account account;
        /** The login token the request carried (for endpoints that need it), else null. */
        String token;
        /** The request body's bytes (a multipart one is not parsed into body: see parts). */
        byte[] raw;

        Call(String method, String path, Map<String, String> pathParams, Map<String, String> query,
             JsonObject body, HttpExchange exchange) {
            this.method = method;
            this.path = path;
            this.pathParams = pathParams;
            this.query = query;
            this.body = body;
            this.exchange = exchange;
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        /**
         * The parts of a multipart body (by the Content-Type's boundary), or null when the request
         * names no boundary.
         */
        List<Part> parts() {
            String type = header("Content-Type");
            int at = type == null ? -1 : type.indexOf("boundary=");
            if (at < 0) return null;
            String boundary = "--" + type.substring(at + "boundary=".length()).replace("\"", "").trim();
            // ISO-8859-1 keeps one char per byte, so a part's length is its byte count
            String body = new String(raw, StandardCharsets.ISO_8859_1);
            List<Part> parts = new ArrayList<>();
            for (String part : body.split(Pattern.quote(boundary))) {
                int headersEnd = part.indexOf("\r\n\r\n");
                if (headersEnd < 0) continue;
                String headers = part.substring(0, headersEnd);
                String content = part.substring(headersEnd + 4);
                if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
                parts.add(new Part(parameter(headers, "name"), parameter(headers, "filename"), content));
            }
            return parts;
        }

        /** A quoted parameter of a part's headers (name="..."), or null. */
        private static String parameter(String headers, String name) {
            Matcher m = Pattern.compile("[ ;]" + name + "=\"([^\"]*)\"").matcher(headers);
            return m.find() ? m.group(1) : null;
        }

        /** A string field of the JSON body, or null when absent or JSON null. */
        String field(String name) {
            JsonElement e = body == null ? null : body.get(name);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }
    }

    /** One part of a multipart body: its name, its file name (null for a field) and its bytes as chars. */
    static final class Part {
        final String name;
        final String filename;
        final String content;

        Part(String name, String filename, String content) {
            this.name = name;
            this.filename = filename;
            this.content = content;
        }

        /** The content as UTF-8 text (a form field's value). */
        String text() {
            return new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
        }
    }

    /** HTTP status and the envelope sent back. */
    static final class Reply {
        final int status;
        final JsonObject envelope;
        /** A file sent as it is instead of the envelope (see file()), else null. */
        byte[] raw;
        String contentType;

        Reply(int status, int action, String message, Object data) {
            this.status = status;
            envelope = new JsonObject();
            envelope.addProperty("action", action);
            envelope.addProperty("message", message);
            envelope.addProperty("developerMessage", "");
            envelope.add("data", data == null ? JsonNull.INSTANCE
                    : data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        }
    }

    static Reply ok(Object data) {
        return new Reply(200, DONE, null, data);
    }

    static Reply ok(int action, String message, Object data) {
        return new Reply(200, action, message, data);
    }

    static Reply refused(int status, String message) {
        return new Reply(status, REFUSED, message, null);
    }

    /** A file's bytes with its content type, in place of the envelope. */
    static Reply file(byte[] bytes, String contentType) {
        Reply reply = new Reply(200, DONE, null, null);
        reply.raw = bytes;
        reply.contentType = contentType;
        return reply;
    }

    private static final class Route {
        final String method;
        final String[] segments;
        final boolean signedIn;
        final Handler handler;

        Route(String method, String pattern, boolean signedIn, Handler handler) {
            this.method = method;
            this.segments = pattern.split("/");
            this.signedIn = signedIn;
            this.handler = handler;
        }

        /** Path parameters when the path fits the pattern ({name} takes one segment), else null. */
        Map<String, String> match(String[] path) {
            if (path.length != segments.length) return null;
            Map<String, String> params = new HashMap<>();
            for (int i = 0; i < path.length; i++) {
                String s = segments[i];
                if (s.startsWith("{") && s.endsWith("}")) params.put(s.substring(1, s.length() - 1), path[i]);
                else if (!s.equalsIgnoreCase(path[i])) return null;
            }
            return params;
        }
    }

    private final String prefix;
    private final BackendState state;
    private final List<Route> routes = new ArrayList<>();

    Router(String prefix, BackendState state) {
        this.prefix = prefix;
        this.state = state;
    }

    /** Adds an endpoint; signedIn: the request must carry a valid bearer token (401 otherwise). */
    Router add(String method, String pattern, boolean signedIn, Handler handler) {
        routes.add(new Route(method, pattern, signedIn, handler));
        return this;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String fullPath = exchange.getRequestURI().getPath();
        Reply reply;
        try {
            reply = dispatch(exchange, method, fullPath);
        } catch (Exception e) {
            System.err.println("[stand-in backend] " + method + " " + fullPath + " failed:");
            e.printStackTrace();
            reply = refused(500, "The stand-in backend failed: " + e);
        }
        byte[] bytes = reply.raw != null ? reply.raw : GSON.toJson(reply.envelope).getBytes(StandardCharsets.UTF_8);
        System.out.println("[stand-in backend] " + method + " " + exchange.getRequestURI() + " -> " + reply.status);
        exchange.getResponseHeaders().set("Content-Type", reply.raw != null ? reply.contentType : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply.status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Reply dispatch(HttpExchange exchange, String method, String fullPath) throws Exception {
        if (!fullPath.startsWith(prefix)) return refused(404, "Not under " + prefix + ": " + fullPath);
        String path = fullPath.substring(prefix.length()).trim();
        String[] parts = path.split("/");
        Route found = null;
        Map<String, String> params = null;
        boolean pathKnown = false;
        for (Route r : routes) {
            Map<String, String> p = r.match(parts);
            if (p == null) continue;
            pathKnown = true;
            // A route whose segments are all fixed wins over one with {parameters} (Tone/List, Tone/{toneId})
            if (r.method.equalsIgnoreCase(method) && (found == null || params.size() > p.size())) {
                found = r;
                params = p;
            }
        }
        if (found == null) {
            System.err.println("[stand-in backend] no endpoint for " + method + " " + path);
            return refused(pathKnown ? 405 : 404, "The stand-in backend has no " + method + " " + path);
        }
        byte[] raw = exchange.getRequestBody().readAllBytes();
        String text = new String(raw, StandardCharsets.UTF_8);
        JsonObject body = null;
        if (!text.isBlank()) {
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type == null || type.contains("json")) {
                try {
                    JsonElement e = JsonParser.parseString(text);
                    body = e.isJsonObject() ? e.getAsJsonObject() : null;
                } catch (RuntimeException e) {
                    return refused(400, "The request body is not JSON");
                }
            }
        }
        Call call = new Call(method, path, params, query(exchange.getRequestURI().getRawQuery()), body, exchange);
        call.raw = raw;
        if (found.signedIn) {
            String auth = call.header("Authorization");
            String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : null;
            Account account = token == null ? null : state.accountForToken(token);
            if (account == null) return refused(401, "Please sign in again");
            call.account = account;
            call.token = token;
        }
        return found.handler.handle(call);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            query.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return query;
    }
}
