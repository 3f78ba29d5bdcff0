package standin.microsoft;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.api.ApiConverter;

/**
 * Stand-in for Microsoft sign-in and Microsoft Graph on 127.0.0.1: the authorize page redirects to
 * the redirect URI with a fresh code, the token endpoint turns a code or refresh token into a token
 * set, and /v1.0/me/calendar and /v1.0/me/events keep one mailbox's events in memory.
 */
public final class MicrosoftStandIn {
    static final DateTimeFormatter GRAPH_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    /** The running stand-in; starting another one stops it. */
    public static MicrosoftStandIn current;

    public final String user;
    public HttpServer server;
    /** When set, the authorize page answers error=access_denied (the user declined). */
    public boolean deny;
    public int tokenRequests;
    final Set<String> codes = new HashSet<String>();
    final Set<String> refreshTokens = new HashSet<String>();
    final Set<String> accessTokens = new HashSet<String>();
    final Map<String, JSONObject> events = new LinkedHashMap<String, JSONObject>();
    int counter;

    public MicrosoftStandIn(String user) {
        this.user = user;
    }

    /** Starts the server and points the app's sign-in and Graph settings at it. */
    public MicrosoftStandIn start() {
        if (current != null) {
            current.stop();
        }
        current = this;
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.createContext("/", this::handle);
        server.start();
        StandInHttp.install();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        ApiConverter.authorizeUrl = base + "/common/oauth2/v2.0/authorize";
        ApiConverter.tokenUrl = base + "/oauth20_token.srf";
        ApiConverter.graphUrl = base + "/v1.0";
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** Every access token issued so far stops working (as after expiry). */
    public synchronized void expireAccessTokens() {
        accessTokens.clear();
    }

    /** A fresh token set, as the token endpoint answers it. */
    public synchronized JSONObject issueTokens() throws JSONException {
        String access = "access-" + (++counter);
        String refresh = "refresh-" + (++counter);
        accessTokens.add(access);
        refreshTokens.add(refresh);
        return new JSONObject().put("token_type", "bearer").put("scope", ApiConverter.scope)
                .put("expires_in", 3600).put("access_token", access).put("refresh_token", refresh).put("user_id", user);
    }

    /** Adds an event as Graph would store it, times given in UTC ("yyyy-MM-ddTHH:mm:ss"). */
    public synchronized JSONObject addEvent(String subject, String startUtc, String endUtc) throws JSONException {
        JSONObject event = new JSONObject();
        event.put("subject", subject);
        event.put("start", new JSONObject().put("dateTime", startUtc).put("timeZone", "UTC"));
        event.put("end", new JSONObject().put("dateTime", endUtc).put("timeZone", "UTC"));
        return store(null, event);
    }

    public synchronized JSONObject getEvent(String id) {
        return events.get(id);
    }

    public synchronized Map<String, JSONObject> events() {
        return new LinkedHashMap<String, JSONObject>(events);
    }

    synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String method = exchange.getRequestMethod();
        try {
            // The authorize page signs nobody in and shows no page. It redirects at once to
            // whatever redirect_uri the query names, with a fresh code, or with an error when deny
            // is set.
            if (path.endsWith("/authorize")) {
                Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
                String code = "code-" + (++counter);
                codes.add(code);
                exchange.getResponseHeaders().add("Location", query.get("redirect_uri") + (deny ? "?error=access_denied" : "?code=" + code));
                exchange.sendResponseHeaders(302, -1);
            } else if (path.endsWith("/oauth20_token.srf")) {
                tokenRequests++;
                Map<String, String> body = form(new String(read(exchange.getRequestBody()), StandardCharsets.UTF_8));
                String grant = body.get("grant_type");
                // Only the grant type and the code or refresh token are checked, never the client
                // id, redirect URI or scope. A code works once because it is removed, while a
                // refresh token stays accepted after use.
                boolean ok = "authorization_code".equals(grant) ? codes.remove(body.get("code"))
                        : "refresh_token".equals(grant) && refreshTokens.contains(body.get("refresh_token"));
                if (!ok) {
                    send(exchange, 400, new JSONObject().put("error", "invalid_grant"));
                    return;
                }
                send(exchange, 200, issueTokens());
            } else if (path.startsWith("/v1.0/me/")) {
                String auth = exchange.getRequestHeaders().getFirst("Authorization");
                if (auth == null || !accessTokens.contains(auth.substring("Bearer ".length()))) {
                    send(exchange, 401, new JSONObject().put("error", new JSONObject().put("code", "InvalidAuthenticationToken")));
                    return;
                }
                graph(exchange, path.substring("/v1.0/me".length()), method);
            } else {
                send(exchange, 404, new JSONObject());
            }
        } catch (JSONException | RuntimeException e) {
            // Any malformed body, missing field or unparsable time ends here as a 400 whose body
            // is an empty JSON object, not Graph's error object with a code.
            send(exchange, 400, new JSONObject());
        }
    }

    void graph(HttpExchange exchange, String path, String method) throws IOException, JSONException {
        if (path.equals("/calendar")) {
            send(exchange, 200, new JSONObject().put("id", "calendar-1").put("name", "Calendar")
                    .put("owner", new JSONObject().put("name", user).put("address", user)));
        } else if (path.equals("/events") && method.equals("GET")) {
            // $filter=start/dateTime lt 'A' and end/dateTime ge 'B', times read as UTC like Graph
            Matcher m = Pattern.compile("start/dateTime lt '([^']*)' and end/dateTime ge '([^']*)'")
                    .matcher(String.valueOf(exchange.getRequestURI().getQuery()));
            JSONArray value = new JSONArray();
            for (JSONObject event : events.values()) {
                // Only this one $filter form is understood, so with any other query, or none,
                // every stored event is returned.
                if (!m.find(0) || (time(event, "start").isBefore(parse(m.group(1))) && !time(event, "end").isBefore(parse(m.group(2))))) {
                    value.put(event);
                }
            }
            send(exchange, 200, new JSONObject().put("value", value));
        } else if (path.equals("/events") && method.equals("POST")) {
            send(exchange, 201, store(null, new JSONObject(new String(read(exchange.getRequestBody()), StandardCharsets.UTF_8))));
        } else if (path.startsWith("/events/") && events.containsKey(path.substring(8))) {
            String id = path.substring(8);
            if (method.equals("DELETE")) {
                events.remove(id);
                exchange.sendResponseHeaders(204, -1);
            } else if (method.equals("PATCH")) {
                send(exchange, 200, store(id, new JSONObject(new String(read(exchange.getRequestBody()), StandardCharsets.UTF_8))));
            } else {
                send(exchange, 200, events.get(id));
            }
        } else {
            send(exchange, 404, new JSONObject().put("error", new JSONObject().put("code", "ErrorItemNotFound")));
        }
    }

    /** Creates (id null) or updates an event; times are kept in UTC as Graph returns them. */
    JSONObject store(String id, JSONObject body) throws JSONException {
        JSONObject event = id == null ? new JSONObject() : events.get(id);
        if (id == null) {
            id = "event-" + (++counter);
            event.put("id", id);
            event.put("iCalUId", "ical-" + id);
            event.put("isAllDay", false);
        }
        for (String key : new String[] {"subject", "isAllDay", "location", "body"}) {
            if (body.has(key)) {
                event.put(key, body.get(key));
            }
        }
        for (String key : new String[] {"start", "end"}) {
            if (body.has(key)) {
                LocalDateTime utc = time(body, key);
                event.put(key, new JSONObject().put("dateTime", GRAPH_TIME.format(utc) + ".0000000").put("timeZone", "UTC"));
            }
        }
        events.put(id, event);
        return event;
    }

    static LocalDateTime time(JSONObject event, String key) throws JSONException {
        JSONObject t = event.getJSONObject(key);
        String zone = t.optString("timeZone", "UTC");
        // Of the Windows zone names only Pacific Standard Time is mapped. Any other, such as
        // Eastern Standard Time, makes ZoneId.of throw, and handle answers 400, while Graph
        // accepts Windows names.
        ZoneId id = zone.equals("Pacific Standard Time") ? ZoneId.of("America/Los_Angeles") : ZoneId.of(zone);
        return parse(t.getString("dateTime")).atZone(id).withZoneSameInstant(ZoneOffset.UTC).toLocalDateTime();
    }

    static LocalDateTime parse(String text) {
        return LocalDateTime.parse(text.length() > 19 ? text.substring(0, 19) : text, GRAPH_TIME);
    }

    static Map<String, String> form(String text) {
        Map<String, String> map = new HashMap<String, String>();
        if (text != null) {
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    map.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return map;
    }

    static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    static void send(HttpExchange exchange, int code, JSONObject json) throws IOException {
        byte[] bytes = json.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }
}
