/*
 * Stand-in for the three outside servers the app talks to, run on this machine by the tests and
 * the start command: the app's own REST API (ApiService, RefreshTokenService), Vimeo's API
 * (VimeoApiService plus the upload link and complete_uri it hands out) and Cloudinary's image
 * upload API (CloudinaryFacade through the Cloudinary library). One HTTPS server on loopback,
 * routed by path (and Host for stored files); everything is kept in memory and computed from what
 * the app sends. Written from the app's callers and models, not from any of those services.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public final class StubServer {

    public static final String LEARNER = "Learner";
    public static final String EDUCATOR = "Educator";
    /** A 1x1 PNG, served as the seed thumbnails. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static StubServer instance;

    public static class User {
        public int id, companyId = 1;
        public String email, password, firstName, lastName, profileImage, personnelNumber, createdAt;
        public Integer jobId;
        public List<String> roles = new ArrayList<>();
    }

    public static class Education {
        public int id, authorId;
        public String title, description, thumbnailURL, createdAt, expiresAt;
        public boolean published;
        public Integer points;
    }

    public static class Video {
        public int id, educationId, duration, order;
        public String title, url, thumbnailURL;
        public Integer vimeoId;
    }

    public static class Question { public int id, videoId; public String value; }

    public static class Answer { public int id, questionId; public String value; public boolean correct; }

    public static class Attempt { public int userId, videoId, questionId; }

    public static class View { public int userId, educationId; public String at; }

    public static class Rating { public int userId, educationId, value; public String comment; }

    public static class Attachment { public int id, educationId; public String name, url; }

    public static class Notification { public int id, userId; public String title, content, type; public Integer educationId; }

    public static class Session { public int userId; public long issuedAt, lastUsed; public boolean expired; }

    public static class VimeoVideo { public int id; public String view; public byte[] bytes; }

    public static class Ticket {
        public String id;
        public final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        public volatile long received;
    }

    // Everything the server stores. Handlers run under synchronized(this); tests reading while the
    // app is busy can synchronize on StubServer.get() too.
    public final Map<Integer, User> users = new TreeMap<>();
    public final Map<Integer, String> jobs = new TreeMap<>();
    public final Map<Integer, Education> educations = new TreeMap<>();
    public final Map<Integer, Video> videos = new TreeMap<>();
    public final Map<Integer, Question> questions = new TreeMap<>();
    public final Map<Integer, Answer> answers = new TreeMap<>();
    public final List<Attempt> attempts = new ArrayList<>();
    public final List<View> views = new ArrayList<>();
    public final List<Rating> ratings = new ArrayList<>();
    public final Map<Integer, Attachment> attachments = new TreeMap<>();
    public final Map<Integer, Notification> notifications = new TreeMap<>();
    /** device token -> user id */
    public final Map<String, Integer> deviceTokens = new LinkedHashMap<>();
    /** lower-case e-mail -> reset code "sent" by auth/sendresetpasswordemail */
    public final Map<String, String> resetCodes = new HashMap<>();
    public final Map<String, Session> accessTokens = new HashMap<>();
    /** refresh token -> user id */
    public final Map<String, Integer> refreshTokens = new HashMap<>();
    /** Cloudinary public_id -> secure_url */
    public final Map<String, String> images = new LinkedHashMap<>();
    /** "host/path" -> bytes served by GET (uploaded images, seed thumbnails, Vimeo videos) */
    public final Map<String, byte[]> files = new HashMap<>();
    public final Map<String, Ticket> tickets = new HashMap<>();
    public final Map<Integer, VimeoVideo> vimeoVideos = new TreeMap<>();
    public final int port = Integer.getInteger("stubserver.port", 443);

    public static synchronized void ensureStarted() {
        if (instance != null) return;
        StubServer s = new StubServer();
        s.reset();
        s.start();
        instance = s;
    }

    public static StubServer get() {
        ensureStarted();
        return instance;
    }

    public static void main(String[] args) throws InterruptedException {
        ensureStarted();
        System.out.println("Stub server listening on https://127.0.0.1:" + instance.port);
        Thread.currentThread().join();
    }

    /** Drops everything stored and loads the seed again. */
    public synchronized void reset() {
        for (Map<?, ?> m : Arrays.asList(users, jobs, educations, videos, questions, answers, notifications, deviceTokens,
                resetCodes, accessTokens, refreshTokens, images, files, tickets, vimeoVideos, attachments)) m.clear();
        attempts.clear();
        views.clear();
        ratings.clear();
        refuseNextUpload = false;
        seed();
    }

    /** Set by a test: the next PUT of video bytes to a Vimeo upload link is read and answered 500. */
    public volatile boolean refuseNextUpload;

    /** Makes every access token of the user answer 401, so the app has to use its refresh token. */
    public synchronized void expireAccessTokens(int userId) {
        for (Session s : accessTokens.values()) if (s.userId == userId) s.expired = true;
    }

    public synchronized User userByEmail(String email) {
        for (User u : users.values()) if (u.email.equalsIgnoreCase(email.trim())) return u;
        return null;
    }

    /** https URL of this server under the given host name. */
    public String base(String host) { return "https://" + host + (port == 443 ? "" : ":" + port); }

    private void start() {
        try {
            char[] pw = System.getProperty("javax.net.ssl.trustStorePassword", "changeit").toCharArray();
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
                ks.load(in, pw);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, pw);
            SSLContext ctx = SSLContext.getInstance("TLS");
            ctx.init(kmf.getKeyManagers(), null, null);
            HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            server.setHttpsConfigurator(new HttpsConfigurator(ctx));
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            }));
            server.createContext("/", this::handle);
            // The dispatcher thread takes its daemon flag from the thread that starts the server.
            Thread starter = new Thread(server::start);
            starter.setDaemon(true);
            starter.start();
            starter.join();
        } catch (Exception e) {
            throw new IllegalStateException("Stub server could not start on port " + port + ": " + e, e);
        }
    }

    // ---------------------------------------------------------------- HTTP plumbing

    /** Thrown to answer with a non-2xx status and {"message": ...}. */
    private static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) { super(message); this.code = code; }
    }

    private static class Reply {
        final int code;
        final Object json;
        byte[] raw;
        String type = "application/json; charset=utf-8";
        final Map<String, String> headers = new LinkedHashMap<>();

        Reply(int code, Object json) { this.code = code; this.json = json; }
    }

    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply r;
        try {
            String path = ex.getRequestURI().getPath();
            String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceAll(":\\d+$", "");
            if (ex.getRequestMethod().equals("PUT") && path.startsWith("/upload/")) {
                r = vimeoUpload(ex, path.substring(8)); // streams the bytes outside the lock
            } else {
                byte[] body = readAll(ex.getRequestBody());
                synchronized (this) {
                    r = route(ex, host, path, body);
                }
            }
        } catch (Fail f) {
            r = new Reply(f.code, obj("message", f.getMessage()));
        } catch (Exception e) {
            r = new Reply(500, obj("message", "Internal error: " + e));
        }
        byte[] b = r.raw != null ? r.raw : r.json != null ? GSON.toJson(r.json).getBytes(StandardCharsets.UTF_8) : new byte[0];
        r.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
        if (b.length > 0) ex.getResponseHeaders().set("Content-Type", r.type);
        ex.sendResponseHeaders(r.code, b.length == 0 ? -1 : b.length);
        if (b.length > 0) try (OutputStream out = ex.getResponseBody()) {
            out.write(b);
        }
        ex.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static Map<String, String> params(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            try {
                m.put(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8"),
                        i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            } catch (Exception e) {
                throw new Fail(400, "Malformed form or query");
            }
        }
        return m;
    }

    private static JsonObject json(byte[] body) {
        try {
            JsonObject o = GSON.fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class);
            if (o != null) return o;
        } catch (Exception ignored) {
        }
        throw new Fail(400, "A JSON object body is required");
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static Integer num(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsInt();
    }

    private static String need(Map<String, String> form, String k) {
        String v = form.get(k);
        if (v == null || v.trim().isEmpty()) throw new Fail(400, k + " is required");
        return v;
    }

    private static int toInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            throw new Fail(400, "Not a number: " + s);
        }
    }

    private static boolean match(String req, String pattern, List<String> args) {
        String[] a = req.split("[ /]"), p = pattern.split("[ /]");
        if (a.length != p.length) return false;
        args.clear();
        for (int i = 0; i < a.length; i++) {
            if (p[i].equals("*")) args.add(a[i]);
            else if (!p[i].equals(a[i])) return false;
        }
        return true;
    }

    private static String iso(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(millis));
    }

    private static <V> int nextId(Map<Integer, V> m) { return m.isEmpty() ? 1 : ((TreeMap<Integer, V>) m).lastKey() + 1; }

    private Reply route(HttpExchange ex, String host, String path, byte[] body) {
        String m = ex.getRequestMethod();
        if (path.startsWith("/api/")) return api(ex, m + " " + path.substring(5), body);
        if (m.equals("POST") && path.startsWith("/v1_1/")) return cloudinaryUpload(ex, path, body);
        // Vimeo's API answers 401 to calls without a valid access token. These Vimeo paths reach
        // vimeo() without any look at the Authorization header, so any token, or none, is accepted
        // here.
        if (path.equals("/me/videos") || path.startsWith("/videos/") || path.startsWith("/uploads/"))
            return vimeo(m + " " + path.substring(1), body);
        byte[] file = files.get(host + path);
        if (m.equals("GET") && file != null) {
            Reply r = new Reply(200, null);
            r.raw = file;
            String type = URLConnection.guessContentTypeFromName(path);
            // A GET of vimeo.com/<id> here returns the uploaded video bytes themselves, as
            // video/mp4. On Vimeo that address is the video's web page. The same URL also serves
            // as the only file link in vimeoVideo().
            r.type = type != null ? type : host.endsWith("vimeo.com") ? "video/mp4" : "application/octet-stream";
            return r;
        }
        throw new Fail(404, "Not found: " + m + " " + path);
    }

    // ---------------------------------------------------------------- the app's API

    private Reply api(HttpExchange ex, String req, byte[] body) {
        boolean isForm = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).startsWith("application/x-www-form-urlencoded");
        Map<String, String> form = isForm ? params(new String(body, StandardCharsets.UTF_8)) : new HashMap<>();
        switch (req) {
            case "POST auth/login": return ok(login(form));
            case "POST auth/loginwithmagiclink": return ok(signUp(form));
            case "POST auth/refreshtoken": return ok(refresh(form));
            case "POST auth/sendresetpasswordemail": return ok(sendResetEmail(form));
            case "POST auth/resetpassword": return ok(resetPassword(form));
            default:
        }
        User me = auth(ex);
        Map<String, String> q = params(ex.getRequestURI().getRawQuery());
        List<String> a = new ArrayList<>();
        if (req.equals("POST auth/changepassword")) return ok(changePassword(me, form));
        if (match(req, "GET user/getByEmail/*", a)) {
            User u = userByEmail(a.get(0));
            if (u == null) throw new Fail(404, "User not found");
            return ok(user(u));
        }
        if (req.equals("GET user/metrics/educations"))
            return ok(obj("watched", viewedEducations(me.id).size(), "completed", completedCount(me.id)));
        if (req.equals("GET user/metrics/ranking")) return ok(obj("ranking", ranking(me)));
        if (req.equals("GET user/metrics/event-duration")) return ok(obj("duration", timeInApp(me.id)));
        if (req.equals("POST user/device")) {
            if (toInt(need(form, "userId")) != me.id) throw new Fail(403, "Cannot register a device for another user");
            deviceTokens.put(need(form, "deviceToken"), me.id);
            return ok(obj("userId", me.id, "deviceToken", form.get("deviceToken")));
        }
        if (match(req, "DELETE user/device/*", a)) {
            if (!Integer.valueOf(me.id).equals(deviceTokens.get(a.get(0)))) throw new Fail(404, "Device token not found");
            deviceTokens.remove(a.get(0));
            return ok(obj("deviceToken", a.get(0)));
        }
        if (match(req, "GET user/*", a)) return ok(user(findUser(toInt(a.get(0)))));
        if (match(req, "PUT user/*", a)) return ok(updateUser(me, toInt(a.get(0)), json(body)));
        if (req.equals("GET job")) {
            List<Object> l = new ArrayList<>();
            jobs.forEach((id, name) -> l.add(obj("id", id, "name", name)));
            return ok(l);
        }
        if (req.equals("GET education")) return ok(listEducations(me, ex.getRequestHeaders().getFirst("role"), q));
        if (req.equals("POST education")) return ok(createEducation(me, form));
        if (match(req, "GET education/*", a)) return ok(educationDetail(visible(me, toInt(a.get(0))), me.id));
        if (match(req, "PUT education/*", a)) return ok(updateEducation(me, toInt(a.get(0)), json(body)));
        if (match(req, "DELETE education/*", a)) {
            deleteEducation(owned(me, toInt(a.get(0))));
            return ok(obj());
        }
        if (match(req, "PUT education/*/view", a)) {
            addView(me.id, visible(me, toInt(a.get(0))).id);
            return ok(obj());
        }
        if (match(req, "PUT education/*/rate", a)) return ok(rate(me, visible(me, toInt(a.get(0))), json(body)));
        if (match(req, "GET video/getByEducation/*", a)) {
            Education e = visible(me, toInt(a.get(0)));
            return ok(videosOf(e.id).stream().map(this::video).collect(Collectors.toList()));
        }
        if (req.equals("POST video")) return ok(createVideo(me, form));
        if (match(req, "PUT video/*", a)) return ok(editVideo(me, toInt(a.get(0)), form));
        if (match(req, "DELETE video/*", a)) {
            Video v = find(videos, toInt(a.get(0)), "Video");
            owned(me, v.educationId);
            deleteVideo(v);
            return ok(obj());
        }
        if (req.equals("POST question")) return ok(question(createQuestion(me, json(body))));
        if (match(req, "PUT question/*", a)) {
            Question qu = ownedQuestion(me, toInt(a.get(0)));
            String value = str(json(body), "value");
            if (value != null) qu.value = value;
            return ok(question(qu));
        }
        if (match(req, "DELETE question/*", a)) {
            Question qu = ownedQuestion(me, toInt(a.get(0)));
            Map<String, Object> out = question(qu);
            deleteQuestion(qu);
            return ok(out);
        }
        if (req.equals("POST answer")) {
            JsonObject o = json(body);
            Integer qid = num(o, "questionId");
            if (qid == null) throw new Fail(400, "questionId is required");
            return ok(answer(createAnswer(ownedQuestion(me, qid), o)));
        }
        if (match(req, "PUT answer/*", a)) {
            Answer an = find(answers, toInt(a.get(0)), "Answer");
            ownedQuestion(me, an.questionId);
            JsonObject o = json(body);
            if (str(o, "value") != null) an.value = str(o, "value");
            if (o.has("correct")) an.correct = o.get("correct").getAsBoolean();
            return ok(answer(an));
        }
        if (match(req, "DELETE answer/*", a)) {
            Answer an = find(answers, toInt(a.get(0)), "Answer");
            ownedQuestion(me, an.questionId);
            answers.remove(an.id);
            return ok(answer(an));
        }
        if (req.equals("POST answer-attempt")) return ok(addAttempts(me, json(body)));
        if (req.equals("GET notification")) {
            List<Notification> mine = notifications.values().stream().filter(n -> n.userId == me.id)
                    .sorted(Comparator.comparingInt((Notification n) -> n.id).reversed()).collect(Collectors.toList());
            return ok(page(mine, q).stream().map(n -> notification(n, me.id)).collect(Collectors.toList()));
        }
        if (req.equals("DELETE notification")) {
            notifications.values().removeIf(n -> n.userId == me.id);
            return ok(obj());
        }
        if (match(req, "DELETE notification/*", a)) {
            Notification n = notifications.get(toInt(a.get(0)));
            if (n == null || n.userId != me.id) throw new Fail(404, "Notification not found");
            notifications.remove(n.id);
            return ok(obj());
        }
        throw new Fail(404, "Not found: " + req);
    }

    private static Reply ok(Object json) { return new Reply(200, json); }

    private static <V> V find(Map<Integer, V> m, int id, String what) {
        V v = m.get(id);
        if (v == null) throw new Fail(404, what + " " + id + " not found");
        return v;
    }

    // ---------------------------------------------------------------- accounts and tokens

    private User auth(HttpExchange ex) {
        String h = ex.getRequestHeaders().getFirst("Authorization");
        if (h == null || h.trim().isEmpty()) throw new Fail(401, "Access token is missing");
        String token = h.startsWith("Bearer ") ? h.substring(7).trim() : h.trim();
        Session s = accessTokens.get(token);
        if (s == null) throw new Fail(401, "Access token is invalid");
        if (s.expired) throw new Fail(401, "Access token has expired");
        s.lastUsed = System.currentTimeMillis();
        return findUser(s.userId);
    }

    private User findUser(int id) { return find(users, id, "User"); }

    private Map<String, Object> issueTokens(User u) {
        Session s = new Session();
        s.userId = u.id; s.issuedAt = s.lastUsed = System.currentTimeMillis();
        String access = UUID.randomUUID().toString(), refresh = UUID.randomUUID().toString();
        accessTokens.put(access, s);
        refreshTokens.put(refresh, u.id);
        return obj("user", userApi(u), "accessToken", access, "refreshToken", refresh);
    }

    private void revokeTokens(User u) {
        expireAccessTokens(u.id);
        refreshTokens.values().removeIf(id -> id == u.id);
    }

    private static String checkPassword(String p) {
        if (p == null || p.length() < 4 || p.contains(" "))
            throw new Fail(400, "Password must have at least 4 characters and no spaces");
        return p;
    }

    private Map<String, Object> login(Map<String, String> form) {
        User u = userByEmail(need(form, "email"));
        if (u == null || !u.password.equals(form.get("password"))) throw new Fail(400, "Invalid email or password");
        return issueTokens(u);
    }

    private Map<String, Object> signUp(Map<String, String> form) {
        String email = need(form, "email").trim();
        String linkEmail;
        try {
            String query = URI.create(need(form, "magicLink").trim()).getRawQuery();
            // a "+" in the link's e-mail is a plus sign, as CreateProfileActivity reads it
            linkEmail = params(query == null ? null : query.replace("+", "%2B")).get("email");
        } catch (IllegalArgumentException e) {
            throw new Fail(400, "Invalid magic link");
        }
        if (linkEmail == null || !linkEmail.trim().equalsIgnoreCase(email)) throw new Fail(400, "Invalid magic link");
        if (userByEmail(email) != null) throw new Fail(409, "User already exists");
        User u = addUser(email, checkPassword(form.get("password")), need(form, "firstName").trim(),
                need(form, "lastName").trim(), LEARNER);
        return issueTokens(u);
    }

    private Map<String, Object> refresh(Map<String, String> form) {
        Integer id = refreshTokens.remove(need(form, "refreshToken"));
        if (id == null) throw new Fail(400, "Refresh token is invalid");
        return issueTokens(findUser(id));
    }

    private Map<String, Object> sendResetEmail(Map<String, String> form) {
        User u = userByEmail(need(form, "email"));
        if (u == null) throw new Fail(404, "User not found");
        resetCodes.put(u.email.toLowerCase(), String.valueOf(100000 + RANDOM.nextInt(900000)));
        return obj();
    }

    private Map<String, Object> resetPassword(Map<String, String> form) {
        User u = userByEmail(need(form, "email"));
        if (u == null || !need(form, "code").equals(resetCodes.get(u.email.toLowerCase())))
            throw new Fail(400, "Reset code is invalid or expired");
        u.password = checkPassword(form.get("password"));
        resetCodes.remove(u.email.toLowerCase());
        revokeTokens(u);
        return obj("user", userApi(u));
    }

    private Map<String, Object> changePassword(User me, Map<String, String> form) {
        if (!me.password.equals(form.get("currentPassword"))) throw new Fail(400, "Current password is incorrect");
        me.password = checkPassword(form.get("newPassword"));
        revokeTokens(me);
        Map<String, Object> t = issueTokens(me);
        t.remove("user");
        return t;
    }

    private Map<String, Object> updateUser(User me, int id, JsonObject o) {
        if (id != me.id) throw new Fail(403, "Cannot edit another user");
        if (str(o, "firstName") != null) me.firstName = str(o, "firstName");
        if (str(o, "lastName") != null) me.lastName = str(o, "lastName");
        if (str(o, "profileImage") != null) me.profileImage = str(o, "profileImage");
        Integer job = num(o, "jobId");
        if (job != null && !jobs.containsKey(job)) throw new Fail(400, "Unknown job " + job);
        if (job != null) me.jobId = job;
        return user(me);
    }

    private Map<String, Object> user(User u) {
        List<Object> roles = new ArrayList<>();
        for (String r : u.roles) {
            int rid = r.equals(LEARNER) ? 1 : 2;
            roles.add(obj("id", rid, "name", r, "userRole", obj("roleId", rid, "userId", u.id)));
        }
        return obj("id", u.id, "firstName", u.firstName, "lastName", u.lastName, "email", u.email, "roles", roles,
                "job", u.jobId == null ? null : obj("id", u.jobId, "name", jobs.get(u.jobId)),
                "personnelNumber", u.personnelNumber, "profileImage", u.profileImage, "companyId", u.companyId,
                "collectedPoints", collectedPoints(u.id));
    }

    private static Map<String, Object> userApi(User u) {
        return obj("status", "active", "id", u.id, "firstName", u.firstName, "lastName", u.lastName, "email", u.email,
                "uid", "uid-" + u.id, "profileImage", u.profileImage, "createdAt", u.createdAt, "updatedAt", u.createdAt);
    }

    // ---------------------------------------------------------------- metrics and progress

    private List<Integer> viewedEducations(int uid) {
        return views.stream().filter(v -> v.userId == uid).map(v -> v.educationId).distinct().collect(Collectors.toList());
    }

    private boolean viewed(int uid, int eid) {
        return views.stream().anyMatch(v -> v.userId == uid && v.educationId == eid);
    }

    private List<Video> videosOf(int eid) {
        return videos.values().stream().filter(v -> v.educationId == eid)
                .sorted(Comparator.comparingInt((Video v) -> v.order).thenComparingInt(v -> v.id)).collect(Collectors.toList());
    }

    private List<Question> questionsOf(int vid) {
        return questions.values().stream().filter(q -> q.videoId == vid).collect(Collectors.toList());
    }

    private boolean attempted(int uid, int qid) {
        return attempts.stream().anyMatch(t -> t.userId == uid && t.questionId == qid);
    }

    /** Videos whose questions the user has all answered correctly (a video without questions once viewed). */
    private int step(int uid, Education e) {
        boolean seen = viewed(uid, e.id);
        int done = 0;
        for (Video v : videosOf(e.id)) {
            List<Question> qs = questionsOf(v.id);
            if (qs.isEmpty() ? seen : qs.stream().allMatch(q -> attempted(uid, q.id))) done++;
        }
        return done;
    }

    private boolean completed(int uid, Education e) {
        int total = videosOf(e.id).size();
        return total > 0 && viewed(uid, e.id) && step(uid, e) == total;
    }

    private Rating ratingOf(int uid, int eid) {
        for (Rating r : ratings) if (r.userId == uid && r.educationId == eid) return r;
        return null;
    }

    private String learnerStatus(int uid, Education e) {
        if (completed(uid, e) && ratingOf(uid, e.id) != null) return "finished";
        boolean started = viewed(uid, e.id) || videosOf(e.id).stream()
                .anyMatch(v -> attempts.stream().anyMatch(t -> t.userId == uid && t.videoId == v.id));
        return started ? "inProgress" : "toDo";
    }

    /** "created" = published while a video still waits for its Vimeo upload to finish. */
    private String authorStatus(Education e) {
        if (!e.published) return "unpublished";
        return videosOf(e.id).stream().anyMatch(v -> v.vimeoId == null) ? "created" : "published";
    }

    private double averageRating(int eid) {
        return ratings.stream().filter(r -> r.educationId == eid).mapToInt(r -> r.value).average().orElse(0);
    }

    private int completedCount(int uid) { return (int) educations.values().stream().filter(e -> completed(uid, e)).count(); }

    private int collectedPoints(int uid) {
        return educations.values().stream().filter(e -> e.points != null && completed(uid, e)).mapToInt(e -> e.points).sum();
    }

    private Map<String, Object> ranking(User me) {
        List<User> learners = users.values().stream().filter(u -> u.roles.contains(LEARNER))
                .sorted(Comparator.comparingInt((User u) -> -collectedPoints(u.id)).thenComparingInt(u -> u.id))
                .collect(Collectors.toList());
        int pos = learners.indexOf(me);
        return obj("position", pos < 0 ? null : pos + 1, "total", learners.size());
    }

    /** Seconds between issuing each of the user's access tokens and its last use. */
    private double timeInApp(int uid) {
        return accessTokens.values().stream().filter(s -> s.userId == uid).mapToLong(s -> s.lastUsed - s.issuedAt).sum() / 1000.0;
    }

    // ---------------------------------------------------------------- educations

    private Education visible(User me, int id) {
        Education e = find(educations, id, "Education");
        if (!e.published && e.authorId != me.id) throw new Fail(404, "Education " + id + " not found");
        return e;
    }

    private Education owned(User me, int id) {
        Education e = find(educations, id, "Education");
        if (e.authorId != me.id) throw new Fail(403, "Only the author can change this education");
        return e;
    }

    private Map<String, Object> mainEducation(Education e, int viewer) {
        List<Video> vs = videosOf(e.id);
        Rating mine = ratingOf(viewer, e.id);
        boolean author = viewer == e.authorId;
        return obj("id", e.id, "title", e.title == null ? "" : e.title,
                "description", e.description == null ? "" : e.description, "authorId", e.authorId,
                "questionCount", vs.stream().mapToInt(v -> questionsOf(v.id).size()).sum(),
                "step", author ? 0 : step(viewer, e), "totalSteps", vs.size(),
                // the app divides it by ratingsCount: the sum of the ratings
                "currentRating", ratings.stream().filter(r -> r.educationId == e.id).mapToInt(r -> r.value).sum(),
                "ratingsCount", (int) ratings.stream().filter(r -> r.educationId == e.id).count(),
                "status", author ? authorStatus(e) : learnerStatus(viewer, e), "thumbnailURL", e.thumbnailURL,
                "published", e.published, "createdAt", e.createdAt, "expiresAt", e.expiresAt,
                "viewCount", (int) views.stream().filter(v -> v.educationId == e.id).map(v -> v.userId).distinct().count(),
                "userRating", mine == null ? null : mine.value, "completed", !author && completed(viewer, e),
                "duration", vs.stream().mapToLong(v -> v.duration).sum(), "points", e.points);
    }

    private Map<String, Object> educationDetail(Education e, int viewer) {
        Map<String, Object> m = mainEducation(e, viewer);
        User a = users.get(e.authorId);
        m.put("videos", videosOf(e.id).stream().map(this::video).collect(Collectors.toList()));
        m.put("ratings", ratings.stream().filter(r -> r.educationId == e.id)
                .map(r -> obj("userId", r.userId, "value", r.value, "comment", r.comment)).collect(Collectors.toList()));
        m.put("attachments", attachments.values().stream().filter(t -> t.educationId == e.id)
                .map(t -> obj("id", t.id, "educationId", t.educationId, "name", t.name, "url", t.url)).collect(Collectors.toList()));
        m.put("author", a == null ? null : obj("id", a.id, "firstName", a.firstName, "lastName", a.lastName));
        return m;
    }

    private Map<String, Object> listEducations(User me, String role, Map<String, String> q) {
        if (role == null || !me.roles.contains(role)) throw new Fail(403, "User has no role " + role);
        boolean educator = role.equals(EDUCATOR);
        String sortBy = q.get("sortBy");
        Comparator<Education> order = Comparator.comparing((Education e) -> e.createdAt).thenComparingInt(e -> e.id).reversed();
        if ("asc(rating)".equals(sortBy)) order = Comparator.comparingDouble((Education e) -> averageRating(e.id)).thenComparing(order);
        else if ("desc(rating)".equals(sortBy)) order = Comparator.comparingDouble((Education e) -> -averageRating(e.id)).thenComparing(order);
        else if (sortBy != null) throw new Fail(400, "Unknown sortBy " + sortBy);
        List<Education> base = educations.values().stream()
                .filter(e -> educator ? e.authorId == me.id : e.published && e.authorId != me.id)
                .sorted(order).collect(Collectors.toList());
        boolean counts = "true".equals(q.get("includeCount"));
        String status = q.get("status");
        Map<String, Object> out = new LinkedHashMap<>();
        if (status != null) {
            String s = status.equals("latest") ? "toDo" : status;
            if (!(educator ? Arrays.asList("published", "unpublished") : Arrays.asList("toDo", "inProgress", "finished")).contains(s))
                throw new Fail(400, "Unknown status " + status);
            List<Education> l = base.stream().filter(e -> educator ? e.published == s.equals("published")
                    : learnerStatus(me.id, e).equals(s)).collect(Collectors.toList());
            out.put("educations", mains(page(l, q), me.id));
            if (counts) out.put("count", l.size());
            return out;
        }
        if (!educator) {
            for (String s : Arrays.asList("toDo", "inProgress", "finished")) {
                List<Education> l = base.stream().filter(e -> learnerStatus(me.id, e).equals(s)).collect(Collectors.toList());
                out.put(s, mains(page(l, q), me.id));
                if (counts) out.put(s + "Count", l.size());
            }
        }
        out.put("educations", mains(page(base, q), me.id));
        out.put("top_three", mains(base.stream().filter(e -> e.published)
                .sorted(Comparator.comparingDouble((Education e) -> -averageRating(e.id))).limit(3).collect(Collectors.toList()), me.id));
        if (counts) out.put("count", base.size());
        return out;
    }

    private List<Object> mains(List<Education> l, int viewer) {
        return l.stream().map(e -> mainEducation(e, viewer)).collect(Collectors.toList());
    }

    /** page is 1-based; a page without limit uses 10; neither gives the whole list. */
    private static <T> List<T> page(List<T> l, Map<String, String> q) {
        if (q.get("page") == null && q.get("limit") == null) return l;
        int page = q.get("page") == null ? 1 : Math.max(1, toInt(q.get("page")));
        int limit = q.get("limit") == null ? 10 : Math.max(1, toInt(q.get("limit")));
        int from = (int) Math.min(l.size(), (long) (page - 1) * limit);
        return new ArrayList<>(l.subList(from, Math.min(l.size(), from + limit)));
    }

    private Map<String, Object> createResponse(Education e) {
        return obj("published", e.published, "id", e.id, "title", e.title, "description", e.description, "authorId", e.authorId);
    }

    private Map<String, Object> createEducation(User me, Map<String, String> form) {
        if (!me.roles.contains(EDUCATOR)) throw new Fail(403, "Only educators can create educations");
        return createResponse(addEducation(me.id, need(form, "title"), need(form, "description"), false, null,
                System.currentTimeMillis()));
    }

    private Map<String, Object> updateEducation(User me, int id, JsonObject o) {
        Education e = owned(me, id);
        if (str(o, "title") != null) e.title = str(o, "title");
        if (str(o, "description") != null) e.description = str(o, "description");
        if (str(o, "thumbnailURL") != null) e.thumbnailURL = str(o, "thumbnailURL");
        if (num(o, "points") != null) e.points = num(o, "points");
        if (str(o, "expiresAt") != null) e.expiresAt = str(o, "expiresAt");
        boolean publish = o.has("published") && o.get("published").getAsBoolean();
        if (publish && !e.published) {
            User a = users.get(e.authorId);
            for (User u : users.values())
                if (u.id != e.authorId && u.roles.contains(LEARNER))
                    addNotification(u.id, e.title, "New education from " + a.firstName + " " + a.lastName, "new", e.id);
        }
        if (o.has("published")) e.published = publish;
        return createResponse(e);
    }

    private void deleteEducation(Education e) {
        for (Video v : videosOf(e.id)) deleteVideo(v);
        ratings.removeIf(r -> r.educationId == e.id);
        attachments.values().removeIf(t -> t.educationId == e.id);
        views.removeIf(v -> v.educationId == e.id);
        notifications.values().removeIf(n -> Integer.valueOf(e.id).equals(n.educationId));
        educations.remove(e.id);
    }

    private Map<String, Object> rate(User me, Education e, JsonObject o) {
        Integer value = num(o, "value");
        if (value == null || value < 1 || value > 5) throw new Fail(400, "Rating value must be between 1 and 5");
        Rating r = ratingOf(me.id, e.id);
        if (r == null) {
            r = new Rating();
            r.userId = me.id; r.educationId = e.id;
            ratings.add(r);
        }
        r.value = value;
        r.comment = str(o, "comment");
        return obj("educationId", e.id, "userId", me.id, "value", value);
    }

    private Map<String, Object> notification(Notification n, int viewer) {
        Education e = n.educationId == null ? null : educations.get(n.educationId);
        return obj("id", n.id, "title", n.title, "content", n.content, "type", n.type,
                "education", e == null ? null : mainEducation(e, viewer));
    }

    // ---------------------------------------------------------------- videos, questions, answers, attempts

    private Map<String, Object> video(Video v) {
        return obj("id", v.id, "title", v.title, "url", v.url, "duration", v.duration, "order", v.order,
                "vimeoId", v.vimeoId, "thumbnailURL", v.thumbnailURL,
                "questions", questionsOf(v.id).stream().map(this::question).collect(Collectors.toList()));
    }

    private Map<String, Object> question(Question q) {
        return obj("id", q.id, "value", q.value, "videoId", q.videoId, "answers", answers.values().stream()
                .filter(a -> a.questionId == q.id).map(StubServer::answer).collect(Collectors.toList()));
    }

    private static Map<String, Object> answer(Answer a) {
        return obj("id", a.id, "value", a.value, "correct", a.correct, "questionId", a.questionId);
    }

    /** The Vimeo id of a "https://vimeo.com/<id>" link, null for any other URL. */
    private static Integer vimeoIdOf(String url) {
        Matcher m = Pattern.compile("^https://vimeo\\.com(:\\d+)?/(\\d+)$").matcher(url);
        return m.find() ? Integer.valueOf(m.group(2)) : null;
    }

    private Map<String, Object> createVideo(User me, Map<String, String> form) {
        Education e = owned(me, toInt(need(form, "educationId")));
        int order = form.get("order") == null ? videosOf(e.id).size() : toInt(form.get("order"));
        Video v = addVideo(e.id, "Part " + order, need(form, "url"), order,
                form.get("duration") == null ? 0 : toInt(form.get("duration")));
        v.thumbnailURL = form.get("thumbnailURL");
        return video(v);
    }

    private Map<String, Object> editVideo(User me, int id, Map<String, String> form) {
        Video v = find(videos, id, "Video");
        owned(me, v.educationId);
        if (form.get("url") != null) {
            v.url = form.get("url");
            v.vimeoId = vimeoIdOf(v.url);
        }
        if (form.get("thumbnailURL") != null) v.thumbnailURL = form.get("thumbnailURL");
        if (form.get("order") != null) v.order = toInt(form.get("order"));
        if (form.get("duration") != null) v.duration = toInt(form.get("duration"));
        return video(v);
    }

    private void deleteVideo(Video v) {
        for (Question q : questionsOf(v.id)) deleteQuestion(q);
        attempts.removeIf(t -> t.videoId == v.id);
        videos.remove(v.id);
    }

    private Question ownedQuestion(User me, int id) {
        Question q = find(questions, id, "Question");
        owned(me, videos.get(q.videoId).educationId);
        return q;
    }

    private Question createQuestion(User me, JsonObject o) {
        Integer vid = num(o, "videoId");
        if (vid == null || str(o, "value") == null) throw new Fail(400, "videoId and value are required");
        owned(me, find(videos, vid, "Video").educationId);
        Question q = addQuestion(vid, str(o, "value"));
        if (o.get("answers") instanceof JsonArray)
            for (JsonElement a : o.getAsJsonArray("answers")) createAnswer(q, a.getAsJsonObject());
        return q;
    }

    private Answer createAnswer(Question q, JsonObject o) {
        if (str(o, "value") == null) throw new Fail(400, "value is required");
        return addAnswer(q.id, str(o, "value"), o.has("correct") && o.get("correct").getAsBoolean());
    }

    private void deleteQuestion(Question q) {
        answers.values().removeIf(a -> a.questionId == q.id);
        attempts.removeIf(t -> t.questionId == q.id);
        questions.remove(q.id);
    }

    private Map<String, Object> addAttempts(User me, JsonObject o) {
        if (!(o.get("answerAttempts") instanceof JsonArray)) throw new Fail(400, "answerAttempts is required");
        List<Object> out = new ArrayList<>();
        for (JsonElement el : o.getAsJsonArray("answerAttempts")) {
            int vid = num(el.getAsJsonObject(), "videoId"), qid = num(el.getAsJsonObject(), "questionId");
            Question q = find(questions, qid, "Question");
            if (q.videoId != vid) throw new Fail(400, "Question " + qid + " does not belong to video " + vid);
            visible(me, videos.get(vid).educationId);
            if (!attempted(me.id, qid)) addAttempt(me.id, vid, qid);
            out.add(obj("videoId", vid, "questionId", qid));
        }
        return obj("answerAttempts", out);
    }

    // ---------------------------------------------------------------- Vimeo

    private Reply vimeo(String req, byte[] body) {
        List<String> a = new ArrayList<>();
        // Vimeo also offers tus and pull uploads. This stub answers 400 to any type other than
        // streaming.
        if (req.equals("POST me/videos")) {
            if (!"streaming".equals(params(new String(body, StandardCharsets.UTF_8)).get("type")))
                throw new Fail(400, "Only type=streaming uploads are supported");
            Ticket t = new Ticket();
            t.id = UUID.randomUUID().toString().replace("-", "");
            tickets.put(t.id, t);
            return ok(obj("ticket_id", t.id, "uri", "/tickets/" + t.id,
                    "upload_link_secure", base("api.vimeo.com") + "/upload/" + t.id, "complete_uri", "/uploads/" + t.id));
        }
        if (match(req, "DELETE uploads/*", a)) {
            Ticket t = tickets.remove(a.get(0));
            if (t == null) throw new Fail(404, "Upload ticket not found");
            VimeoVideo v = new VimeoVideo();
            v.id = vimeoVideos.isEmpty() ? 1001 : nextId(vimeoVideos); v.view = "anybody";
            synchronized (t) {
                v.bytes = t.bytes.toByteArray();
            }
            vimeoVideos.put(v.id, v);
            files.put("vimeo.com/" + v.id, v.bytes);
            Reply r = new Reply(201, null);
            r.headers.put("Location", "/videos/" + v.id);
            return r;
        }
        if (match(req, "GET videos/*", a) || match(req, "PATCH videos/*", a)) {
            VimeoVideo v = find(vimeoVideos, toInt(a.get(0)), "Video");
            // A PATCH here changes only privacy.view. Other fields a Vimeo PATCH can edit, such as
            // name or description, are not read, and the name stays "Video <id>".
            if (req.startsWith("PATCH")) {
                JsonObject privacy = json(body).getAsJsonObject("privacy");
                if (privacy != null && str(privacy, "view") != null) v.view = str(privacy, "view");
            }
            return ok(vimeoVideo(v));
        }
        if (match(req, "DELETE videos/*", a)) {
            VimeoVideo v = vimeoVideos.remove(toInt(a.get(0)));
            if (v == null) throw new Fail(404, "Video not found");
            files.remove("vimeo.com/" + v.id);
            return new Reply(204, null);
        }
        throw new Fail(404, "Not found: " + req);
    }

    /**
     * Duration is always 0 and the transcode status is complete at once, whatever bytes were
     * uploaded. Vimeo reports the real length and passes transcode through in_progress before
     * complete.
     */
    private Map<String, Object> vimeoVideo(VimeoVideo v) {
        String link = base("vimeo.com") + "/" + v.id;
        return obj("uri", "/videos/" + v.id, "name", "Video " + v.id, "link", link, "duration", 0,
                "privacy", obj("view", v.view), "files", Collections.singletonList(obj("quality", "source", "link", link)),
                "transcode", obj("status", "complete"));
    }

    /** PUT of the bytes to upload_link_secure, or (Content-Range "bytes * /*") the progress check. */
    private Reply vimeoUpload(HttpExchange ex, String ticketId) throws IOException {
        Ticket t;
        synchronized (this) {
            t = tickets.get(ticketId);
        }
        String range = ex.getRequestHeaders().getFirst("Content-Range");
        if (range != null && range.startsWith("bytes */")) {
            readAll(ex.getRequestBody());
            if (t == null) throw new Fail(404, "Upload ticket not found");
            Reply r = new Reply(308, obj("message", "Resume Incomplete"));
            r.headers.put("Range", "bytes=0-" + (t.received - 1));
            return r;
        }
        if (t == null) throw new Fail(404, "Upload ticket not found");
        if (refuseNextUpload) {
            refuseNextUpload = false;
            readAll(ex.getRequestBody());
            throw new Fail(500, "Upload failed");
        }
        // Each data PUT starts the file over from byte 0 and ignores its Content-Range. Vimeo's
        // streaming upload writes at the offset that Content-Range gives, so a resumed upload here
        // keeps only the bytes of the last PUT.
        synchronized (t) {
            t.bytes.reset();
            t.received = 0;
        }
        InputStream in = ex.getRequestBody();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            synchronized (t) {
                t.bytes.write(buf, 0, n);
                t.received += n;
            }
        }
        return new Reply(200, null);
    }

    // ---------------------------------------------------------------- Cloudinary

    /** POST /v1_1/<cloud>/image/upload, multipart with a "file" part and the signed fields or an upload preset. */
    private Reply cloudinaryUpload(HttpExchange ex, String path, byte[] body) {
        String[] p = path.split("/");
        // The resource type segment p[3] is never checked, so a video or raw upload path is stored
        // and answered as an image. Cloudinary treats each resource type on its own.
        if (p.length != 5 || !p[4].equals("upload")) throw new Fail(404, "Not found: " + path);
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        int bi = ct.indexOf("boundary=");
        if (bi < 0) throw new Fail(400, "Multipart body expected");
        Map<String, String> fields = new HashMap<>();
        byte[] file = null;
        String fileName = null;
        byte[] delim = ("--" + ct.substring(bi + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2, next = indexOf(body, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, next - 2);
            Matcher name = Pattern.compile(" name=\"([^\"]*)\"").matcher(head);
            Matcher fn = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            String n = name.find() ? name.group(1) : null;
            if ("file".equals(n)) {
                file = content;
                fileName = fn.find() ? fn.group(1) : null;
            } else if (n != null) {
                fields.put(n, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
        // Only the presence of these fields is checked. The signature is never compared with one
        // computed from an API secret, and the preset name is not looked up, whereas Cloudinary
        // rejects a wrong signature or an unknown preset.
        if (fields.get("upload_preset") == null
                && (fields.get("api_key") == null || fields.get("signature") == null || fields.get("timestamp") == null))
            throw new Fail(401, "Missing upload_preset, or api_key, timestamp or signature");
        if (file == null) throw new Fail(400, "Missing required parameter - file");
        String publicId = fields.containsKey("public_id") ? fields.get("public_id") : UUID.randomUUID().toString();
        // The format comes from the file name's extension, lower-cased, or jpg when there is none.
        // For example, "photo.JPEG" gives "jpeg". Cloudinary detects the format from the image
        // content.
        String ext = fileName != null && fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.') + 1).toLowerCase() : "jpg";
        String rel = "/" + p[2] + "/image/upload/v1/" + publicId + "." + ext;
        files.put("api.cloudinary.com" + rel, file);
        String secure = base("api.cloudinary.com") + rel;
        images.put(publicId, secure);
        // version is always 1, and the reply has no width, height or created_at, which
        // Cloudinary's upload reply includes. url is the secure URL with http in place of https.
        return ok(obj("public_id", publicId, "version", 1, "resource_type", "image", "format", ext, "bytes", file.length,
                "url", secure.replaceFirst("^https", "http"), "secure_url", secure));
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- store helpers and seed

    private User addUser(String email, String password, String first, String last, String... roles) {
        User u = new User();
        u.id = nextId(users);
        u.email = email; u.password = password; u.firstName = first; u.lastName = last;
        u.roles.addAll(Arrays.asList(roles));
        u.createdAt = iso(System.currentTimeMillis());
        users.put(u.id, u);
        return u;
    }

    private Education addEducation(int authorId, String title, String description, boolean published, Integer points, long created) {
        Education e = new Education();
        e.id = nextId(educations);
        e.authorId = authorId; e.title = title; e.description = description; e.published = published; e.points = points;
        e.createdAt = iso(created);
        educations.put(e.id, e);
        return e;
    }

    private Video addVideo(int educationId, String title, String url, int order, int durationSeconds) {
        Video v = new Video();
        v.id = nextId(videos);
        v.educationId = educationId; v.title = title; v.url = url; v.vimeoId = vimeoIdOf(url); v.order = order;
        v.duration = durationSeconds;
        videos.put(v.id, v);
        return v;
    }

    private Question addQuestion(int videoId, String value) {
        Question q = new Question();
        q.id = nextId(questions); q.videoId = videoId; q.value = value;
        questions.put(q.id, q);
        return q;
    }

    private Answer addAnswer(int questionId, String value, boolean correct) {
        Answer a = new Answer();
        a.id = nextId(answers); a.questionId = questionId; a.value = value; a.correct = correct;
        answers.put(a.id, a);
        return a;
    }

    private void addAttempt(int userId, int videoId, int questionId) {
        Attempt t = new Attempt();
        t.userId = userId; t.videoId = videoId; t.questionId = questionId;
        attempts.add(t);
    }

    private void addView(int userId, int educationId) {
        View v = new View();
        v.userId = userId; v.educationId = educationId; v.at = iso(System.currentTimeMillis());
        views.add(v);
    }

    private void addNotification(int userId, String title, String content, String type, Integer educationId) {
        Notification n = new Notification();
        n.id = nextId(notifications); n.userId = userId; n.title = title; n.content = content; n.type = type;
        n.educationId = educationId;
        notifications.put(n.id, n);
    }

    /** A seed video with its Vimeo file, one question, a right and a wrong answer. */
    private Video seedVideo(Education e, int order, int vimeoId, String question, String right, String wrong) {
        byte[] bytes = ("seed video " + vimeoId).getBytes(StandardCharsets.UTF_8);
        VimeoVideo vv = new VimeoVideo();
        vv.id = vimeoId; vv.view = "nobody"; vv.bytes = bytes;
        vimeoVideos.put(vimeoId, vv);
        files.put("vimeo.com/" + vimeoId, bytes);
        Video v = addVideo(e.id, "Part " + (order + 1), base("vimeo.com") + "/" + vimeoId, order, 60 + 30 * order);
        Question q = addQuestion(v.id, question);
        addAnswer(q.id, right, true);
        addAnswer(q.id, wrong, false);
        return v;
    }

    private void seedThumbnail(Education e) {
        String rel = "/YOUR_CLOUD_NAME/image/upload/v1/seed-" + e.id + ".png";
        files.put("api.cloudinary.com" + rel, PNG);
        e.thumbnailURL = base("api.cloudinary.com") + rel;
    }

    /** A PDF attached to the education, stored under Cloudinary's host. */
    private void seedAttachment(Education e, String name) {
        Attachment t = new Attachment();
        t.id = nextId(attachments); t.educationId = e.id; t.name = name;
        String rel = "/YOUR_CLOUD_NAME/raw/upload/v1/" + name.replace(" ", "-");
        files.put("api.cloudinary.com" + rel, ("%PDF-1.4 " + name).getBytes(StandardCharsets.UTF_8));
        t.url = base("api.cloudinary.com") + rel;
        attachments.put(t.id, t);
    }

    private void seedView(int userId, Education e, boolean answerAll) {
        addView(userId, e.id);
        for (Video vid : videosOf(e.id)) {
            for (Question q : questionsOf(vid.id)) addAttempt(userId, vid.id, q.id);
            if (!answerAll) break;
        }
    }

    private void seed() {
        long day = 24L * 3600 * 1000, now = System.currentTimeMillis();
        jobs.put(1, "Developer");
        jobs.put(2, "Designer");
        jobs.put(3, "Sales");
        jobs.put(4, "Support");
        User lena = addUser("learner@example.com", "learner123", "Lena", "Learner", LEARNER);
        User luka = addUser("learner2@example.com", "learner234", "Luka", "Student", LEARNER);
        User eva = addUser("educator@example.com", "educator123", "Eva", "Teacher", EDUCATOR);
        User ed = addUser("educator2@example.com", "educator234", "Ed", "Mentor", EDUCATOR);
        User ada = addUser("admin@example.com", "admin1234", "Ada", "Admin", LEARNER, EDUCATOR);
        addUser("admin2@example.com", "admin2345", "Alan", "Boss", LEARNER, EDUCATOR);
        lena.jobId = 1;
        lena.personnelNumber = "P-0001";

        Education safety = addEducation(eva.id, "Workplace Safety Basics", "Stay safe at work.", true, 2, now - 10 * day);
        seedVideo(safety, 0, 1001, "What do you wear on a building site?", "A helmet", "Sandals");
        seedVideo(safety, 1, 1002, "Where is the fire exit sign?", "Above the exit door", "Under the desk");
        Education service = addEducation(eva.id, "Customer Service 101", "Talk to customers.", true, null, now - 7 * day);
        seedVideo(service, 0, 1003, "What comes first with an angry customer?", "Listen", "Interrupt");
        seedVideo(service, 1, 1004, "How do you close a call?", "Summarise and thank", "Hang up");
        Education time = addEducation(ed.id, "Time Management", "Plan your day.", true, 5, now - 5 * day);
        seedVideo(time, 0, 1005, "What goes on the list first?", "The most important task", "The easiest task");
        Education draft = addEducation(eva.id, "Team Leadership", "Draft, not published yet.", false, null, now - 2 * day);
        seedVideo(draft, 0, 1006, "What does a leader do first?", "Set the goal", "Wait");
        Education privacy = addEducation(ada.id, "Data Privacy Essentials", "Handle personal data.", true, 1, now - day);
        seedVideo(privacy, 0, 1007, "Can you share a customer's address?", "Only when allowed", "Always");
        for (Education e : educations.values()) seedThumbnail(e);
        seedAttachment(safety, "Safety rules.pdf");
        seedAttachment(safety, "Fire exits.pdf");
        seedAttachment(service, "Call script.pdf");

        seedView(lena.id, safety, false);   // in progress, 1 of 2
        seedView(lena.id, time, true);      // finished: completed and rated
        Rating r = new Rating();
        r.userId = lena.id; r.educationId = time.id; r.value = 4; r.comment = "Very useful";
        ratings.add(r);
        seedView(luka.id, safety, true);    // completed but not rated yet: still in progress

        addNotification(lena.id, service.title, "New education from Eva Teacher", "new", service.id);
        addNotification(lena.id, privacy.title, "Still to do", "toDo", privacy.id);
        addNotification(luka.id, privacy.title, "New education from Ada Admin", "new", privacy.id);
        addNotification(eva.id, draft.title, "Publishing failed", "createFailed", draft.id);
    }
}
