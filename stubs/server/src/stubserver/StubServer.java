package stubserver;

import static stubserver.Json.obj;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import stubserver.Model.Conversation;
import stubserver.Model.User;
import stubserver.Model.VideoCall;

/**
 * Stand-in for the hospital's backend, which can't be had. It does the backend's work in memory,
 * on 127.0.0.1 only:
 * <ul>
 * <li>{@code POST /sso?portaal=..&query=..} (header X-Request-Date, XML LoginRequest) answers
 *     {"Response":"<portaal>?wctx=<ticket>"}; {@code POST /Portaal/api/AntiForgeryToken} with body
 *     {@code wctx=<ticket>} (once) sets the cookie {@code session=<id>}.</li>
 * <li>{@code POST /api/<bdApi method>}: needs that cookie (else 401); body {"info","payload"}, the
 *     secure envelope (else 400); reply {"payload"} with the reply JSON, IsSuccess true, or
 *     {"IsSuccess":false,"Code","Info"} for a business error.</li>
 * <li>{@code GET /FE/assets/images/...png}: hospital logos.</li>
 * </ul>
 * Mail and SMS codes are printed to stdout as they would arrive, and kept for {@link #lastCode}.
 */
public final class StubServer {
    /** Business error codes (the "Code" of a reply with IsSuccess false). */
    public static final int NOT_LOGGED_IN = 401, INVALID_INPUT = 10001, WRONG_STEP = 10002, WRONG_CODE = 10003,
            WRONG_PIN = 10004, LOGIN_BLOCKED = 10005, UNKNOWN_USER = 10006, NOT_FOUND = 10007,
            WRONG_PASSWORD = 10008, MAIL_LINK_EXPIRED = 11001;
    /** Message senderTypeId values. */
    public static final int SENDER_PATIENT = 1, SENDER_PRACTITIONER = 2;

    /** A cookie session; login binds a user to it. */
    static final class Session {
        volatile Integer userId;
        volatile long touched = System.currentTimeMillis();
    }

    private static final Pattern TICKET = Pattern.compile("wctx=([A-Za-z0-9_\\-]+)");
    private final HttpServer http;
    private final ExecutorService pool;
    private final Crypto crypto = new Crypto();
    private final Settings settings = new Settings();
    private final Backend backend;
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private final Map<String, Long> tickets = new ConcurrentHashMap<>();
    private final String url;

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        url = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        backend = new Backend(settings, url);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
    }

    /** Starts on the port (0 = any free one), bound to 127.0.0.1. */
    public static StubServer start(int port) {
        try {
            StubServer s = new StubServer(port);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** "http://127.0.0.1:<port>/" */
    public String url() {
        return url;
    }

    /** The envelope's RSA public key: X.509 SubjectPublicKeyInfo, Base64 without line breaks. */
    public String publicKeyBase64() {
        return crypto.publicKeyBase64();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public Settings settings() {
        return settings;
    }

    /** Same as settings(): canLogin, showUpgradeLink, messages, minVersion. */
    public Settings appInfo() {
        return settings;
    }

    /** The last mail or SMS code sent to this address or number, or null. */
    public String lastCode(String emailOrPhone) {
        synchronized (backend) {
            return backend.lastCodes.get(Backend.key(emailOrPhone));
        }
    }

    /** Drops every session: the next /api call gets 401 and the app signs on again. */
    public void expireSessions() {
        sessions.clear();
    }

    /** Adds a user as the hospital would (birthDate dd-MM-yyyy, password may be null); returns its id. */
    public int addUser(String firstName, String lastName, String email, String phone, String birthDate,
                       int hospitalId, String pin, String password) {
        synchronized (backend) {
            User u = backend.newUser();
            u.firstName = firstName;
            u.lastName = lastName;
            u.email = email;
            u.phone = phone;
            u.birthDate = Backend.birthDate(birthDate);
            u.hospitalId = hospitalId;
            u.pin = pin;
            u.password = password;
            return u.id;
        }
    }

    /** The hospital shows an alert above the conversations (Type 0 info, 1 success, 2 warning, 3 danger). */
    public void addAlert(String alertId, int type, String title, String text) {
        synchronized (backend) {
            backend.alerts.add(Json.obj("SourceType", 0, "AlertId", alertId, "NotBefore", null, "NotAfter", null,
                    "Type", type, "Dismissable", true, "Title", title, "Text", text));
        }
    }

    /** The hospital closes a conversation: no more replies, the app offers to archive it. */
    public void closeConversation(long conversationId) {
        synchronized (backend) {
            backend.conversations.get(conversationId).closed = true;
        }
    }

    /** The ids of a user's conversations, newest first; archived ones too. */
    public List<Long> conversationIds(int userId) {
        synchronized (backend) {
            List<Long> ids = new ArrayList<>();
            for (Conversation c : backend.conversations.values()) if (c.userId == userId) ids.add(0, c.id);
            return ids;
        }
    }

    /** The practitioner of the conversation's hospital answers; returns the message id. */
    public long practitionerMessage(long conversationId, String text) {
        synchronized (backend) {
            Conversation c = backend.conversations.get(conversationId);
            if (c == null) throw new IllegalArgumentException("no conversation " + conversationId);
            return backend.addMessage(c, c.hospital.practitioner.id, SENDER_PRACTITIONER,
                    c.hospital.practitioner.name, text, null).id;
        }
    }

    /** The practitioner sends a file in the conversation; returns the attachment's id. */
    public long practitionerAttachment(long conversationId, String name, String mime, byte[] data) {
        synchronized (backend) {
            Conversation c = backend.conversations.get(conversationId);
            if (c == null) throw new IllegalArgumentException("no conversation " + conversationId);
            return backend.practitionerAttachment(c, name, mime, data).id;
        }
    }

    /** The practitioner starts a video call in the conversation; returns its videoCallId. */
    public String practitionerCall(long conversationId) {
        synchronized (backend) {
            Conversation c = backend.conversations.get(conversationId);
            if (c == null) throw new IllegalArgumentException("no conversation " + conversationId);
            return backend.newCall(c).id;
        }
    }

    /** The ids of the user's conversations, oldest first. */
    public List<Long> conversations(int userId) {
        synchronized (backend) {
            List<Long> ids = new ArrayList<>();
            for (Conversation c : backend.conversations.values()) if (c.userId == userId) ids.add(c.id);
            return ids;
        }
    }

    /** The push token a device registered (registerPushToken), or null. */
    public String pushToken(String deviceId) {
        synchronized (backend) {
            Model.Device d = backend.devices.get(deviceId);
            return d == null ? null : d.pushToken;
        }
    }

    /** The status codes the app sent for a call (updateVideoCallStatus), in order. */
    public List<Integer> videoCallStatuses(String videoCallId) {
        synchronized (backend) {
            VideoCall v = backend.calls.get(videoCallId);
            return v == null ? List.of() : new ArrayList<>(v.statuses);
        }
    }

    /** The log lines the app uploaded for a call (uploadVideoCallLogs). */
    public List<Object> videoCallLogs(String videoCallId) {
        synchronized (backend) {
            VideoCall v = backend.calls.get(videoCallId);
            List<Object> stray = backend.strayCallLogs.get(videoCallId);
            return new ArrayList<>(v != null ? v.logs : stray != null ? stray : List.of());
        }
    }

    /** The messages of reportProblem, in order. */
    public List<String> reportedProblems() {
        synchronized (backend) {
            List<String> l = new ArrayList<>();
            for (Map<String, Object> p : backend.problems) l.add((String) p.get("message"));
            return l;
        }
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) {
        // Raw request target: "//FE/.." must not be read as an authority; the app's URLs may hold "//".
        String target = ex.getRequestURI().toString();
        if (target.matches("(?i)https?://.*")) {
            int slash = target.indexOf('/', target.indexOf("//") + 2);
            target = slash < 0 ? "/" : target.substring(slash);
        }
        int qm = target.indexOf('?');
        String rawQuery = qm < 0 ? null : target.substring(qm + 1);
        String path = (qm < 0 ? target : target.substring(0, qm)).replaceAll("/{2,}", "/");
        String verb = ex.getRequestMethod();
        String[] note = {""};
        int status;
        try {
            if (verb.equals("POST") && path.equals("/sso")) status = sso(ex, rawQuery);
            else if (verb.equals("POST") && path.equalsIgnoreCase("/Portaal/api/AntiForgeryToken")) status = antiForgery(ex);
            else if (verb.equals("GET") && path.startsWith("/FE/assets/images/") && path.endsWith(".png")) {
                String name = path.substring(path.lastIndexOf('/') + 1);
                status = send(ex, 200, "image/png", Backend.png(name));
            } else if (verb.equals("POST") && path.startsWith("/api/")) status = api(ex, path.substring(5), note);
            else status = send(ex, 404, "text/plain", "no such path");
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            try {
                send(ex, 500, "text/plain", String.valueOf(e));
            } catch (IOException ignored) {
                // the client is gone
            }
        } finally {
            ex.close();
        }
        Backend.log(verb + " " + path + " " + status + note[0]);
    }

    private int sso(HttpExchange ex, String rawQuery) throws IOException {
        Map<String, String> q = query(rawQuery);
        String date = ex.getRequestHeaders().getFirst("X-Request-Date");
        String xml = body(ex);
        if (date == null || date.isBlank() || !xml.contains("<LoginRequest")) {
            return send(ex, 400, "text/plain", "X-Request-Date and a LoginRequest are needed");
        }
        String ticket = backend.token(24);
        tickets.put(ticket, System.currentTimeMillis());
        String portaal = q.getOrDefault("portaal", url + "Portaal/");
        return send(ex, 200, "application/json", Json.write(obj("Response", portaal + "?wctx=" + ticket)));
    }

    private int antiForgery(HttpExchange ex) throws IOException {
        Matcher m = TICKET.matcher(body(ex));
        Long at = m.find() ? tickets.remove(m.group(1)) : null;
        if (at == null || System.currentTimeMillis() - at > 5 * 60_000L) {
            return send(ex, 403, "text/plain", "unknown or used ticket");
        }
        String id = backend.token(24);
        sessions.put(id, new Session());
        ex.getResponseHeaders().add("Set-Cookie", "session=" + id + "; Path=/; HttpOnly");
        return send(ex, 200, "application/json", "{}");
    }

    private int api(HttpExchange ex, String method, String[] note) throws IOException {
        Session s = session(ex);
        if (s == null) return send(ex, 401, "text/plain", "no valid session");
        Crypto.Envelope env;
        Map<String, Object> q;
        try {
            Map<String, Object> wire = Json.parseObject(body(ex));
            env = crypto.open((String) wire.get("info"), (String) wire.get("payload"));
            q = Json.parseObject(env.json);
        } catch (Exception e) {
            return send(ex, 400, "text/plain", "bad envelope: " + e.getMessage());
        }
        Map<String, Object> reply;
        synchronized (backend) {
            try {
                if (method.equals(settings.failing)) throw new Fail(500, "Storing, probeer het later opnieuw");
                Map<String, Object> r = backend.call(method, q, s);
                if (r == null) return send(ex, 404, "text/plain", "no such method");
                reply = obj("IsSuccess", true);
                reply.putAll(r);
            } catch (Fail f) {
                reply = obj("IsSuccess", false, "Code", f.code, "Info", f.getMessage());
                note[0] = " (Code " + f.code + ": " + f.getMessage() + ")";
            }
        }
        return send(ex, 200, "application/json", Json.write(obj("payload", Crypto.seal(env, Json.write(reply)))));
    }

    /** The live session named by the Cookie header, or null. */
    private Session session(HttpExchange ex) {
        long now = System.currentTimeMillis();
        for (String header : ex.getRequestHeaders().getOrDefault("Cookie", List.of())) {
            for (String pair : header.split(";")) {
                pair = pair.trim();
                if (!pair.startsWith("session=")) continue;
                String id = pair.substring(8);
                Session s = sessions.get(id);
                if (s == null) continue;
                if (now - s.touched > settings.sessionTtlMillis) {
                    sessions.remove(id);
                    continue;
                }
                s.touched = now;
                return s;
            }
        }
        return null;
    }

    private static String body(HttpExchange ex) throws IOException {
        return new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw == null) return m;
        for (String p : raw.split("&")) {
            int eq = p.indexOf('=');
            if (eq > 0) {
                m.put(URLDecoder.decode(p.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(p.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return m;
    }

    private static int send(HttpExchange ex, int status, String type, String text) throws IOException {
        return send(ex, status, type + "; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    private static int send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) ex.getResponseBody().write(body);
        return status;
    }

    /** Runs by hand: port from args[0] (default 8080); stops when killed. */
    public static void main(String[] args) throws InterruptedException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in backend at " + s.url());
        System.out.println("Public key: " + s.publicKeyBase64());
        new CountDownLatch(1).await();
    }
}
