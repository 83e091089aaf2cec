/*
 * Local replacement backend for the app's servers (not part of the app; the real servers can't be
 * had here). One small in-memory HTTP server (the JDK's com.sun.net.httpserver and gson) that
 * serves the endpoints the app's jobs call: the print API behind PrintApiService
 * (print3d/api/v1/..., print3d/partner/v1/check/...), the gateway behind AppApi, BannerService,
 * event reporting, and the OBS-style upload that obs/token hands out. Requests and answers use the
 * app's own bean field names inside the app's envelope {"code", "msg", "data"}; code 0 is success
 * and 4009 is the app's invalid-token code. Everything is worked out from what is sent: users,
 * sessions, SMS codes (written to this server's log), devices, jobs, files. A small seed catalogue
 * (catalogue.json beside this file) gives the models, categories, courses, regions and the like.
 *
 * Licence, purchase and quota checks stay in force: checkAppAuth answers "not authorised" (a
 * success answer with aiAuth=false), gotoBuy and every device answer unpaid; only the test
 * methods below (grantAiAuth, markPaid) change that.
 *
 * Start: new BackendServer().start(0) returns "http://127.0.0.1:<port>/" (0 = a free port), or
 * run main (port from the first argument or -Dstub.server.port, default 0). The server matches a
 * route by the end of the request path, so any base URL on it works (".../", ".../app/",
 * ".../event/").
 */
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class BackendServer {

    // ---------------------------------------------------------------- codes

    /** The app's invalid-token code (CommonRequestInfoImpl.invalidTokenCode). */
    public static final int INVALID_TOKEN = 4009;
    public static final int E_PARAM = 40000;
    public static final int E_CODE = 40001;
    public static final int E_CAPTCHA = 40002;
    public static final int E_FREQUENT = 40003;
    public static final int E_NOT_FOUND = 40004;
    public static final int E_CONFLICT = 40005;
    public static final int E_FORBIDDEN = 40006;
    public static final int E_STATE = 40007;

    private static final String P = "print3d/api/v1/";
    private static final String PARTNER = "print3d/partner/v1/check/";
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");

    // ---------------------------------------------------------------- plumbing

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Object lock = new Object();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Handler> routes = new HashMap<>();
    private final List<String> log = Collections.synchronizedList(new ArrayList<>());
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private final JsonObject seed;
    private final byte[] obsSecret = new byte[32];
    private final String obsAccessId;
    private HttpServer http;
    private ExecutorService pool;
    private String baseUrl = "http://127.0.0.1/";

    private long tokenTtlMillis = 7L * 24 * 3600 * 1000;
    private long smsIntervalMillis = 60_000;
    private long smsTtlMillis = 5 * 60_000;
    private long sliceDurationMillis = 0;
    private final Map<String, Integer> forcedCodes = new HashMap<>();

    // ---------------------------------------------------------------- state

    private long nextUserId = 10001;
    private long counter = 1;
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> userByPhone = new HashMap<>();
    private final Map<String, String> userByOpenId = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, Sms> smsCodes = new HashMap<>();
    private final Map<String, Captcha> captchas = new HashMap<>();
    private final Map<String, String> oneClickTokens = new HashMap<>();
    private final Map<String, WxIdentity> wxCodes = new HashMap<>();
    private final Map<String, WxIdentity> wxKnown = new HashMap<>();
    private final Map<String, String> partners = new HashMap<>();
    private final Map<String, String> partnerTokens = new HashMap<>();
    private final Map<String, Device> devices = new LinkedHashMap<>();
    private final Map<String, String> deviceByMac = new HashMap<>();
    private final Map<String, String> selectedDevice = new HashMap<>();
    private final Map<String, Share> shares = new HashMap<>();
    private final Map<String, ModelEntry> models = new LinkedHashMap<>();
    private final Map<String, UserModel> userModels = new LinkedHashMap<>();
    private final Map<String, Download> downloads = new LinkedHashMap<>();
    private final Map<String, Job> jobs = new LinkedHashMap<>();
    private final Map<String, AiTask> aiTasks = new LinkedHashMap<>();
    private final Map<String, String> usedUnlockCodes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final List<JsonObject> wishes = new ArrayList<>();
    private final List<JsonObject> userActions = new ArrayList<>();
    private final List<JsonObject> events = new ArrayList<>();

    // ---------------------------------------------------------------- construction

    /** A server seeded from catalogue.json (class path, -Dstub.server.catalogue, or stubs/stub/server/). */
    public BackendServer() {
        this(loadSeed());
    }

    public BackendServer(JsonObject seed) {
        this.seed = seed;
        random.nextBytes(obsSecret);
        obsAccessId = "STUBOBS" + hex(bytes(6)).toUpperCase(Locale.ROOT);
        for (JsonElement e : arr(seed, "partners")) {
            JsonObject p = e.getAsJsonObject();
            partners.put(str(p, "name"), str(p, "pwd"));
        }
        for (JsonElement e : arr(seed, "models")) {
            ModelEntry m = new ModelEntry(e.getAsJsonObject());
            models.put(m.sn, m);
        }
        registerRoutes();
    }

    static JsonObject loadSeed() {
        try {
            String prop = System.getProperty("stub.server.catalogue");
            if (prop != null && !prop.isEmpty()) {
                return JsonParser.parseString(Files.readString(Paths.get(prop))).getAsJsonObject();
            }
            try (InputStream in = BackendServer.class.getResourceAsStream("/stub/server/catalogue.json")) {
                if (in != null) {
                    return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
                }
            }
            Path dir = Paths.get("").toAbsolutePath();
            while (dir != null) {
                Path f = dir.resolve("stubs/stub/server/catalogue.json");
                if (Files.isRegularFile(f)) {
                    return JsonParser.parseString(Files.readString(f)).getAsJsonObject();
                }
                dir = dir.getParent();
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read the seed catalogue", e);
        }
        throw new IllegalStateException("seed catalogue stub/server/catalogue.json not found");
    }

    // ---------------------------------------------------------------- start / stop / main

    /** Starts on 127.0.0.1; port 0 takes a free port. Returns the base URL, e.g. http://127.0.0.1:41234/ */
    public synchronized String start(int port) throws IOException {
        if (http != null) {
            return baseUrl;
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stub");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::exchange);
        // started from a daemon thread so that the server's dispatcher thread is a daemon too and
        // never keeps a test JVM alive
        HttpServer server = http;
        Thread starter = new Thread(server::start, "backend-stub-start");
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        log("listening at " + baseUrl);
        return baseUrl;
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            pool.shutdownNow();
            http = null;
            log("stopped");
        }
    }

    public String baseUrl() {
        return baseUrl;
    }

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("stub.server.port", "0"));
        BackendServer server = new BackendServer();
        String url = server.start(port);
        System.out.println("Backend stand-in running at " + url + " (Ctrl+C stops it)");
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- test-side controls

    /** Everything the server wrote to its log (SMS codes included). */
    public List<String> log() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    /** Every request received, as "METHOD /path", in order. */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** The SMS code last sent to this phone and not yet used, or null. */
    public String lastSmsCode(String phone) {
        synchronized (lock) {
            Sms s = smsCodes.get(phone);
            return s == null ? null : s.code;
        }
    }

    public String userSnOf(String phone) {
        synchronized (lock) {
            return userByPhone.get(phone);
        }
    }

    /** The push id the user's app bound under the given push type, or null. */
    public String pushTagOf(String phone, String type) {
        synchronized (lock) {
            return userOrFail(phone).pushTags.get(type);
        }
    }

    /** Only a test's own call grants AI authorisation; the server never does. */
    public void grantAiAuth(String phone, boolean granted) {
        synchronized (lock) {
            userOrFail(phone).aiAuth = granted;
        }
    }

    /** Only a test's own call marks a user as paid; the server never does. */
    public void markPaid(String phone, boolean paid) {
        synchronized (lock) {
            userOrFail(phone).paid = paid;
        }
    }

    /** Releases a new Android version of the app; apps older than minVersion must update. */
    public void publishAppVersion(int version, String versionName, int minVersion) {
        synchronized (lock) {
            JsonObject v = new JsonObject();
            v.addProperty("mobileOs", "android");
            v.addProperty("version", version);
            v.addProperty("versionName", versionName);
            v.addProperty("minVersion", minVersion);
            v.addProperty("url", "/static/app/app-" + versionName + ".apk");
            v.addProperty("desc", "Version " + versionName);
            v.addProperty("pageType", 1);
            if (!seed.has("appVersions")) {
                seed.add("appVersions", new JsonArray());
            }
            seed.getAsJsonArray("appVersions").add(v);
        }
    }

    /** Makes a token expired, so the next call with it is answered with 4009. */
    public void expireToken(String token) {
        synchronized (lock) {
            Session s = sessions.get(token);
            if (s != null) {
                s.expiresAt = now() - 1;
            }
        }
    }

    public void setTokenTtlMillis(long ms) {
        synchronized (lock) {
            tokenTtlMillis = ms;
        }
    }

    public void setSmsIntervalMillis(long ms) {
        synchronized (lock) {
            smsIntervalMillis = ms;
        }
    }

    public void setSliceDurationMillis(long ms) {
        synchronized (lock) {
            sliceDurationMillis = ms;
        }
    }

    /** Answers every later request to this route (e.g. "devices/hpDevice") with this error code; 0 ends it. */
    public void answerWithCode(String route, int code) {
        synchronized (lock) {
            if (code == 0) {
                forcedCodes.remove(route);
            } else {
                forcedCodes.put(route, code);
            }
        }
    }

    /** What the one-click sign-in service would hand the app for this phone (single use). */
    public String issueOneClickToken(String phone) {
        synchronized (lock) {
            return doIssueOneClick(phone);
        }
    }

    /** What WeChat would hand the app after the user agreed (single use). */
    public String issueWxCode(String openId, String unionId, String nickname) {
        synchronized (lock) {
            return doIssueWxCode(openId, unionId, nickname);
        }
    }

    public void addPartner(String name, String pwd) {
        synchronized (lock) {
            partners.put(name, pwd);
        }
    }

    /** Whether the printer with this MAC is on the network (iotState). */
    public void setDeviceOnline(String mac, boolean online) {
        synchronized (lock) {
            Device d = deviceForMacCreate(mac, null);
            d.online = online;
        }
    }

    public void setMaterialDepleted(String deviceSn, boolean depleted) {
        synchronized (lock) {
            Device d = devices.get(deviceSn);
            if (d != null) {
                d.materialDepleted = depleted;
            }
        }
    }

    /** The printer accepts a job waiting in "applying". */
    public void deviceAccept(String printSn) {
        synchronized (lock) {
            Job j = jobs.get(printSn);
            if (j != null && "applying".equals(j.status)) {
                j.status = "printing";
                j.printSendAt = now();
            }
        }
    }

    public void advancePrint(String printSn, double progress) {
        synchronized (lock) {
            Job j = jobs.get(printSn);
            if (j != null && "printing".equals(j.status)) {
                j.progress = Math.max(0, Math.min(100, progress));
            }
        }
    }

    /** The printer reports the end of a job: finished or failed with a message. */
    public void finishPrint(String printSn, boolean success, String message) {
        synchronized (lock) {
            Job j = jobs.get(printSn);
            if (j == null || !"printing".equals(j.status) && !"applying".equals(j.status)) {
                return;
            }
            j.status = success ? "finished" : "printFail";
            j.resultMsg = success ? "打印完成" : (message == null ? "打印失败" : message);
            if (success) {
                j.progress = 100;
            }
            j.printFinishAt = now();
            releaseDevice(j);
            User u = users.get(j.userSn);
            if (u != null) {
                if (success && u.printSuccessMsg) {
                    message(u, "打印完成", j.modelName + " 已打印完成");
                } else if (!success && u.printFailMsg) {
                    message(u, "打印失败", j.modelName + ": " + j.resultMsg);
                }
            }
        }
    }

    /** Customer service answers a print's feedback; counts as unread feedback for its user. */
    public void replyFeedback(String printSn, String text) {
        synchronized (lock) {
            Job j = jobs.get(printSn);
            if (j != null) {
                User u = users.get(j.userSn);
                if (u != null) {
                    u.feedbackReplies.add(text);
                    u.unreadFeedback++;
                }
            }
        }
    }

    public void markMessagesRead(String phone) {
        synchronized (lock) {
            for (JsonObject m : userOrFail(phone).messages) {
                m.addProperty("read", true);
            }
        }
    }

    public List<JsonObject> messages(String phone) {
        synchronized (lock) {
            return new ArrayList<>(userOrFail(phone).messages);
        }
    }

    /** The tracking events received, newest last. */
    public List<JsonObject> events() {
        synchronized (lock) {
            return new ArrayList<>(events);
        }
    }

    /**
     * Stands for the AI modelling engine finishing a task: the task turns "complete" and its model (the
     * mesh of catalogue model [meshOf]) joins the owner's models, as createModel/detail shows them.
     */
    public String finishAiTask(String aiSn, String meshOf) {
        synchronized (lock) {
            AiTask t = aiTasks.get(aiSn);
            ModelEntry m = model(meshOf);
            UserModel um = new UserModel();
            um.sn = "UM" + (counter++);
            um.ownerSn = t.userSn;
            um.name = t.text != null ? t.text : "图片建模";
            um.url = baseUrl + "files/model/" + m.sn + "/" + str(arr(m.src, "components").get(0).getAsJsonObject(), "sn") + ".stl";
            um.modelFrom = t.text != null ? "text" : "image";
            um.size = dims(m.src.getAsJsonArray("size"));
            um.createdAt = now();
            userModels.put(um.sn, um);
            t.modelSn = um.sn;
            t.status = "complete";
            return um.sn;
        }
    }

    /** The model wishes received, newest last. */
    public List<JsonObject> wishes() {
        synchronized (lock) {
            return new ArrayList<>(wishes);
        }
    }

    /** Commands the factory check sent to a printer. */
    public List<String> deviceCommands(String mac) {
        synchronized (lock) {
            String sn = deviceByMac.get(normMac(mac));
            return sn == null ? List.of() : new ArrayList<>(devices.get(sn).commands);
        }
    }

    private User userOrFail(String phone) {
        String sn = userByPhone.get(phone);
        if (sn == null) {
            throw new IllegalArgumentException("no user with phone " + phone);
        }
        return users.get(sn);
    }

    // ---------------------------------------------------------------- routes

    private void registerRoutes() {
        // users and sessions
        get(P + "auth/sendSms", this::sendSms);
        get(P + "auth/generateCaptcha", this::generateCaptcha);
        post(P + "auth/verifyCaptchaAndSendSms", this::verifyCaptchaAndSendSms);
        post(P + "auth/phoneLogin", this::phoneLogin);
        post(P + "auth/phoneRegister", this::phoneRegister);
        post(P + "auth/checkCode", this::checkCode);
        post(P + "auth/oneClickLogin", this::oneClickLogin);
        post(P + "auth/wxAppLogin", this::wxAppLogin);
        post(P + "auth/wxBindPhoneLogin", this::wxBindPhoneLogin);
        post(P + "auth/checkAppAuth", this::checkAppAuth);
        post(P + "users/bindWx", this::bindWx);
        post(P + "users/updatePhone", this::updatePhone);
        get(P + "users/info", this::userInfo);
        get(P + "users/getNewToken", this::newToken);
        post(P + "users/updateInfo", this::updateInfo);
        post(P + "users/logoff", this::logoff);
        get("stub/oneClickToken", c -> doIssueOneClick(c.q("phone")));
        get("stub/wxCode", c -> doIssueWxCode(c.q("openId"), c.q("unionId"), c.q("nickname")));
        // printers
        post(P + "devices/create", c -> createOrBind(c, true));
        post(P + "devices/bind", c -> createOrBind(c, false));
        post(P + "devices/list", this::deviceList);
        get(P + "devices/info", this::deviceInfo);
        get(P + "devices/hpDevice", this::hpDevice);
        get(P + "devices/status", this::deviceStatus);
        get(P + "devices/deviceStateMark", this::deviceStateMark);
        get(P + "devices/clickMaterialDeplete", this::clickMaterialDeplete);
        get(P + "devices/gotoBuy", this::gotoBuy);
        post(P + "devices/changeSelected", this::changeSelected);
        post(P + "userDevices/createShard", this::createDeviceShard);
        post(P + "userDevices/addShard", this::addDeviceShard);
        post(PARTNER + "login", this::partnerLogin);
        post(PARTNER + "add", this::partnerAdd);
        post(PARTNER + "cmd", this::partnerCmd);
        get(PARTNER + "status", this::partnerStatus);
        // models
        get(P + "modelCategory/tree", this::categoryTree);
        get(P + "model/page", this::modelPage);
        get(P + "model/active", c -> modelList(c, "hot"));
        get(P + "model/latest", c -> modelList(c, "latest"));
        get(P + "model/detail", this::modelDetail);
        get(P + "model/blindBox", this::blindBox);
        get(P + "model/clickLatestModel", this::clickLatestModel);
        get(P + "model/getUpdateModelCount", this::updateModelCount);
        post(P + "collection/add", c -> collect(c, true));
        post(P + "collection/cancel", c -> collect(c, false));
        post(P + "modelExpectations/add", this::addWish);
        post(P + "model/import", this::importModel);
        post(P + "model/scad2stl", this::scad2stl);
        get(P + "createModel/detail", this::createdModelDetail);
        get(P + "createModel/processModels", this::processModels);
        get(P + "modelDownloads/info", this::downloadInfo);
        post(P + "modelDownloads/add", this::downloadAdd);
        post(P + "modelDownloads/edit", this::downloadEdit);
        post(P + "modelDownloads/page", this::downloadPage);
        post(P + "modelDownloads/drops", this::downloadDrops);
        post(P + "modelUserLog/action", this::userAction);
        get(P + "modelSeries/recommendList", this::seriesList);
        post(P + "modelSeries/createShard", this::seriesShard);
        get(P + "aiModel/page", this::aiPage);
        get(P + "aiModel/detail", this::aiDetail);
        post(P + "aiModel/model", this::aiCreate);
        // printing
        post(P + "printJob/createSlice", this::createSlice);
        post(P + "printJob/query", this::querySlice);
        get(P + "printJob/currentSliceJob", this::currentSliceJob);
        post(P + "printJob/create", c -> submitPrint(c, false));
        post(P + "printJob/print", c -> submitPrint(c, true));
        post(P + "printJob/cancel", this::cancelJob);
        post(P + "printJob/auto", this::autoJob);
        post(P + "printJob/reject", this::rejectJob);
        get(P + "printJob/page", this::jobPage);
        get(P + "printJob/detail", this::jobDetail);
        get(P + "printJob/lastFinishJob", this::lastFinishJob);
        post(P + "printJob/feedbackList", this::feedback);
        post(P + "printJob/satisfied", this::satisfied);
        // messages, settings, catalogue data
        get(P + "message/queryUnreadCount", this::unreadCount);
        get(P + "message/queryMsgConfig", this::msgConfig);
        post(P + "message/saveMsgConfig", this::saveMsgConfig);
        get(P + "region/provinces", this::provinces);
        get(P + "region/cities", this::cities);
        get(P + "region/areas", this::areas);
        get(P + "course/pageList", this::coursePage);
        get(P + "course/introduce", c -> absolutize(obj(seed, "courseIntroduce")));
        get(P + "course/share", this::courseShare);
        get(P + "scan/query", this::scanUnlock);
        post(P + "guidance/mark", this::guidanceMark);
        get(P + "guidance/finishMark", this::guidanceFinishMark);
        get(P + "guidance/info", this::guidanceInfo);
        get(P + "guidance/list", this::guidanceList);
        get(P + "open/webPage", c -> absolutize(obj(seed, "webPage")));
        get(P + "codeBooks/querySubjects", this::subjects);
        get(P + "codeBooks/queryGrades", this::grades);
        get(P + "obs/token", this::obsToken);
        post("obs/upload", this::obsUpload);
        post("api/v1/usertag/auth/save", this::saveUserTag);
        // gateway (AppApi), BannerService, events
        get("client/appversion/update", this::appVersion);
        get("app/client/appversion/updateVersion", this::appVersion);
        get("oc/feedback-opinion/user-unread-count", this::feedbackUnread);
        get("oc/banner-task/v2/inverse-query", this::banners);
        get("api/v1/users/users/info", this::realTimePoint);
        post("zxbEvent", c -> trackEvents(c, null));
        get("shop/buy", this::shopPage);
    }

    private void get(String path, Handler h) {
        routes.put("GET " + path, h);
    }

    private void post(String path, Handler h) {
        routes.put("POST " + path, h);
    }

    interface Handler {
        Object handle(Ctx c) throws Exception;
    }

    static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A response that is not the JSON envelope (files, pages, bare beans). */
    static final class Raw {
        final int status;
        final String type;
        final byte[] body;

        Raw(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    final class Ctx {
        String method;
        String path;
        Map<String, String> query = new HashMap<>();
        Headers headers;
        byte[] body;
        JsonObject json;

        String q(String k) {
            String v = query.get(k);
            return v == null || v.isEmpty() ? null : v;
        }

        JsonObject json() {
            if (json == null) {
                json = new JsonObject();
                if (body != null && body.length > 0) {
                    try {
                        JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                        if (e.isJsonObject()) {
                            json = e.getAsJsonObject();
                        }
                    } catch (RuntimeException ignored) {
                        // not JSON: the handler sees an empty object
                    }
                }
            }
            return json;
        }

        String s(String k) {
            return str(json(), k);
        }

        String header(String name) {
            List<String> v = headers.get(name);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        List<String> headerAll(String name) {
            List<String> v = headers.get(name);
            return v == null ? List.of() : v;
        }

        String token() {
            String t = header("Authorization");
            if (t == null || t.isEmpty()) {
                return null;
            }
            return t.startsWith("Bearer ") ? t.substring(7) : t;
        }
    }

    private void exchange(HttpExchange ex) throws IOException {
        Ctx c = new Ctx();
        c.method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        URI uri = ex.getRequestURI();
        c.path = uri.getPath() == null ? "" : uri.getPath();
        requests.add(c.method + " " + c.path);
        c.headers = ex.getRequestHeaders();
        String rawQuery = uri.getRawQuery();
        if (rawQuery != null) {
            for (String kv : rawQuery.split("&")) {
                int i = kv.indexOf('=');
                String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
                String v = i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8);
                c.query.put(k, v);
            }
        }
        try (InputStream in = ex.getRequestBody()) {
            c.body = in.readAllBytes();
        }
        Object result;
        int code = 0;
        String msg = "success";
        try {
            Handler h = route(c);
            if (h == null) {
                throw new ApiError(404, "no such endpoint: " + c.method + " " + c.path);
            }
            synchronized (lock) {
                for (Map.Entry<String, Integer> f : forcedCodes.entrySet()) {
                    if (c.path.endsWith("/" + f.getKey())) {
                        throw new ApiError(f.getValue(), "forced by the test");
                    }
                }
                result = h.handle(c);
            }
        } catch (ApiError e) {
            result = null;
            code = e.code;
            msg = e.getMessage();
        } catch (Exception e) {
            result = null;
            code = 500;
            msg = "server error: " + e;
            log("error on " + c.method + " " + c.path + ": " + e);
        }
        byte[] out;
        int status = 200;
        String type = "application/json; charset=utf-8";
        if (result instanceof Raw) {
            Raw r = (Raw) result;
            status = r.status;
            type = r.type;
            out = r.body;
        } else {
            JsonObject env = new JsonObject();
            env.addProperty("code", code);
            env.addProperty("msg", msg);
            env.addProperty("success", code == 0);
            env.add("data", result == null ? JsonNull.INSTANCE : gson.toJsonTree(result));
            if (code == 404) {
                status = 404;
            }
            out = gson.toJson(env).getBytes(StandardCharsets.UTF_8);
            if (code != 0) {
                log(c.method + " " + c.path + " -> " + code + " " + msg);
            }
        }
        ex.getResponseHeaders().set("Content-Type", type);
        boolean noBody = out.length == 0 || "HEAD".equals(c.method) || status == 204;
        ex.sendResponseHeaders(status, noBody ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            if (!noBody) {
                os.write(out);
            }
        }
    }

    /** Finds the route whose path is the longest tail of the request path, so any base URL prefix works. */
    private Handler route(Ctx c) {
        List<String> segs = new ArrayList<>();
        for (String s : c.path.split("/")) {
            if (!s.isEmpty()) {
                segs.add(s);
            }
        }
        for (int i = 0; i < segs.size(); i++) {
            Handler h = routes.get(c.method + " " + String.join("/", segs.subList(i, segs.size())));
            if (h != null) {
                return h;
            }
        }
        // routes with a variable tail
        for (int i = 0; i < segs.size(); i++) {
            String s = segs.get(i);
            String rest = String.join("/", segs.subList(Math.min(i + 1, segs.size()), segs.size()));
            if ("POST".equals(c.method) && "cusevt".equals(s) && i + 1 < segs.size()) {
                return x -> trackEvents(x, rest);
            }
            if ("GET".equals(c.method) || "HEAD".equals(c.method)) {
                if ("obs".equals(s) && i + 1 < segs.size() && "files".equals(segs.get(i + 1))) {
                    String key = String.join("/", segs.subList(i + 2, segs.size()));
                    return x -> fileResponse("obs/" + key);
                }
                if ("files".equals(s) && !rest.isEmpty()) {
                    return x -> generatedFile(rest);
                }
                if ("static".equals(s) && !rest.isEmpty()) {
                    return x -> staticFile(rest);
                }
                if (("web".equals(s) || "share".equals(s)) && !rest.isEmpty()) {
                    return x -> page(s + "/" + rest);
                }
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- users and sessions

    static final class User {
        long id;
        String sn;
        String phone;
        String nickname;
        String avatarUrl;
        Integer gender;
        String provinceCode;
        String cityCode;
        String areaCode;
        String openId;
        String unionId;
        String wxNickName;
        long createdAt;
        boolean aiAuth;
        boolean shopAuth;
        boolean paid;
        boolean msgReminder = true;
        boolean printSuccessMsg = true;
        boolean printFailMsg = true;
        long lastLatestClick;
        String lastIp;
        String lastDevice;
        Set<String> favorites = new LinkedHashSet<>();
        Set<String> unlockedCourses = new HashSet<>();
        Set<String> finishedGuidances = new HashSet<>();
        List<JsonObject> messages = new ArrayList<>();
        List<String> feedbackReplies = new ArrayList<>();
        int unreadFeedback;
        Map<String, String> pushTags = new HashMap<>();
    }

    static final class Session {
        String userSn;
        long expiresAt;
    }

    static final class Sms {
        String code;
        long sentAt;
        long expiresAt;
    }

    static final class Captcha {
        int x;
        long expiresAt;
    }

    static final class WxIdentity {
        String openId;
        String unionId;
        String nickname;
        boolean issued;
    }

    private User requireUser(Ctx c) {
        String token = c.token();
        if (token == null) {
            throw new ApiError(INVALID_TOKEN, "请先登录");
        }
        Session s = sessions.get(token);
        if (s == null) {
            throw new ApiError(INVALID_TOKEN, "登录已失效，请重新登录");
        }
        if (s.expiresAt <= now()) {
            sessions.remove(token);
            throw new ApiError(INVALID_TOKEN, "登录已过期，请重新登录");
        }
        User u = users.get(s.userSn);
        if (u == null) {
            sessions.remove(token);
            throw new ApiError(INVALID_TOKEN, "账号不存在，请重新登录");
        }
        return u;
    }

    /** The caller when a token is sent (an invalid one is still answered with 4009), else null. */
    private User optUser(Ctx c) {
        return c.token() == null ? null : requireUser(c);
    }

    private String issueToken(User u) {
        String token = hex(bytes(24));
        Session s = new Session();
        s.userSn = u.sn;
        s.expiresAt = now() + tokenTtlMillis;
        sessions.put(token, s);
        return token;
    }

    private void revokeTokens(String userSn) {
        sessions.values().removeIf(s -> s.userSn.equals(userSn));
    }

    private User createUser(String phone) {
        User u = new User();
        u.id = nextUserId++;
        u.sn = "U" + u.id;
        u.phone = phone;
        u.nickname = "用户" + phone.substring(phone.length() - 4);
        u.createdAt = now();
        users.put(u.sn, u);
        userByPhone.put(phone, u.sn);
        log("registered user " + u.sn + " for phone " + mask(phone));
        return u;
    }

    private String requirePhone(String phone) {
        if (phone == null || !PHONE.matcher(phone).matches()) {
            throw new ApiError(E_PARAM, "手机号格式不正确");
        }
        return phone;
    }

    private void issueSms(String phone) {
        requirePhone(phone);
        long now = now();
        Sms last = smsCodes.get(phone);
        if (last != null && now - last.sentAt < smsIntervalMillis) {
            throw new ApiError(E_FREQUENT, "验证码发送太频繁，请稍后再试");
        }
        Sms s = new Sms();
        s.code = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
        s.sentAt = now;
        s.expiresAt = now + smsTtlMillis;
        smsCodes.put(phone, s);
        log("SMS to " + phone + ": verification code " + s.code);
    }

    private void verifySms(String phone, String code) {
        requirePhone(phone);
        Sms s = smsCodes.get(phone);
        if (s == null || code == null || s.expiresAt < now() || !s.code.equals(code.trim())) {
            throw new ApiError(E_CODE, "验证码错误或已过期");
        }
        smsCodes.remove(phone);
    }

    private Object sendSms(Ctx c) {
        issueSms(c.q("phone"));
        return null;
    }

    private Object generateCaptcha(Ctx c) {
        final int w = 300;
        final int h = 150;
        final int size = 50;
        int x = 60 + random.nextInt(w - size - 60);
        int y = 10 + random.nextInt(h - size - 20);
        String id = hex(bytes(12));
        Captcha cap = new Captcha();
        cap.x = x;
        cap.expiresAt = now() + 120_000;
        captchas.put(id, cap);
        int tint = random.nextInt(0xffffff);
        byte[] bg = Media.png(w, h, (px, py) -> {
            boolean hole = px >= x && px < x + size && py >= y && py < y + size;
            int r = (px * 255 / w + (tint >> 16)) & 0xff;
            int g = (py * 255 / h + (tint >> 8)) & 0xff;
            int b = ((px + py) + tint) & 0xff;
            int c0 = (r << 16) | (g << 8) | b;
            return hole ? (c0 >> 2) & 0x3f3f3f : c0;
        });
        byte[] piece = Media.png(size, size, (px, py) -> {
            int gx = x + px;
            int gy = y + py;
            int r = (gx * 255 / w + (tint >> 16)) & 0xff;
            int g = (gy * 255 / h + (tint >> 8)) & 0xff;
            int b = ((gx + gy) + tint) & 0xff;
            return (r << 16) | (g << 8) | b;
        });
        JsonObject o = new JsonObject();
        o.addProperty("captchaId", id);
        o.addProperty("backgroundImage", Base64.getEncoder().encodeToString(bg));
        o.addProperty("slideY", (double) y);
        o.addProperty("slideImage", Base64.getEncoder().encodeToString(piece));
        return o;
    }

    private Object verifyCaptchaAndSendSms(Ctx c) {
        String id = c.s("captchaId");
        Captcha cap = id == null ? null : captchas.remove(id);
        if (cap == null || cap.expiresAt < now()) {
            throw new ApiError(E_CAPTCHA, "验证已失效，请重试");
        }
        double pos;
        try {
            pos = Double.parseDouble(c.s("slidePosition"));
        } catch (RuntimeException e) {
            throw new ApiError(E_CAPTCHA, "验证失败，请重试");
        }
        if (pos > 0 && pos <= 1.0) {
            pos = pos * 300; // a fraction of the picture's width
        }
        if (Math.abs(pos - cap.x) > 6) {
            throw new ApiError(E_CAPTCHA, "验证失败，请重试");
        }
        issueSms(c.s("phone"));
        return null;
    }

    private JsonObject loginResp(User u, String token) {
        JsonObject o = new JsonObject();
        o.addProperty("userId", String.valueOf(u.id));
        o.addProperty("userSn", u.sn);
        o.addProperty("name", u.nickname);
        if (token != null) {
            o.addProperty("token", token);
        }
        return o;
    }

    private Object phoneLogin(Ctx c) {
        String phone = c.s("phone");
        verifySms(phone, c.s("code"));
        String sn = userByPhone.get(phone);
        User u = sn == null ? createUser(phone) : users.get(sn);
        log("phone login " + u.sn);
        return loginResp(u, issueToken(u));
    }

    private Object phoneRegister(Ctx c) {
        String phone = c.s("phone");
        requirePhone(phone);
        if (userByPhone.containsKey(phone)) {
            throw new ApiError(E_CONFLICT, "该手机号已注册");
        }
        verifySms(phone, c.s("code"));
        return loginResp(createUser(phone), null);
    }

    private Object checkCode(Ctx c) {
        verifySms(c.s("phone"), c.s("code"));
        return true;
    }

    private String doIssueOneClick(String phone) {
        requirePhone(phone);
        String token = "ock-" + hex(bytes(16));
        oneClickTokens.put(token, phone);
        log("one-click token for " + mask(phone) + ": " + token);
        return token;
    }

    private Object oneClickLogin(Ctx c) {
        String accessToken = c.s("accessToken");
        String phone = accessToken == null ? null : oneClickTokens.remove(accessToken);
        if (phone == null) {
            throw new ApiError(E_CODE, "一键登录失败，请使用验证码登录");
        }
        String sn = userByPhone.get(phone);
        User u = sn == null ? createUser(phone) : users.get(sn);
        return loginResp(u, issueToken(u));
    }

    private String doIssueWxCode(String openId, String unionId, String nickname) {
        if (openId == null || openId.isEmpty()) {
            throw new ApiError(E_PARAM, "openId is required");
        }
        WxIdentity w = new WxIdentity();
        w.openId = openId;
        w.unionId = unionId == null ? "u" + openId : unionId;
        w.nickname = nickname == null ? "微信用户" : nickname;
        w.issued = true;
        String code = "wxc-" + hex(bytes(12));
        wxCodes.put(code, w);
        return code;
    }

    /** A code handed out by issueWxCode (single use), or any other code standing for one WeChat account. */
    private WxIdentity wxIdentity(String code) {
        if (code == null || code.trim().isEmpty()) {
            throw new ApiError(E_CODE, "微信授权失败");
        }
        WxIdentity w = wxCodes.remove(code);
        if (w == null) {
            if (code.startsWith("wxc-")) {
                throw new ApiError(E_CODE, "微信授权码已失效");
            }
            String h = sha256Hex(code);
            w = new WxIdentity();
            w.openId = "o" + h.substring(0, 27);
            w.unionId = "u" + h.substring(27, 54);
            w.nickname = "微信用户" + h.substring(0, 4);
        }
        wxKnown.put(w.openId, w);
        return w;
    }

    private JsonObject wxResp(User u, WxIdentity w, String token, boolean isNew) {
        JsonObject o = new JsonObject();
        if (u != null) {
            o.addProperty("userId", u.id);
            o.addProperty("userSn", u.sn);
            o.addProperty("name", u.nickname);
        }
        if (w != null) {
            o.addProperty("openId", w.openId);
            o.addProperty("unionId", w.unionId);
            o.addProperty("wxNickName", w.nickname);
        } else if (u != null && u.openId != null) {
            o.addProperty("openId", u.openId);
            o.addProperty("unionId", u.unionId);
            o.addProperty("wxNickName", u.wxNickName);
        }
        if (token != null) {
            o.addProperty("token", token);
        }
        o.addProperty("isNewUser", isNew);
        return o;
    }

    private Object wxAppLogin(Ctx c) {
        WxIdentity w = wxIdentity(c.s("code"));
        String sn = userByOpenId.get(w.openId);
        if (sn == null) {
            // not bound yet: the app asks for a phone and calls wxBindPhoneLogin
            return wxResp(null, w, null, true);
        }
        User u = users.get(sn);
        return wxResp(u, w, issueToken(u), false);
    }

    private Object wxBindPhoneLogin(Ctx c) {
        String phone = c.s("phone");
        String openId = c.s("openId");
        WxIdentity w = openId == null ? null : wxKnown.get(openId);
        if (w == null) {
            throw new ApiError(E_PARAM, "微信授权已失效，请重新授权");
        }
        verifySms(phone, c.s("code"));
        String sn = userByPhone.get(phone);
        User u = sn == null ? createUser(phone) : users.get(sn);
        if (u.openId != null && !u.openId.equals(w.openId)) {
            throw new ApiError(E_CONFLICT, "该手机号已绑定其他微信");
        }
        String other = userByOpenId.get(w.openId);
        if (other != null && !other.equals(u.sn)) {
            throw new ApiError(E_CONFLICT, "该微信已绑定其他手机号");
        }
        bindWxTo(u, w, c.s("wxNickName"));
        return loginResp(u, issueToken(u));
    }

    private void bindWxTo(User u, WxIdentity w, String nickname) {
        u.openId = w.openId;
        u.unionId = w.unionId;
        u.wxNickName = nickname != null && !nickname.isEmpty() ? nickname : w.nickname;
        userByOpenId.put(w.openId, u.sn);
    }

    private Object checkAppAuth(Ctx c) {
        User u = requireUser(c);
        JsonObject o = new JsonObject();
        o.addProperty("aiAuth", u.aiAuth);
        o.addProperty("shopAuth", u.shopAuth);
        return o;
    }

    private Object bindWx(Ctx c) {
        User u = requireUser(c);
        WxIdentity w = wxIdentity(c.s("code"));
        String other = userByOpenId.get(w.openId);
        if (other != null && !other.equals(u.sn)) {
            throw new ApiError(E_CONFLICT, "该微信已绑定其他账号");
        }
        if (u.openId != null && !u.openId.equals(w.openId)) {
            userByOpenId.remove(u.openId);
        }
        bindWxTo(u, w, null);
        return wxResp(u, w, c.token(), false);
    }

    private Object updatePhone(Ctx c) {
        User u = requireUser(c);
        String phone = c.s("phone");
        requirePhone(phone);
        String other = userByPhone.get(phone);
        if (other != null && !other.equals(u.sn)) {
            throw new ApiError(E_CONFLICT, "该手机号已被其他账号使用");
        }
        verifySms(phone, c.s("code"));
        userByPhone.remove(u.phone);
        u.phone = phone;
        userByPhone.put(phone, u.sn);
        return null;
    }

    private Object userInfo(Ctx c) {
        User u = requireUser(c);
        if (c.q("ip") != null) {
            u.lastIp = c.q("ip");
        }
        if (c.q("mobileDevice") != null) {
            u.lastDevice = c.q("mobileDevice");
        }
        JsonObject o = new JsonObject();
        o.addProperty("userId", String.valueOf(u.id));
        o.addProperty("userSn", u.sn);
        o.addProperty("phone", u.phone);
        o.addProperty("address", address(u));
        o.addProperty("nickname", u.nickname);
        o.addProperty("avatarUrl", u.avatarUrl);
        o.addProperty("wxNickName", u.wxNickName);
        o.addProperty("gender", u.gender);
        o.addProperty("createdAtMills", u.createdAt);
        o.addProperty("wechatCompanySubscribed", false);
        return o;
    }

    private String address(User u) {
        StringBuilder sb = new StringBuilder();
        for (JsonElement pe : arr(seed, "regions")) {
            JsonObject p = pe.getAsJsonObject();
            if (!str(p, "code").equals(u.provinceCode)) {
                continue;
            }
            sb.append(str(p, "name"));
            for (JsonElement ce : arr(p, "cities")) {
                JsonObject city = ce.getAsJsonObject();
                if (!str(city, "code").equals(u.cityCode)) {
                    continue;
                }
                sb.append(' ').append(str(city, "name"));
                for (JsonElement ae : arr(city, "areas")) {
                    if (str(ae.getAsJsonObject(), "code").equals(u.areaCode)) {
                        sb.append(' ').append(str(ae.getAsJsonObject(), "name"));
                    }
                }
            }
        }
        return sb.length() == 0 ? null : sb.toString();
    }

    private Object newToken(Ctx c) {
        User u = requireUser(c);
        // the old token stays good for one more minute, for calls already on their way
        Session old = sessions.get(c.token());
        old.expiresAt = Math.min(old.expiresAt, now() + 60_000);
        return wxResp(u, null, issueToken(u), false);
    }

    private Object updateInfo(Ctx c) {
        User u = requireUser(c);
        JsonObject b = c.json();
        if (b.has("nickname") && !b.get("nickname").isJsonNull()) {
            String n = str(b, "nickname").trim();
            if (n.isEmpty() || n.length() > 20) {
                throw new ApiError(E_PARAM, "昵称长度应为1-20个字符");
            }
            u.nickname = n;
        }
        if (str(b, "avatarUrl") != null) {
            u.avatarUrl = str(b, "avatarUrl");
        }
        if (b.has("gender") && !b.get("gender").isJsonNull()) {
            int g = b.get("gender").getAsInt();
            if (g < 0 || g > 2) {
                throw new ApiError(E_PARAM, "性别取值不正确");
            }
            u.gender = g;
        }
        if (str(b, "provinceCode") != null) {
            u.provinceCode = str(b, "provinceCode");
            u.cityCode = str(b, "cityCode");
            u.areaCode = str(b, "areaCode");
        }
        return null;
    }

    private Object logoff(Ctx c) {
        User u = requireUser(c);
        String phone = c.s("phone");
        if (phone == null || !phone.equals(u.phone)) {
            throw new ApiError(E_PARAM, "请使用本账号绑定的手机号");
        }
        verifySms(phone, c.s("code"));
        revokeTokens(u.sn);
        users.remove(u.sn);
        userByPhone.remove(u.phone);
        if (u.openId != null) {
            userByOpenId.remove(u.openId);
        }
        for (Device d : devices.values()) {
            d.guests.remove(u.sn);
            if (u.sn.equals(d.ownerSn)) {
                d.ownerSn = null;
                d.guests.clear();
            }
        }
        selectedDevice.remove(u.sn);
        log("user " + u.sn + " logged off");
        return null;
    }

    // ---------------------------------------------------------------- printers

    static final class Device {
        String sn;
        String mac;
        String name;
        String deviceType;
        String authCode;
        String deviceOriSn;
        String ownerSn;
        Set<String> guests = new LinkedHashSet<>();
        boolean online;
        boolean enabled;
        boolean loadMaterial;
        boolean materialDepleted;
        int networkStrength = 80;
        String currentJob;
        List<String> commands = new ArrayList<>();
    }

    static final class Share {
        String sn;
        String deviceSn;
        String ownerSn;
    }

    static String normMac(String mac) {
        return mac == null ? null : mac.replace(":", "").replace("-", "").trim().toUpperCase(Locale.ROOT);
    }

    private Device deviceForMacCreate(String mac, String deviceOriSn) {
        String m = normMac(mac);
        if (m == null || m.isEmpty()) {
            throw new ApiError(E_PARAM, "设备MAC不能为空");
        }
        String sn = deviceByMac.get(m);
        if (sn != null) {
            return devices.get(sn);
        }
        Device d = new Device();
        d.mac = m;
        d.sn = deviceOriSn != null && !deviceOriSn.isEmpty() ? deviceOriSn : "D" + m;
        d.deviceType = "K1";
        devices.put(d.sn, d);
        deviceByMac.put(m, d.sn);
        return d;
    }

    /** A device by sn, or by MAC (the app sends the Bluetooth address without colons in some calls). */
    private Device findDevice(String snOrMac) {
        if (snOrMac == null) {
            return null;
        }
        Device d = devices.get(snOrMac);
        if (d == null) {
            String sn = deviceByMac.get(normMac(snOrMac));
            d = sn == null ? null : devices.get(sn);
        }
        return d;
    }

    private boolean canUse(User u, Device d) {
        return u.sn.equals(d.ownerSn) || d.guests.contains(u.sn);
    }

    private Device userDevice(User u, String snOrMac) {
        Device d = findDevice(snOrMac);
        if (d == null || !canUse(u, d)) {
            throw new ApiError(E_NOT_FOUND, "设备不存在或未绑定");
        }
        return d;
    }

    private JsonObject deviceType(String type) {
        for (JsonElement e : arr(seed, "deviceTypes")) {
            if (e.getAsJsonObject().get("type").getAsString().equals(type)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private String deviceStatusOf(Device d) {
        if (!d.online) {
            return "OFFLINE";
        }
        Job j = d.currentJob == null ? null : jobs.get(d.currentJob);
        return j != null && "printing".equals(j.status) ? "PRINTING" : "READY";
    }

    private JsonObject deviceResp(Device d, User u) {
        String status = deviceStatusOf(d);
        JsonObject type = deviceType(d.deviceType);
        User owner = d.ownerSn == null ? null : users.get(d.ownerSn);
        boolean paid = owner != null && owner.paid;
        JsonObject o = new JsonObject();
        o.addProperty("sn", d.sn);
        o.addProperty("type", d.deviceType);
        o.addProperty("deviceType", d.deviceType);
        o.addProperty("showGotoBuy", !paid);
        o.addProperty("serviceInfo", paid ? "服务已开通" : "服务未开通");
        o.addProperty("printerModelSn", d.deviceType);
        o.addProperty("mac", d.mac);
        o.addProperty("name", d.name != null ? d.name : (type != null ? str(type, "name") : d.deviceType));
        o.addProperty("deviceStatus", status);
        o.addProperty("statusColor", "OFFLINE".equals(status) ? "#999999" : "PRINTING".equals(status) ? "#2F80ED" : "#27AE60");
        o.addProperty("deviceStatusTitle", "OFFLINE".equals(status) ? "离线" : "PRINTING".equals(status) ? "打印中" : "空闲");
        Job j = d.currentJob == null ? null : jobs.get(d.currentJob);
        o.addProperty("printStatus", j == null ? "idle" : j.status);
        o.addProperty("printStatusTitle", j == null ? "空闲" : statusText(j.status));
        o.addProperty("selected", u != null && d.sn.equals(selectedDevice.get(u.sn)) ? 1 : 0);
        o.addProperty("roleType", u != null && u.sn.equals(d.ownerSn) ? "owner" : "invite");
        o.addProperty("materialDepleteFlag", d.materialDepleted);
        o.addProperty("loadMaterialFlag", d.loadMaterial);
        o.addProperty("networkStrength", d.online ? d.networkStrength : 0);
        if (type != null) {
            o.addProperty("deviceImage", abs(str(type, "image")));
            o.add("printSize", type.get("printSize"));
            o.add("origin", type.get("origin"));
        }
        // the app reads the printer's state from devicePrintInfo (no state there reads as "no
        // printer"), so it is sent for an idle printer too, with the job fields when one runs
        JsonObject info = new JsonObject();
        info.addProperty("deviceStatus", status);
        info.addProperty("loadMaterialFlag", d.loadMaterial);
        o.add("devicePrintInfo", info);
        if (j != null) {
            info.addProperty("printJobName", j.modelName);
            info.addProperty("printSn", j.sn);
            info.addProperty("remainingDurationFormatted", formatSeconds(j.seconds * (100 - j.progress) / 100));
            info.addProperty("progress", j.progress);
            info.addProperty("printProgress", Math.round(j.progress) + "%");
            info.addProperty("jobStatus", j.status);
            info.addProperty("stepType", j.stepType);
            info.addProperty("stepStatus", j.status);
        }
        o.addProperty("levelingBeforePrint", false);
        o.addProperty("defaultSlot", 0);
        return o;
    }

    private Object createOrBind(Ctx c, boolean create) {
        User u = requireUser(c);
        String mac = c.s("mac");
        Device d;
        if (create) {
            d = deviceForMacCreate(mac, null);
            // the app has just given the printer its network over Bluetooth
            d.online = true;
        } else {
            d = findDevice(mac);
            if (d == null || !d.online) {
                throw new ApiError(E_NOT_FOUND, "设备未联网，请先配网");
            }
        }
        String authCode = c.s("authCode");
        if (authCode != null && !authCode.isEmpty() && d.authCode != null && !d.authCode.equals(authCode)) {
            throw new ApiError(E_FORBIDDEN, "设备授权码错误");
        }
        if (d.ownerSn != null && !d.ownerSn.equals(u.sn)) {
            throw new ApiError(E_CONFLICT, "该设备已被其他账号绑定");
        }
        d.ownerSn = u.sn;
        d.guests.remove(u.sn);
        String name = c.s("name");
        if (name != null && !name.isEmpty()) {
            d.name = name;
        }
        String type = c.s("deviceType");
        if (type != null && !type.isEmpty()) {
            d.deviceType = type;
        }
        selectedDevice.put(u.sn, d.sn);
        if (u.msgReminder) {
            message(u, "设备绑定成功", "打印机 " + (d.name != null ? d.name : d.sn) + " 已绑定到您的账号");
        }
        log("device " + d.sn + " bound to " + u.sn);
        return deviceResp(d, u);
    }

    private List<Device> devicesOf(User u) {
        List<Device> list = new ArrayList<>();
        for (Device d : devices.values()) {
            if (canUse(u, d)) {
                list.add(d);
            }
        }
        return list;
    }

    private Object deviceList(Ctx c) {
        User u = requireUser(c);
        JsonArray a = new JsonArray();
        for (Device d : devicesOf(u)) {
            a.add(deviceResp(d, u));
        }
        return a;
    }

    private Object deviceInfo(Ctx c) {
        User u = requireUser(c);
        return deviceResp(userDevice(u, c.q("deviceSn")), u);
    }

    private Object hpDevice(Ctx c) {
        User u = requireUser(c);
        String sn = selectedDevice.get(u.sn);
        Device d = sn == null ? null : devices.get(sn);
        if (d == null || !canUse(u, d)) {
            List<Device> mine = devicesOf(u);
            d = mine.isEmpty() ? null : mine.get(0);
            if (d == null) {
                selectedDevice.remove(u.sn);
                return null;
            }
            selectedDevice.put(u.sn, d.sn);
        }
        return deviceResp(d, u);
    }

    private Object deviceStatus(Ctx c) {
        return statusOf(findDevice(c.q("mac")));
    }

    private JsonObject statusOf(Device d) {
        JsonObject o = new JsonObject();
        if (d == null) {
            o.addProperty("enableState", 0);
            o.addProperty("status", 0);
            o.addProperty("iotState", false);
            return o;
        }
        o.addProperty("deviceId", d.sn);
        o.addProperty("enableState", d.enabled || d.ownerSn != null ? 1 : 0);
        o.addProperty("status", d.ownerSn != null ? 1 : 0);
        o.addProperty("iotState", d.online);
        return o;
    }

    /** The user marks the material as loaded. */
    private Object deviceStateMark(Ctx c) {
        User u = requireUser(c);
        Device d = userDevice(u, c.q("deviceSn"));
        d.loadMaterial = true;
        d.materialDepleted = false;
        return true;
    }

    /** The user goes on printing although the printer reported its material used up. */
    private Object clickMaterialDeplete(Ctx c) {
        User u = requireUser(c);
        Device d = userDevice(u, c.q("deviceSn"));
        boolean was = d.materialDepleted;
        d.materialDepleted = false;
        return was;
    }

    /** Nothing is paid for here: the route opens the purchase page; a paid user has nothing to buy. */
    private Object gotoBuy(Ctx c) {
        User u = requireUser(c);
        if (u.paid) {
            return "";
        }
        JsonObject args = new JsonObject();
        args.addProperty("url", baseUrl + "shop/buy?userSn=" + enc(u.sn));
        return "/web/DefaultWebViewAct?" + gson.toJson(args);
    }

    private Object shopPage(Ctx c) {
        User u = c.q("userSn") == null ? null : users.get(c.q("userSn"));
        String state = u != null && u.paid ? "paid" : "unpaid";
        String html = "<!doctype html><html><head><meta charset=\"utf-8\"><title>Printing service</title></head>"
                + "<body><h1>Printing service</h1><p id=\"state\">" + state + "</p>"
                + "<p>Purchases are not available on this local server.</p></body></html>";
        return new Raw(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private Object changeSelected(Ctx c) {
        User u = requireUser(c);
        Device d = null;
        for (String key : new String[]{c.s("deviceSn"), c.s("userSn")}) {
            Device x = findDevice(key);
            if (x != null && canUse(u, x)) {
                d = x;
                break;
            }
        }
        if (d == null) {
            throw new ApiError(E_NOT_FOUND, "设备不存在或未绑定");
        }
        selectedDevice.put(u.sn, d.sn);
        return null;
    }

    private Object createDeviceShard(Ctx c) {
        User u = requireUser(c);
        Device d = userDevice(u, c.s("deviceSn"));
        if (!u.sn.equals(d.ownerSn)) {
            throw new ApiError(E_FORBIDDEN, "只有设备管理员可以分享设备");
        }
        Share s = new Share();
        s.sn = "SH" + hex(bytes(6)).toUpperCase(Locale.ROOT);
        s.deviceSn = d.sn;
        s.ownerSn = u.sn;
        shares.put(s.sn, s);
        JsonObject type = deviceType(d.deviceType);
        JsonObject o = new JsonObject();
        o.addProperty("shardTitle", u.nickname + " 邀请你使用打印机");
        o.addProperty("shardUrl", baseUrl + "share/device?shareSn=" + s.sn + "&shareName=" + enc(u.nickname));
        o.addProperty("deviceName", d.name);
        o.addProperty("shardSn", s.sn);
        o.addProperty("shardSubTitle", d.name != null ? d.name : d.sn);
        o.addProperty("shardImage", type == null ? null : abs(str(type, "image")));
        o.addProperty("deviceImage", type == null ? null : abs(str(type, "image")));
        return o;
    }

    private Object addDeviceShard(Ctx c) {
        User u = requireUser(c);
        Share s = c.s("shardSn") == null ? null : shares.get(c.s("shardSn"));
        Device d = s == null ? null : devices.get(s.deviceSn);
        if (d == null || !s.ownerSn.equals(d.ownerSn)) {
            throw new ApiError(E_NOT_FOUND, "分享已失效");
        }
        if (u.sn.equals(d.ownerSn)) {
            throw new ApiError(E_CONFLICT, "不能添加自己分享的设备");
        }
        d.guests.add(u.sn);
        selectedDevice.putIfAbsent(u.sn, d.sn);
        return true;
    }

    private String partnerOf(Ctx c) {
        boolean biz = false;
        for (String v : c.headerAll("Biz")) {
            biz |= "ZXBPartner".equals(v);
        }
        if (!biz) {
            throw new ApiError(E_FORBIDDEN, "Biz header ZXBPartner required");
        }
        return null;
    }

    private String requirePartner(Ctx c) {
        partnerOf(c);
        String token = null;
        for (String v : c.headerAll("Authorization")) {
            if (partnerTokens.containsKey(v)) {
                token = v;
            }
        }
        if (token == null) {
            throw new ApiError(INVALID_TOKEN, "产测账号未登录");
        }
        return partnerTokens.get(token);
    }

    private Object partnerLogin(Ctx c) {
        partnerOf(c);
        String name = c.s("name");
        String pwd = c.s("pwd");
        if (name == null || pwd == null || !pwd.equals(partners.get(name))) {
            throw new ApiError(E_FORBIDDEN, "账号或密码错误");
        }
        String token = "pt-" + hex(bytes(16));
        partnerTokens.put(token, name);
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.addProperty("token", token);
        return o;
    }

    private Object partnerAdd(Ctx c) {
        String partner = requirePartner(c);
        String mac = c.s("mac");
        String oriSn = c.s("deviceOriSn");
        if (mac == null || mac.isEmpty() || oriSn == null || oriSn.isEmpty()) {
            throw new ApiError(E_PARAM, "MAC和设备序列号不能为空");
        }
        String existing = deviceByMac.get(normMac(mac));
        if (existing != null && !existing.equals(oriSn)) {
            throw new ApiError(E_CONFLICT, "该MAC已登记为设备 " + existing);
        }
        if (existing == null && devices.containsKey(oriSn)) {
            throw new ApiError(E_CONFLICT, "设备序列号已被使用");
        }
        Device d = deviceForMacCreate(mac, oriSn);
        d.deviceOriSn = oriSn;
        d.authCode = c.s("authCode");
        d.enabled = true;
        log("factory " + partner + " registered device " + d.sn + " mac " + d.mac);
        return statusOf(d);
    }

    private Object partnerCmd(Ctx c) {
        requirePartner(c);
        Device d = findDevice(c.s("mac"));
        if (d == null || !d.enabled) {
            throw new ApiError(E_NOT_FOUND, "设备未登记");
        }
        if (!d.online) {
            throw new ApiError(E_STATE, "设备离线");
        }
        String param = c.s("param");
        if (param == null || param.isEmpty()) {
            throw new ApiError(E_PARAM, "指令不能为空");
        }
        d.commands.add(param);
        return null;
    }

    private Object partnerStatus(Ctx c) {
        requirePartner(c);
        return statusOf(findDevice(c.q("mac")));
    }

    // ---------------------------------------------------------------- models

    final class ModelEntry {
        final String sn;
        final JsonObject src;
        long views;
        long favorites;
        final long createdAt;

        ModelEntry(JsonObject src) {
            this.src = src;
            this.sn = str(src, "sn");
            this.views = src.has("views") ? src.get("views").getAsLong() : 0;
            this.favorites = src.has("favorites") ? src.get("favorites").getAsLong() : 0;
            this.createdAt = src.has("createdAt") ? Instant.parse(str(src, "createdAt")).toEpochMilli() : 0;
        }

        double[] size() {
            return dims(src.getAsJsonArray("size"));
        }
    }

    static final class UserModel {
        String sn;
        String ownerSn;
        String name;
        String url;
        String modelFrom;
        double[] size;
        long createdAt;
    }

    private static double[] dims(JsonArray a) {
        if (a == null || a.size() < 3) {
            return new double[]{20, 20, 20};
        }
        return new double[]{a.get(0).getAsDouble(), a.get(1).getAsDouble(), a.get(2).getAsDouble()};
    }

    private static String sizeText(double[] s) {
        return String.format(Locale.ROOT, "%.0f*%.0f*%.0f", s[0], s[1], s[2]);
    }

    private JsonObject componentJson(ModelEntry m, JsonObject comp) {
        String csn = str(comp, "sn");
        double[] s = dims(comp.getAsJsonArray("size"));
        String stlPath = "files/model/" + m.sn + "/" + csn + ".stl";
        JsonObject o = new JsonObject();
        o.addProperty("sn", csn);
        o.addProperty("modelSn", m.sn);
        o.addProperty("defaultGcode", baseUrl + "files/model/" + m.sn + "/" + csn + ".gcode");
        o.addProperty("defaultGcodeGz", baseUrl + "files/model/" + m.sn + "/" + csn + ".gcode.gz");
        o.addProperty("componentName", str(comp, "name"));
        o.addProperty("defaultStl", baseUrl + stlPath);
        o.addProperty("componentUrl", baseUrl + "static/model/" + m.sn + "/" + csn + ".png");
        o.addProperty("modelSize", sizeText(s));
        o.addProperty("fileSize", Media.boxStl(str(comp, "name"), s[0], s[1], s[2]).length);
        o.addProperty("cushionHeight", 0.4);
        o.addProperty("sliceType", "stl");
        o.addProperty("adhesionFlag", false);
        if (m.src.has("parameters")) {
            o.add("parameterInfos", m.src.get("parameters"));
        }
        return o;
    }

    private JsonObject modelJson(ModelEntry m, User u) {
        JsonObject s = m.src;
        double[] size = m.size();
        Estimate est = estimate(size[0], size[1], size[2], size[0] * size[1] * size[2], "standard", false);
        String img = baseUrl + "static/model/" + m.sn + ".png";
        JsonObject o = new JsonObject();
        o.addProperty("sn", m.sn);
        o.addProperty("id", Math.abs(m.sn.hashCode() % 100000));
        o.addProperty("modelName", str(s, "name"));
        o.addProperty("modelImage", img);
        o.addProperty("modelFrom", str(s, "modelFrom"));
        o.addProperty("source", str(s, "modelFrom"));
        o.addProperty("downloadFrom", str(s, "modelFrom"));
        o.addProperty("modelType", str(s, "modelType"));
        o.addProperty("modelSize", sizeText(size));
        o.addProperty("modelDescription", str(s, "description"));
        o.addProperty("totalViewCount", m.views);
        o.addProperty("totalFavoriteCount", m.favorites);
        o.addProperty("isFavorite", u != null && u.favorites.contains(m.sn));
        JsonArray comps = new JsonArray();
        for (JsonElement ce : arr(s, "components")) {
            comps.add(componentJson(m, ce.getAsJsonObject()));
        }
        if (comps.size() > 0) {
            JsonObject first = comps.get(0).getAsJsonObject();
            JsonObject mc = new JsonObject();
            mc.addProperty("componentUrl", str(first, "componentUrl"));
            mc.addProperty("modelSn", m.sn);
            mc.addProperty("sn", str(first, "sn"));
            o.add("modelComponent", mc);
            o.addProperty("defaultGcode", str(first, "defaultGcode"));
        }
        o.add("components", comps);
        o.addProperty("printTime", formatSeconds(est.seconds));
        o.addProperty("filamentUsed", String.format(Locale.ROOT, "%.1fg", est.grams));
        o.addProperty("modelPreview", img);
        o.addProperty("backImage", baseUrl + "static/model/" + m.sn + "-back.png");
        o.addProperty("leftImage", baseUrl + "static/model/" + m.sn + "-left.png");
        o.addProperty("rightImage", baseUrl + "static/model/" + m.sn + "-right.png");
        o.addProperty("categoryFirstId", str(s, "categoryFirstId"));
        o.addProperty("categorySecondId", str(s, "categorySecondId"));
        o.addProperty("scaling", true);
        o.addProperty("sliceType", "stl");
        o.addProperty("adhesionFlag", false);
        o.addProperty("cushionHeight", 0.4);
        o.addProperty("isGuideCard", false);
        o.addProperty("subjectType", str(s, "subjectType"));
        if (s.has("keyPoints")) {
            o.add("keyPoints", s.get("keyPoints"));
        }
        return o;
    }

    private JsonObject page(List<JsonObject> all, int pageNum, int pageSize) {
        int size = pageSize <= 0 ? 10 : pageSize;
        int current = Math.max(pageNum, 1);
        int from = Math.min((current - 1) * size, all.size());
        int to = Math.min(from + size, all.size());
        JsonArray records = new JsonArray();
        for (JsonObject o : all.subList(from, to)) {
            records.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("records", records);
        o.addProperty("total", all.size());
        o.addProperty("size", size);
        o.addProperty("current", current);
        o.addProperty("pages", (all.size() + size - 1) / size);
        return o;
    }

    private Object categoryTree(Ctx c) {
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(seed, "categories")) {
            JsonObject cat = e.getAsJsonObject();
            JsonObject p = new JsonObject();
            p.addProperty("id", str(cat, "id"));
            p.addProperty("parentId", "0");
            p.addProperty("categoryLevel", 1);
            p.addProperty("categoryName", str(cat, "name"));
            JsonArray children = new JsonArray();
            for (JsonElement ce : arr(cat, "children")) {
                JsonObject ch = new JsonObject();
                ch.addProperty("id", str(ce.getAsJsonObject(), "id"));
                ch.addProperty("parentId", str(cat, "id"));
                ch.addProperty("categoryLevel", 2);
                ch.addProperty("categoryName", str(ce.getAsJsonObject(), "name"));
                children.add(ch);
            }
            p.add("children", children);
            out.add(p);
        }
        return out;
    }

    private boolean matches(ModelEntry m, Ctx c) {
        String[][] filters = {
                {"categoryFirstId", "categoryFirstId"}, {"categorySecondId", "categorySecondId"},
                {"modelType", "modelType"}, {"modelFrom", "modelFrom"},
                {"subjectType", "subjectType"}, {"grade", "grade"}};
        for (String[] f : filters) {
            String want = c.q(f[0]);
            if (want != null && !want.equals(str(m.src, f[1]))) {
                return false;
            }
        }
        return true;
    }

    private Object modelPage(Ctx c) {
        return modelList(c, null);
    }

    private Object modelList(Ctx c, String order) {
        User u = optUser(c);
        List<ModelEntry> list = new ArrayList<>();
        for (ModelEntry m : models.values()) {
            if (matches(m, c)) {
                list.add(m);
            }
        }
        if ("hot".equals(order)) {
            list.sort(Comparator.comparingLong((ModelEntry m) -> m.views + 5 * m.favorites).reversed());
        } else if ("latest".equals(order)) {
            list.sort(Comparator.comparingLong((ModelEntry m) -> m.createdAt).reversed());
        }
        List<JsonObject> out = new ArrayList<>();
        for (ModelEntry m : list) {
            out.add(modelJson(m, u));
        }
        return page(out, intQ(c, "pageNum", 1), intQ(c, "pageSize", 10));
    }

    private ModelEntry model(String sn) {
        ModelEntry m = sn == null ? null : models.get(sn);
        if (m == null) {
            throw new ApiError(E_NOT_FOUND, "模型不存在");
        }
        return m;
    }

    private Object modelDetail(Ctx c) {
        User u = optUser(c);
        ModelEntry m = model(c.q("modelSn"));
        m.views++;
        return modelJson(m, u);
    }

    private Object blindBox(Ctx c) {
        User u = optUser(c);
        List<ModelEntry> all = new ArrayList<>(models.values());
        Collections.shuffle(all, random);
        int n = seed.has("blindBoxSize") ? seed.get("blindBoxSize").getAsInt() : 3;
        JsonArray a = new JsonArray();
        for (ModelEntry m : all.subList(0, Math.min(n, all.size()))) {
            a.add(modelJson(m, u));
        }
        return a;
    }

    private Object clickLatestModel(Ctx c) {
        requireUser(c).lastLatestClick = now();
        return null;
    }

    private Object updateModelCount(Ctx c) {
        User u = requireUser(c);
        long since = Math.max(u.lastLatestClick, 0);
        int latest = 0;
        for (ModelEntry m : models.values()) {
            if (m.createdAt > since) {
                latest++;
            }
        }
        int refresh = 0;
        for (UserModel um : userModels.values()) {
            if (um.ownerSn.equals(u.sn) && um.createdAt > since) {
                refresh++;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("refreshModelCount", refresh);
        o.addProperty("latestModelCount", latest);
        return o;
    }

    private Object collect(Ctx c, boolean add) {
        User u = requireUser(c);
        ModelEntry m = model(c.s("modelSn"));
        if (add && u.favorites.add(m.sn)) {
            m.favorites++;
        } else if (!add && u.favorites.remove(m.sn)) {
            m.favorites = Math.max(0, m.favorites - 1);
        }
        return null;
    }

    private Object addWish(Ctx c) {
        User u = requireUser(c);
        String content = c.s("content");
        if (content == null || content.trim().isEmpty()) {
            throw new ApiError(E_PARAM, "请描述想要的模型");
        }
        JsonObject w = new JsonObject();
        w.addProperty("userSn", u.sn);
        w.addProperty("content", content.trim());
        w.add("images", c.json().has("images") ? c.json().get("images") : new JsonArray());
        w.addProperty("createdAt", iso(now()));
        wishes.add(w);
        return true;
    }

    /** Bytes of a URL this server serves itself, or null for any other URL. */
    private byte[] localFile(String url) {
        if (url == null) {
            return null;
        }
        String path;
        try {
            path = URI.create(url.trim()).getPath();
        } catch (IllegalArgumentException e) {
            return null;
        }
        if (path == null || (url.contains("://") && !url.startsWith(baseUrl))) {
            return null;
        }
        List<String> segs = new ArrayList<>();
        for (String s : path.split("/")) {
            if (!s.isEmpty()) {
                segs.add(s);
            }
        }
        for (int i = 0; i < segs.size(); i++) {
            if ("obs".equals(segs.get(i)) && i + 1 < segs.size() && "files".equals(segs.get(i + 1))) {
                return files.get("obs/" + String.join("/", segs.subList(i + 2, segs.size())));
            }
            if ("files".equals(segs.get(i))) {
                Object r = generatedFile(String.join("/", segs.subList(i + 1, segs.size())));
                return r instanceof Raw && ((Raw) r).status == 200 ? ((Raw) r).body : null;
            }
        }
        return null;
    }

    private Object importModel(Ctx c) {
        User u = requireUser(c);
        String name = c.s("modelName");
        String url = c.s("url");
        if (name == null || name.trim().isEmpty() || url == null || url.isEmpty()) {
            throw new ApiError(E_PARAM, "模型名称和文件地址不能为空");
        }
        UserModel um = new UserModel();
        byte[] data = localFile(url);
        if (data != null) {
            Media.MeshInfo info = url.toLowerCase(Locale.ROOT).endsWith(".obj") ? Media.readObj(data) : Media.readStl(data);
            if (info == null) {
                throw new ApiError(E_PARAM, "文件不是有效的STL或OBJ模型");
            }
            um.size = new double[]{info.sizeX, info.sizeY, info.sizeZ};
        }
        um.sn = "UM" + (counter++);
        um.ownerSn = u.sn;
        um.name = name.trim();
        um.url = url;
        um.modelFrom = "user";
        um.createdAt = now();
        userModels.put(um.sn, um);
        return um.sn;
    }

    private Object createdModelDetail(Ctx c) {
        User u = requireUser(c);
        String sn = c.q("sn");
        UserModel um = sn == null ? null : userModels.get(sn);
        if (um == null || !um.ownerSn.equals(u.sn)) {
            throw new ApiError(E_NOT_FOUND, "模型不存在");
        }
        JsonObject o = new JsonObject();
        o.addProperty("sn", um.sn);
        o.addProperty("modelName", um.name);
        o.addProperty("modelImage", baseUrl + "static/usermodel/" + um.sn + ".png");
        o.addProperty("modelPreview", baseUrl + "static/usermodel/" + um.sn + ".png");
        o.addProperty("backImage", baseUrl + "static/usermodel/" + um.sn + "-back.png");
        o.addProperty("leftImage", baseUrl + "static/usermodel/" + um.sn + "-left.png");
        o.addProperty("rightImage", baseUrl + "static/usermodel/" + um.sn + "-right.png");
        o.addProperty("modelFrom", um.modelFrom);
        o.addProperty("source", um.modelFrom);
        o.addProperty("downloadFrom", um.modelFrom);
        o.addProperty("modelType", "stl");
        if (um.size != null) {
            o.addProperty("modelSize", sizeText(um.size));
        }
        o.addProperty("totalViewCount", 0);
        o.addProperty("totalFavoriteCount", 0);
        o.addProperty("isFavorite", false);
        JsonObject comp = new JsonObject();
        comp.addProperty("sn", um.sn + "-1");
        comp.addProperty("modelSn", um.sn);
        comp.addProperty("componentName", um.name);
        comp.addProperty("defaultStl", um.url);
        if (um.size != null) {
            comp.addProperty("modelSize", sizeText(um.size));
        }
        JsonArray comps = new JsonArray();
        comps.add(comp);
        o.add("components", comps);
        o.addProperty("scaling", true);
        o.addProperty("sliceType", "stl");
        return o;
    }

    private static final Pattern SCAD_VAR = Pattern.compile("(\\w+)\\s*=\\s*(-?[0-9.]+)\\s*;");
    private static final Pattern SCAD_CUBE = Pattern.compile("cube\\s*\\(\\s*\\[([^\\]]+)\\]");

    private Object scad2stl(Ctx c) {
        User u = requireUser(c);
        String compSn = c.s("modelComponentSn");
        String scad = null;
        double[] size = null;
        for (ModelEntry m : models.values()) {
            for (JsonElement ce : arr(m.src, "components")) {
                if (str(ce.getAsJsonObject(), "sn").equals(compSn)) {
                    scad = str(m.src, "scad");
                    size = dims(ce.getAsJsonObject().getAsJsonArray("size"));
                }
            }
        }
        byte[] fetched = localFile(c.s("scadUrl"));
        if (fetched != null) {
            scad = new String(fetched, StandardCharsets.UTF_8);
        }
        if (scad == null && size == null) {
            throw new ApiError(E_PARAM, "找不到模型的参数化源文件");
        }
        Map<String, Double> vars = new HashMap<>();
        if (scad != null) {
            Matcher mv = SCAD_VAR.matcher(scad);
            while (mv.find()) {
                vars.put(mv.group(1), Double.parseDouble(mv.group(2)));
            }
        }
        JsonObject param = c.json().has("param") && c.json().get("param").isJsonObject()
                ? c.json().getAsJsonObject("param") : new JsonObject();
        for (Map.Entry<String, JsonElement> e : param.entrySet()) {
            try {
                double v = e.getValue().getAsDouble();
                if (v <= 0 || v > 1000) {
                    throw new ApiError(E_PARAM, "参数 " + e.getKey() + " 超出范围");
                }
                vars.put(e.getKey(), v);
            } catch (NumberFormatException | UnsupportedOperationException | IllegalStateException ignored) {
                // non-numeric parameters do not change the size
            }
        }
        if (scad != null) {
            Matcher mc = SCAD_CUBE.matcher(scad);
            if (mc.find()) {
                String[] parts = mc.group(1).split(",");
                if (parts.length == 3) {
                    double[] d = new double[3];
                    for (int i = 0; i < 3; i++) {
                        String t = parts[i].trim();
                        Double v = vars.get(t);
                        d[i] = v != null ? v : Double.parseDouble(t);
                    }
                    size = d;
                }
            }
        }
        String id = "SC" + (counter++);
        files.put("scad/" + id + ".stl", Media.boxStl(id, size[0], size[1], size[2]));
        log("scad2stl " + id + " for " + u.sn + " size " + sizeText(size));
        JsonObject o = new JsonObject();
        o.addProperty("stlUrl", baseUrl + "files/scad/" + id + ".stl");
        o.addProperty("modelSize", sizeText(size));
        return o;
    }

    static final class Download {
        long id;
        String sn;
        String userSn;
        String modelSn;
        String url;
        String modelName;
        String modelImg;
        String modelType;
        String fileExt;
        long fileSize;
        String modelFrom;
        String downloadFrom;
        String status;
        List<String> componentSns = new ArrayList<>();
        long createdAt;
    }

    private JsonObject downloadJson(Download d, boolean item) {
        JsonObject o = new JsonObject();
        if (item) {
            o.addProperty("id", d.id);
            o.addProperty("modelSn", d.modelSn);
            o.addProperty("modelFrom", d.modelFrom);
            o.addProperty("downloadFrom", d.downloadFrom);
            JsonArray a = new JsonArray();
            d.componentSns.forEach(a::add);
            o.add("componentSns", a);
        } else {
            o.addProperty("modelType", d.modelType);
            o.addProperty("fileSize", String.valueOf(d.fileSize));
            o.addProperty("status", d.status);
        }
        o.addProperty("sn", d.sn);
        o.addProperty("url", d.url);
        o.addProperty("modelName", d.modelName);
        o.addProperty("modelImg", d.modelImg);
        o.addProperty("fileExt", d.fileExt);
        o.addProperty("fileSizeStr", d.fileSize <= 0 ? "" : d.fileSize < 1024 * 1024
                ? String.format(Locale.ROOT, "%.1fKB", d.fileSize / 1024.0)
                : String.format(Locale.ROOT, "%.1fMB", d.fileSize / 1048576.0));
        return o;
    }

    private Object downloadAdd(Ctx c) {
        User u = requireUser(c);
        Download d = new Download();
        d.modelSn = c.s("modelSn");
        d.url = c.s("stlUrl");
        if (d.url != null && d.url.isEmpty()) {
            // the download page sends "" when the model has no default file of its own
            d.url = null;
        }
        ModelEntry m = d.modelSn == null ? null : models.get(d.modelSn);
        if (c.json().has("componentSns") && c.json().get("componentSns").isJsonArray()) {
            for (JsonElement e : c.json().getAsJsonArray("componentSns")) {
                d.componentSns.add(e.getAsString());
            }
        }
        if (d.url == null && m != null) {
            String comp = d.componentSns.isEmpty() ? str(arr(m.src, "components").get(0).getAsJsonObject(), "sn") : d.componentSns.get(0);
            d.url = baseUrl + "files/model/" + m.sn + "/" + comp + ".stl";
        }
        if (d.url == null) {
            throw new ApiError(E_PARAM, "缺少模型或下载地址");
        }
        d.id = counter++;
        d.sn = "DL" + d.id;
        d.userSn = u.sn;
        d.modelName = m != null ? str(m.src, "name") : fileName(d.url);
        d.modelImg = m != null ? baseUrl + "static/model/" + m.sn + ".png" : null;
        d.modelType = m != null ? str(m.src, "modelType") : "stl";
        d.fileExt = ext(d.url);
        byte[] data = localFile(d.url);
        d.fileSize = data == null ? 0 : data.length;
        d.modelFrom = c.s("modelFrom");
        d.downloadFrom = c.s("downloadFrom");
        d.status = "downloading";
        d.createdAt = now();
        downloads.put(d.sn, d);
        return downloadJson(d, false);
    }

    private Download userDownload(User u, String sn) {
        Download d = sn == null ? null : downloads.get(sn);
        if (d == null || !d.userSn.equals(u.sn)) {
            throw new ApiError(E_NOT_FOUND, "下载记录不存在");
        }
        return d;
    }

    private Object downloadInfo(Ctx c) {
        return downloadJson(userDownload(requireUser(c), c.q("sn")), false);
    }

    private Object downloadEdit(Ctx c) {
        Download d = userDownload(requireUser(c), c.s("sn"));
        String status = c.s("status");
        if (status == null || status.isEmpty()) {
            throw new ApiError(E_PARAM, "状态不能为空");
        }
        d.status = status;
        return null;
    }

    private Object downloadPage(Ctx c) {
        User u = requireUser(c);
        List<JsonObject> list = new ArrayList<>();
        List<Download> mine = new ArrayList<>();
        for (Download d : downloads.values()) {
            if (d.userSn.equals(u.sn)) {
                mine.add(d);
            }
        }
        mine.sort(Comparator.comparingLong((Download d) -> d.createdAt).thenComparingLong(d -> d.id).reversed());
        for (Download d : mine) {
            list.add(downloadJson(d, true));
        }
        return page(list, parseInt(c.s("pageNum"), 1), parseInt(c.s("pageSize"), 10));
    }

    private Object downloadDrops(Ctx c) {
        User u = requireUser(c);
        int n = 0;
        if (c.json().has("sns") && c.json().get("sns").isJsonArray()) {
            for (JsonElement e : c.json().getAsJsonArray("sns")) {
                Download d = downloads.get(e.getAsString());
                if (d != null && d.userSn.equals(u.sn)) {
                    downloads.remove(d.sn);
                    n++;
                }
            }
        }
        return n;
    }

    private Object userAction(Ctx c) {
        User u = requireUser(c);
        JsonObject a = c.json().deepCopy();
        a.addProperty("userSn", u.sn);
        a.addProperty("time", iso(now()));
        userActions.add(a);
        ModelEntry m = c.s("modelSn") == null ? null : models.get(c.s("modelSn"));
        if (m != null) {
            m.views++;
        }
        return null;
    }

    private Object seriesList(Ctx c) {
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(seed, "series")) {
            JsonObject s = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.add("id", s.get("id"));
            o.addProperty("sn", str(s, "sn"));
            o.addProperty("title", str(s, "title"));
            o.addProperty("img", abs(str(s, "img")));
            int n = 0;
            for (JsonElement me : arr(s, "models")) {
                if (models.containsKey(me.getAsString())) {
                    n++;
                }
            }
            o.addProperty("modelCnt", n);
            out.add(o);
        }
        return out;
    }

    private Object seriesShard(Ctx c) {
        User u = requireUser(c);
        String sn = c.s("seriesSn");
        for (JsonElement e : arr(seed, "series")) {
            JsonObject s = e.getAsJsonObject();
            if (str(s, "sn").equals(sn)) {
                JsonObject o = new JsonObject();
                o.addProperty("seriesSn", sn);
                o.addProperty("shardTitle", u.nickname + " 分享了模型合集「" + str(s, "title") + "」");
                o.addProperty("shardUrl", baseUrl + "share/modelSeries?seriesSn=" + enc(sn) + "&memberid=" + enc(u.sn));
                o.addProperty("userSn", u.sn);
                o.addProperty("nickname", u.nickname);
                o.addProperty("avatarUrl", u.avatarUrl);
                o.addProperty("shardTime", iso(now()));
                o.addProperty("img", abs(str(s, "img")));
                return o;
            }
        }
        throw new ApiError(E_NOT_FOUND, "合集不存在");
    }

    static final class AiTask {
        String sn;
        String userSn;
        int sourceType;
        String image;
        String text;
        String status;
        long createdAt;
        String modelSn;
    }

    private JsonObject aiJson(AiTask t) {
        JsonObject o = new JsonObject();
        o.addProperty("sn", t.sn);
        o.addProperty("modelName", t.text != null ? t.text : "图片建模");
        o.addProperty("modelSourceType", t.sourceType);
        o.addProperty("imageUrl", t.image);
        o.addProperty("text", t.text);
        o.addProperty("taskStatus", t.status);
        o.addProperty("taskUid", t.sn);
        return o;
    }

    private Object aiPage(Ctx c) {
        User u = requireUser(c);
        List<JsonObject> list = new ArrayList<>();
        for (AiTask t : aiTasks.values()) {
            if (t.userSn.equals(u.sn)) {
                list.add(0, aiJson(t));
            }
        }
        return page(list, intQ(c, "pageNum", 1), intQ(c, "pageSize", 10));
    }

    private Object aiDetail(Ctx c) {
        User u = requireUser(c);
        AiTask t = c.q("sn") == null ? null : aiTasks.get(c.q("sn"));
        if (t == null || !t.userSn.equals(u.sn)) {
            throw new ApiError(E_NOT_FOUND, "任务不存在");
        }
        return aiJson(t);
    }

    /** AI modelling needs the AI authorisation, which this server never grants on its own. */
    private Object aiCreate(Ctx c) {
        User u = requireUser(c);
        if (!u.aiAuth) {
            throw new ApiError(E_FORBIDDEN, "未开通AI建模权限");
        }
        AiTask t = new AiTask();
        t.sn = "AI" + (counter++);
        t.userSn = u.sn;
        t.image = c.s("image");
        t.text = c.s("text");
        t.sourceType = c.json().has("modelSourceType") ? c.json().get("modelSourceType").getAsInt() : (t.text != null ? 2 : 1);
        if (t.image == null && t.text == null) {
            throw new ApiError(E_PARAM, "请提供图片或文字描述");
        }
        t.status = "waiting";
        t.createdAt = now();
        aiTasks.put(t.sn, t);
        return t.sn;
    }

    private Object processModels(Ctx c) {
        User u = requireUser(c);
        AiTask image = null;
        AiTask text = null;
        int waiting = 0;
        for (AiTask t : aiTasks.values()) {
            if ("waiting".equals(t.status)) {
                waiting++;
            }
            if (t.userSn.equals(u.sn)) {
                if (t.text != null) {
                    text = t;
                } else {
                    image = t;
                }
            }
        }
        JsonObject o = new JsonObject();
        for (AiTask t : new AiTask[]{image, text}) {
            if (t == null) {
                continue;
            }
            JsonObject s = new JsonObject();
            s.addProperty("status", t.status);
            s.addProperty("pendingQueueCount", String.valueOf(waiting));
            s.addProperty("progress", 0);
            s.addProperty("sn", t.sn);
            s.addProperty("image", t.image);
            if (t.modelSn != null) {
                s.addProperty("sn", t.modelSn);
                s.addProperty("stlUrl", userModels.get(t.modelSn).url);
            }
            o.add(t == text ? "text" : "image", s);
        }
        return o;
    }

    // ---------------------------------------------------------------- printing

    static final class Estimate {
        double layer;
        double seconds;
        double grams;
        double modelGrams;
        double supportGrams;
        double filamentMm;
    }

    /** Rough slicer numbers from size and volume: shells plus 15% infill, PLA 1.24 g/cm3, 1.75 mm filament. */
    static Estimate estimate(double x, double y, double z, double volume, String fineness, boolean support) {
        Estimate e = new Estimate();
        double flow;
        if ("fine".equals(fineness) || "high".equals(fineness)) {
            e.layer = 0.12;
            flow = 5;
        } else if ("draft".equals(fineness) || "fast".equals(fineness) || "low".equals(fineness)) {
            e.layer = 0.28;
            flow = 11;
        } else {
            e.layer = 0.2;
            flow = 8;
        }
        double surface = 2 * (x * y + y * z + x * z);
        double printed = Math.min(volume, surface * 0.8 + volume * 0.15);
        double supportVol = support ? printed * 0.15 : 0;
        e.modelGrams = printed / 1000 * 1.24;
        e.supportGrams = supportVol / 1000 * 1.24;
        e.grams = e.modelGrams + e.supportGrams;
        e.filamentMm = (printed + supportVol) / (Math.PI * 0.875 * 0.875);
        double layers = Math.ceil(z / e.layer);
        e.seconds = (printed + supportVol) / flow + layers * 2;
        return e;
    }

    static final class Job {
        String sn;
        String userSn;
        String deviceSn;
        String modelSn;
        String componentSn;
        String modelName;
        String modelImg;
        String modelFrom;
        String downloadFrom;
        String stlUrl;
        String gcodeUrl;
        String gcodeGzUrl;
        String fineness;
        String stepType = "slice";
        String status;
        String autoType;
        String resultMsg;
        boolean support;
        double[] size;
        double seconds;
        double grams;
        double modelGrams;
        double supportGrams;
        long createdAt;
        long sliceReadyAt;
        long printSendAt;
        long printFinishAt;
        double progress;
        Boolean satisfied;
        List<String> feedback = new ArrayList<>();
        JsonElement openscadParam;
        JsonElement printParam;
    }

    private String newJobSn() {
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT);
        return "PJ" + f.format(new Date()) + (counter++);
    }

    /** Works out the job's size and numbers from its STL (read when this server serves it) or its model. */
    private void sliceJob(Job j, JsonObject req) {
        double[] size = null;
        double volume = -1;
        byte[] stl = localFile(j.stlUrl);
        if (stl != null) {
            Media.MeshInfo info = Media.readStl(stl);
            if (info == null) {
                j.status = "sliceFail";
                j.resultMsg = "模型文件无法解析";
                return;
            }
            size = new double[]{info.sizeX, info.sizeY, info.sizeZ};
            volume = info.volume;
        }
        ModelEntry m = j.modelSn == null ? null : models.get(j.modelSn);
        UserModel um = j.modelSn == null ? null : userModels.get(j.modelSn);
        if (size == null && m != null) {
            size = m.size();
        }
        if (size == null && um != null && um.size != null) {
            size = um.size;
        }
        if (size == null) {
            j.status = "sliceFail";
            j.resultMsg = "无法读取模型文件";
            return;
        }
        if (volume < 0) {
            volume = size[0] * size[1] * size[2];
        }
        double scale = 1;
        if (req.has("zoom") && !req.get("zoom").isJsonNull()) {
            scale = req.get("zoom").getAsDouble() / 100.0;
        }
        JsonArray transforms = req.has("models") && req.get("models").isJsonArray() ? req.getAsJsonArray("models") : null;
        if (transforms != null && transforms.size() > 0) {
            JsonObject t = transforms.get(0).getAsJsonObject();
            if (t.has("modelScale") && !t.get("modelScale").isJsonNull()) {
                double s = t.get("modelScale").getAsDouble();
                scale *= s > 10 ? s / 100.0 : s;
            }
        }
        if (scale <= 0) {
            j.status = "sliceFail";
            j.resultMsg = "缩放比例不正确";
            return;
        }
        size = new double[]{size[0] * scale, size[1] * scale, size[2] * scale};
        volume = volume * scale * scale * scale;
        j.size = size;
        Device d = j.deviceSn == null ? null : findDevice(j.deviceSn);
        JsonObject type = d == null ? null : deviceType(d.deviceType);
        if (type != null) {
            JsonObject ps = type.getAsJsonObject("printSize");
            if (size[0] > ps.get("x").getAsDouble() || size[1] > ps.get("y").getAsDouble() || size[2] > ps.get("z").getAsDouble()) {
                j.status = "sliceFail";
                j.resultMsg = "模型超出打印范围";
                return;
            }
        }
        Estimate e = estimate(size[0], size[1], size[2], volume, j.fineness, j.support);
        j.seconds = e.seconds;
        j.grams = e.grams;
        j.modelGrams = e.modelGrams;
        j.supportGrams = e.supportGrams;
        byte[] g = Media.gcode(j.modelName, size[0], size[1], size[2], e.layer, e.seconds, e.grams, e.filamentMm);
        files.put("slice/" + j.sn + ".gcode", g);
        files.put("slice/" + j.sn + ".gcode.gz", Media.gzip(g));
        j.gcodeUrl = baseUrl + "files/slice/" + j.sn + ".gcode";
        j.gcodeGzUrl = baseUrl + "files/slice/" + j.sn + ".gcode.gz";
        j.status = "slicing";
        j.sliceReadyAt = now() + sliceDurationMillis;
        advance(j);
    }

    /** Moves a job on in time: slicing ends when its time is up; an auto job then goes to the printer. */
    private void advance(Job j) {
        if ("slicing".equals(j.status) && now() >= j.sliceReadyAt) {
            j.status = "completed";
            j.resultMsg = "切片完成";
        }
        if ("completed".equals(j.status) && "auto".equals(j.autoType) && j.deviceSn != null) {
            Device d = findDevice(j.deviceSn);
            if (d != null && d.online && d.currentJob == null) {
                startPrint(j, d, true);
            }
        }
    }

    private void startPrint(Job j, Device d, boolean direct) {
        j.stepType = "print";
        j.deviceSn = d.sn;
        j.status = direct ? "printing" : "applying";
        j.printSendAt = now();
        j.progress = 0;
        d.currentJob = j.sn;
        log("job " + j.sn + " sent to " + d.sn + " (" + j.status + ")");
    }

    private void releaseDevice(Job j) {
        Device d = j.deviceSn == null ? null : devices.get(j.deviceSn);
        if (d != null && j.sn.equals(d.currentJob)) {
            d.currentJob = null;
        }
    }

    private Job newJob(User u, JsonObject b) {
        Job j = new Job();
        j.sn = newJobSn();
        j.userSn = u.sn;
        j.createdAt = now();
        j.modelSn = str(b, "modelSn");
        j.stlUrl = str(b, "stlUrl");
        j.fineness = str(b, "fineness") == null ? "standard" : str(b, "fineness");
        j.support = b.has("enableSupport") && !b.get("enableSupport").isJsonNull() && b.get("enableSupport").getAsBoolean();
        j.downloadFrom = str(b, "printFrom");
        j.deviceSn = str(b, "deviceSn");
        if (b.has("openscadParam")) {
            j.openscadParam = b.get("openscadParam");
        }
        ModelEntry m = j.modelSn == null ? null : models.get(j.modelSn);
        UserModel um = j.modelSn == null ? null : userModels.get(j.modelSn);
        if (m != null) {
            j.modelName = str(m.src, "name");
            j.modelFrom = str(m.src, "modelFrom");
            j.modelImg = baseUrl + "static/model/" + m.sn + ".png";
            if (j.stlUrl == null) {
                j.componentSn = str(arr(m.src, "components").get(0).getAsJsonObject(), "sn");
                j.stlUrl = baseUrl + "files/model/" + m.sn + "/" + j.componentSn + ".stl";
            }
        } else if (um != null && um.ownerSn.equals(u.sn)) {
            j.modelName = um.name;
            j.modelFrom = um.modelFrom;
            if (j.stlUrl == null) {
                j.stlUrl = um.url;
            }
        } else {
            // A component's sn (the guide's blind box sends it) names the model it belongs to.
            ModelEntry cm = componentModel(j.modelSn);
            j.modelName = cm != null ? str(cm.src, "name") : j.stlUrl == null ? "model" : fileName(j.stlUrl);
            j.modelFrom = "user";
        }
        return j;
    }

    /** The seed's model that has a component with that sn, or null. */
    private ModelEntry componentModel(String componentSn) {
        for (ModelEntry m : models.values()) {
            for (JsonElement ce : arr(m.src, "components")) {
                if (str(ce.getAsJsonObject(), "sn").equals(componentSn)) {
                    return m;
                }
            }
        }
        return null;
    }

    private Job userJob(User u, String sn) {
        Job j = sn == null ? null : jobs.get(sn);
        if (j == null) {
            throw new ApiError(E_NOT_FOUND, "任务不存在");
        }
        Device d = j.deviceSn == null ? null : devices.get(j.deviceSn);
        boolean deviceOwner = d != null && u.sn.equals(d.ownerSn);
        if (!j.userSn.equals(u.sn) && !deviceOwner) {
            throw new ApiError(E_NOT_FOUND, "任务不存在");
        }
        advance(j);
        return j;
    }

    private Object createSlice(Ctx c) {
        User u = requireUser(c);
        JsonObject b = c.json();
        if (str(b, "stlUrl") == null && str(b, "modelSn") == null) {
            throw new ApiError(E_PARAM, "缺少模型");
        }
        if (str(b, "deviceSn") != null) {
            userDevice(u, str(b, "deviceSn"));
        }
        Job j = newJob(u, b);
        jobs.put(j.sn, j);
        sliceJob(j, b);
        log("slice " + j.sn + " for " + u.sn + ": " + j.status);
        return j.sn;
    }

    private Object querySlice(Ctx c) {
        User u = requireUser(c);
        String sn = c.s("sliceSn");
        if (sn == null) {
            if (c.s("gcodeUrl") != null) {
                // no sn but a G-code: the user's job that made it (its slice maybe still running)
                // while not sent to print; a G-code already printed (a reprint) makes a job of it,
                // ready and not sent yet, with the numbers, size and picture of the job that made it
                Job made = null;
                for (Job o : jobs.values()) {
                    if (c.s("gcodeUrl").equals(o.gcodeUrl)) {
                        if (o.printSendAt == 0 && o.userSn.equals(u.sn)) {
                            return jobJson(userJob(u, o.sn));
                        }
                        made = o;
                    }
                }
                Job j = newJob(u, c.json());
                j.gcodeUrl = c.s("gcodeUrl");
                j.status = "completed";
                if (made != null) {
                    j.seconds = made.seconds;
                    j.grams = made.grams;
                    j.modelGrams = made.modelGrams;
                    j.supportGrams = made.supportGrams;
                    j.size = made.size;
                    j.modelImg = made.modelImg;
                }
                jobs.put(j.sn, j);
                return jobJson(j);
            }
            if (c.s("modelSn") != null || c.s("stlUrl") != null) {
                // nothing sliced yet for this model: the G-code page sends the whole slice request
                // here, and the query starts the slice
                sn = (String) createSlice(c);
            }
        }
        return jobJson(userJob(u, sn));
    }

    private JsonObject jobJson(Job j) {
        JsonObject o = new JsonObject();
        o.addProperty("sn", j.sn);
        o.addProperty("sliceSn", j.sn);
        o.addProperty("status", j.status);
        o.addProperty("stepType", j.stepType);
        o.addProperty("printingTime", j.seconds);
        o.addProperty("expectedTime", j.seconds);
        o.addProperty("filamentUsed", round2(j.grams));
        o.addProperty("modelFilamentUsed", round2(j.modelGrams));
        o.addProperty("supportFilamentUsed", round2(j.supportGrams));
        o.addProperty("printingTimeFormat", formatSeconds(j.seconds));
        o.addProperty("expectedTimeFormat", formatSeconds(j.seconds));
        o.addProperty("filamentUsedFormat", String.format(Locale.ROOT, "%.1fg", j.grams));
        o.addProperty("modelFilamentUsedFormat", String.format(Locale.ROOT, "%.1fg", j.modelGrams));
        o.addProperty("supportFilamentUsedFormat", String.format(Locale.ROOT, "%.1fg", j.supportGrams));
        if (j.size != null) {
            o.addProperty("modelSize", sizeText(j.size));
        }
        o.addProperty("totalTime", formatSeconds(j.seconds));
        o.addProperty("gcodeUrl", j.gcodeUrl);
        o.addProperty("gcodeGzUrl", j.gcodeGzUrl);
        o.addProperty("stlUrl", j.stlUrl);
        o.addProperty("modelSn", j.modelSn);
        o.addProperty("modelName", j.modelName);
        o.addProperty("downloadFrom", j.downloadFrom);
        o.addProperty("modelFrom", j.modelFrom);
        o.addProperty("fineness", j.fineness);
        o.addProperty("resultMsg", j.resultMsg);
        o.addProperty("modelImg", j.modelImg);
        if (j.printSendAt > 0) {
            o.addProperty("printSendAtFormat", display(j.printSendAt));
        }
        if (j.printFinishAt > 0) {
            o.addProperty("printFinishAtFormat", display(j.printFinishAt));
        }
        o.addProperty("printProgress", Math.round(j.progress) + "%");
        o.addProperty("progress", j.progress);
        o.addProperty("userSn", j.userSn);
        o.addProperty("deviceSn", j.deviceSn);
        o.addProperty("autoType", j.autoType);
        o.addProperty("modelComponentSn", j.componentSn);
        if (j.openscadParam != null && !j.openscadParam.isJsonNull()) {
            o.addProperty("openscadParam", j.openscadParam.isJsonPrimitive() ? j.openscadParam.getAsString() : gson.toJson(j.openscadParam));
        }
        o.addProperty("filamentTooMuchWaring", j.grams > 100);
        if (j.satisfied != null) {
            o.addProperty("satisfied", j.satisfied);
        }
        if (j.printParam != null && j.printParam.isJsonObject()) {
            o.add("printParam", j.printParam);
            if (j.printParam.getAsJsonObject().has("ms")) {
                o.add("ms", j.printParam.getAsJsonObject().get("ms"));
            }
        }
        return o;
    }

    private static boolean active(Job j) {
        return "slicing".equals(j.status) || "applying".equals(j.status) || "printing".equals(j.status)
                || ("completed".equals(j.status) && "auto".equals(j.autoType));
    }

    private Object currentSliceJob(Ctx c) {
        User u = requireUser(c);
        String deviceSn = c.q("deviceSn");
        Device d = deviceSn == null ? null : findDevice(deviceSn);
        Job found = null;
        for (Job j : jobs.values()) {
            advance(j);
            boolean mine = j.userSn.equals(u.sn) || (d != null && u.sn.equals(d.ownerSn));
            boolean onDevice = d == null ? deviceSn == null : d.sn.equals(j.deviceSn);
            if (mine && onDevice && active(j)) {
                found = j;
            }
        }
        if (found == null) {
            return null;
        }
        JsonObject o = new JsonObject();
        o.addProperty("sn", found.sn);
        o.addProperty("stepType", found.stepType);
        return o;
    }

    private Object submitPrint(Ctx c, boolean direct) {
        User u = requireUser(c);
        JsonObject b = c.json();
        Device d = userDevice(u, str(b, "deviceSn"));
        if (!d.online) {
            throw new ApiError(E_STATE, "设备离线");
        }
        if (d.currentJob != null) {
            Job running = jobs.get(d.currentJob);
            if (running != null && active(running) && !running.sn.equals(str(b, "sliceSn"))) {
                throw new ApiError(E_STATE, "设备正在打印");
            }
        }
        Job j;
        String sliceSn = str(b, "sliceSn");
        if (sliceSn != null) {
            j = userJob(u, sliceSn);
            if (!"completed".equals(j.status)) {
                throw new ApiError(E_STATE, "切片未完成");
            }
        } else {
            j = newJob(u, b);
            String gcode = str(b, "gcodeUrl");
            if (gcode != null) {
                byte[] data = localFile(gcode);
                j.gcodeUrl = gcode;
                j.status = "completed";
                if (data != null) {
                    j.resultMsg = "gcode " + data.length + " bytes";
                }
            } else {
                sliceJob(j, b);
                if (!"completed".equals(j.status)) {
                    throw new ApiError(E_STATE, j.resultMsg == null ? "切片未完成" : j.resultMsg);
                }
            }
            jobs.put(j.sn, j);
        }
        if (b.has("printParam")) {
            j.printParam = b.get("printParam");
        }
        startPrint(j, d, direct);
        return j.sn;
    }

    private String jobSnOf(Ctx c) {
        String sn = c.s("printSn");
        return sn != null ? sn : c.s("sliceSn");
    }

    private Object cancelJob(Ctx c) {
        User u = requireUser(c);
        Job j = userJob(u, jobSnOf(c));
        if (!active(j) && !"completed".equals(j.status)) {
            throw new ApiError(E_STATE, "任务已结束");
        }
        j.status = "aborting";
        j.resultMsg = "已取消";
        j.printFinishAt = now();
        releaseDevice(j);
        return null;
    }

    private Object autoJob(Ctx c) {
        User u = requireUser(c);
        Job j = userJob(u, jobSnOf(c));
        String deviceSn = c.s("deviceSn");
        if (deviceSn != null) {
            j.deviceSn = userDevice(u, deviceSn).sn;
        }
        if (j.deviceSn == null) {
            throw new ApiError(E_PARAM, "请选择打印机");
        }
        j.autoType = "auto";
        advance(j);
        return null;
    }

    private Object rejectJob(Ctx c) {
        User u = requireUser(c);
        Job j = userJob(u, jobSnOf(c));
        if (!"applying".equals(j.status) && !"completed".equals(j.status)) {
            throw new ApiError(E_STATE, "任务当前不能拒绝");
        }
        j.status = "rejected";
        j.resultMsg = "已拒绝";
        releaseDevice(j);
        return null;
    }

    private static String statusText(String status) {
        switch (status == null ? "" : status) {
            case "slicing": return "切片中";
            case "completed": return "切片完成";
            case "applying": return "等待确认";
            case "printing": return "打印中";
            case "finished": return "打印完成";
            case "printFail": return "打印失败";
            case "aborting": return "已取消";
            case "rejected": return "已拒绝";
            case "sliceFail": return "切片失败";
            default: return status;
        }
    }

    private Object jobPage(Ctx c) {
        User u = requireUser(c);
        List<Job> mine = new ArrayList<>();
        for (Job j : jobs.values()) {
            if (j.userSn.equals(u.sn) && "print".equals(j.stepType)) {
                advance(j);
                mine.add(0, j);
            }
        }
        List<JsonObject> list = new ArrayList<>();
        for (Job j : mine) {
            JsonObject o = new JsonObject();
            o.addProperty("sn", j.sn);
            o.addProperty("userSn", j.userSn);
            o.addProperty("sliceStatus", "completed");
            o.addProperty("printStatus", j.status);
            o.addProperty("statusStr", statusText(j.status));
            JsonObject r = new JsonObject();
            r.addProperty("progress", (int) Math.round(j.progress));
            o.add("printStatusResult", r);
            list.add(o);
        }
        return page(list, intQ(c, "pageNum", 1), intQ(c, "pageSize", 10));
    }

    private Object jobDetail(Ctx c) {
        return jobJson(userJob(requireUser(c), c.q("sn")));
    }

    private Object lastFinishJob(Ctx c) {
        User u = requireUser(c);
        Job last = null;
        for (Job j : jobs.values()) {
            if (j.userSn.equals(u.sn) && "finished".equals(j.status)
                    && (last == null || j.printFinishAt >= last.printFinishAt)) {
                last = j;
            }
        }
        if (last == null) {
            return null;
        }
        JsonObject o = new JsonObject();
        o.addProperty("sn", last.sn);
        o.addProperty("userSn", last.userSn);
        // The app's last-print card names a finished print "completed".
        o.addProperty("status", "completed");
        o.addProperty("deviceSn", last.deviceSn);
        o.addProperty("modelSn", last.modelSn);
        o.addProperty("downloadFrom", last.downloadFrom);
        o.addProperty("modelFrom", last.modelFrom);
        o.addProperty("modelName", last.modelName);
        o.addProperty("modelImg", last.modelImg);
        o.addProperty("stlUrl", last.stlUrl);
        o.addProperty("gcodeUrl", last.gcodeUrl);
        o.addProperty("gcodeGzUrl", last.gcodeGzUrl);
        o.addProperty("printingTime", formatSeconds(last.seconds));
        o.addProperty("filamentUsed", round2(last.grams));
        o.addProperty("progress", last.progress);
        o.addProperty("createdAtFormat", display(last.createdAt));
        o.addProperty("printFinishAtFormat", display(last.printFinishAt));
        if (last.satisfied != null) {
            o.addProperty("satisfied", last.satisfied);
        }
        return o;
    }

    private Object feedback(Ctx c) {
        User u = requireUser(c);
        Job j = userJob(u, c.s("printSn"));
        JsonElement content = c.json().get("content");
        if (content == null || !content.isJsonArray() || content.getAsJsonArray().size() == 0) {
            throw new ApiError(E_PARAM, "请选择反馈内容");
        }
        for (JsonElement e : content.getAsJsonArray()) {
            if (!e.isJsonNull()) {
                j.feedback.add(e.getAsString());
            }
        }
        return null;
    }

    private Object satisfied(Ctx c) {
        User u = requireUser(c);
        Job j = userJob(u, c.s("printSn"));
        if (!c.json().has("satisfied")) {
            throw new ApiError(E_PARAM, "缺少满意度");
        }
        j.satisfied = c.json().get("satisfied").getAsBoolean();
        return null;
    }

    // ---------------------------------------------------------------- messages, settings, catalogue data

    private void message(User u, String title, String content) {
        JsonObject m = new JsonObject();
        m.addProperty("id", counter++);
        m.addProperty("title", title);
        m.addProperty("content", content);
        m.addProperty("createdAt", iso(now()));
        m.addProperty("read", false);
        u.messages.add(m);
    }

    private Object unreadCount(Ctx c) {
        User u = requireUser(c);
        int n = 0;
        for (JsonObject m : u.messages) {
            if (!m.get("read").getAsBoolean()) {
                n++;
            }
        }
        return n;
    }

    private Object msgConfig(Ctx c) {
        User u = requireUser(c);
        JsonObject o = new JsonObject();
        o.addProperty("msgReminder", u.msgReminder);
        o.addProperty("printSuccessMsg", u.printSuccessMsg);
        o.addProperty("printFailMsg", u.printFailMsg);
        return o;
    }

    private Object saveMsgConfig(Ctx c) {
        User u = requireUser(c);
        JsonObject b = c.json();
        if (b.has("msgReminder") && !b.get("msgReminder").isJsonNull()) {
            u.msgReminder = b.get("msgReminder").getAsBoolean();
        }
        if (b.has("printSuccessMsg") && !b.get("printSuccessMsg").isJsonNull()) {
            u.printSuccessMsg = b.get("printSuccessMsg").getAsBoolean();
        }
        if (b.has("printFailMsg") && !b.get("printFailMsg").isJsonNull()) {
            u.printFailMsg = b.get("printFailMsg").getAsBoolean();
        }
        return null;
    }

    private JsonObject region(JsonObject r, String parentKey, String parentCode) {
        JsonObject o = new JsonObject();
        o.addProperty("name", str(r, "name"));
        o.addProperty("id", str(r, "code"));
        o.addProperty("code", str(r, "code"));
        o.addProperty("sn", str(r, "code"));
        if (parentKey != null) {
            o.addProperty(parentKey, parentCode);
        }
        return o;
    }

    private Object provinces(Ctx c) {
        JsonArray a = new JsonArray();
        for (JsonElement e : arr(seed, "regions")) {
            JsonObject p = region(e.getAsJsonObject(), null, null);
            p.addProperty("provinceCode", str(e.getAsJsonObject(), "code"));
            a.add(p);
        }
        return a;
    }

    private Object cities(Ctx c) {
        String code = c.q("provinceCode");
        JsonArray a = new JsonArray();
        for (JsonElement e : arr(seed, "regions")) {
            if (str(e.getAsJsonObject(), "code").equals(code)) {
                for (JsonElement ce : arr(e.getAsJsonObject(), "cities")) {
                    JsonObject city = region(ce.getAsJsonObject(), "provinceCode", code);
                    city.addProperty("cityCode", str(ce.getAsJsonObject(), "code"));
                    a.add(city);
                }
            }
        }
        return a;
    }

    private Object areas(Ctx c) {
        String code = c.q("cityCode");
        JsonArray a = new JsonArray();
        for (JsonElement e : arr(seed, "regions")) {
            for (JsonElement ce : arr(e.getAsJsonObject(), "cities")) {
                if (str(ce.getAsJsonObject(), "code").equals(code)) {
                    for (JsonElement ae : arr(ce.getAsJsonObject(), "areas")) {
                        a.add(region(ae.getAsJsonObject(), "cityCode", code));
                    }
                }
            }
        }
        return a;
    }

    private JsonObject course(String sn) {
        for (JsonElement e : arr(seed, "courses")) {
            if (str(e.getAsJsonObject(), "sn").equals(sn)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private Object coursePage(Ctx c) {
        User u = optUser(c);
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : arr(seed, "courses")) {
            JsonObject o = absolutize(e.getAsJsonObject());
            boolean free = o.has("isFree") && o.get("isFree").getAsInt() == 1;
            o.addProperty("hasLock", free || (u != null && u.unlockedCourses.contains(str(o, "sn"))));
            o.addProperty("state", 1);
            o.addProperty("isDelete", false);
            list.add(o);
        }
        return page(list, intQ(c, "pageNum", 1), intQ(c, "pageSize", 10));
    }

    private Object courseShare(Ctx c) {
        User u = requireUser(c);
        JsonObject course = course(c.q("courseSn"));
        JsonObject o = new JsonObject();
        if (c.q("courseSn") == null) {
            // no course named: the course list is shared
            o.addProperty("shardTitle", u.nickname + " 推荐课程");
            o.addProperty("shardUrl", baseUrl + "share/courseList?memberid=" + enc(u.sn));
            return o;
        }
        if (course == null) {
            throw new ApiError(E_NOT_FOUND, "课程不存在");
        }
        String sn = str(course, "sn");
        o.addProperty("shardTitle", u.nickname + " 推荐课程「" + str(course, "title") + "」");
        o.addProperty("shardUrl", baseUrl + "share/course?courseSn=" + enc(sn) + "&memberid=" + enc(u.sn));
        o.addProperty("shardSn", sn);
        o.addProperty("shardSubTitle", str(course, "description"));
        o.addProperty("shardImage", abs(str(course, "img")));
        return o;
    }

    private Object scanUnlock(Ctx c) {
        User u = requireUser(c);
        String code = c.q("code");
        JsonObject entry = null;
        for (JsonElement e : arr(seed, "courseCodes")) {
            if (str(e.getAsJsonObject(), "code").equals(code)) {
                entry = e.getAsJsonObject();
            }
        }
        if (entry == null) {
            throw new ApiError(E_NOT_FOUND, "无效的解锁码");
        }
        String usedBy = usedUnlockCodes.get(code);
        if (usedBy != null && !usedBy.equals(u.sn)) {
            throw new ApiError(E_CONFLICT, "该解锁码已被使用");
        }
        List<String> sns = new ArrayList<>();
        for (JsonElement e : arr(entry, "courseSns")) {
            sns.add(e.getAsString());
        }
        String courseSn = c.q("courseSn");
        if (courseSn != null && !sns.contains(courseSn)) {
            throw new ApiError(E_PARAM, "解锁码不适用于该课程");
        }
        usedUnlockCodes.put(code, u.sn);
        u.unlockedCourses.addAll(sns);
        JsonObject o = new JsonObject();
        JsonArray a = new JsonArray();
        sns.forEach(a::add);
        o.add("courseSns", a);
        return o;
    }

    private List<JsonObject> guidanceItems(String deviceType) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement g : arr(seed, "guidances")) {
            for (JsonElement ie : arr(g.getAsJsonObject(), "items")) {
                JsonObject item = ie.getAsJsonObject();
                if (deviceType == null || deviceType.equals(str(item, "deviceType"))) {
                    out.add(item);
                }
            }
        }
        return out;
    }

    private JsonObject guidanceJson(JsonObject group, JsonObject item, User u) {
        JsonObject o = new JsonObject();
        o.addProperty("sn", str(item, "sn"));
        o.addProperty("shelveStatus", 1);
        o.addProperty("deviceType", str(item, "deviceType"));
        o.add("sort", item.get("sort"));
        o.addProperty("remark", str(item, "remark"));
        o.addProperty("name", str(item, "name"));
        o.addProperty("videoUrl", abs(str(item, "videoUrl")));
        o.addProperty("videoCover", abs(str(item, "videoCover")));
        o.addProperty("categoryId", str(group, "id"));
        o.addProperty("categoryTitle", str(group, "name"));
        o.addProperty("isFinish", u != null && u.finishedGuidances.contains(str(item, "sn")));
        return o;
    }

    private Object guidanceList(Ctx c) {
        User u = optUser(c);
        String type = c.q("deviceType");
        JsonArray out = new JsonArray();
        for (JsonElement ge : arr(seed, "guidances")) {
            JsonObject g = ge.getAsJsonObject();
            JsonArray items = new JsonArray();
            for (JsonElement ie : arr(g, "items")) {
                JsonObject item = ie.getAsJsonObject();
                if (type == null || type.equals(str(item, "deviceType"))) {
                    items.add(guidanceJson(g, item, u));
                }
            }
            if (items.size() > 0) {
                JsonObject o = new JsonObject();
                o.addProperty("id", str(g, "id"));
                o.addProperty("categoryLevel", 1);
                o.addProperty("categoryName", str(g, "name"));
                o.add("sort", g.get("sort"));
                o.add("guidances", items);
                out.add(o);
            }
        }
        return out;
    }

    private Object guidanceInfo(Ctx c) {
        User u = optUser(c);
        String sn = c.q("sn");
        for (JsonElement ge : arr(seed, "guidances")) {
            for (JsonElement ie : arr(ge.getAsJsonObject(), "items")) {
                if (str(ie.getAsJsonObject(), "sn").equals(sn)) {
                    return guidanceJson(ge.getAsJsonObject(), ie.getAsJsonObject(), u);
                }
            }
        }
        throw new ApiError(E_NOT_FOUND, "指导不存在");
    }

    private Object guidanceMark(Ctx c) {
        User u = requireUser(c);
        String sn = c.s("guidanceSn");
        for (JsonObject item : guidanceItems(null)) {
            if (str(item, "sn").equals(sn)) {
                u.finishedGuidances.add(sn);
                return true;
            }
        }
        throw new ApiError(E_NOT_FOUND, "指导不存在");
    }

    private Object guidanceFinishMark(Ctx c) {
        User u = requireUser(c);
        List<JsonObject> items = guidanceItems(c.q("deviceType"));
        if (items.isEmpty()) {
            return false;
        }
        for (JsonObject item : items) {
            if (!u.finishedGuidances.contains(str(item, "sn"))) {
                return false;
            }
        }
        return true;
    }

    private Object subjects(Ctx c) {
        JsonArray a = new JsonArray();
        for (JsonElement e : arr(seed, "subjects")) {
            JsonObject s = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("code", str(s, "code"));
            o.addProperty("title", str(s, "title"));
            o.add("sort", s.get("sort"));
            o.addProperty("type", "subject");
            a.add(o);
        }
        return a;
    }

    private Object grades(Ctx c) {
        String subject = c.q("subject");
        JsonArray a = new JsonArray();
        for (JsonElement e : arr(seed, "subjects")) {
            if (str(e.getAsJsonObject(), "code").equals(subject)) {
                for (JsonElement ge : arr(e.getAsJsonObject(), "grades")) {
                    JsonObject g = ge.getAsJsonObject();
                    JsonObject o = new JsonObject();
                    o.addProperty("code", str(g, "code"));
                    o.addProperty("title", str(g, "title"));
                    o.add("sort", g.get("sort"));
                    o.addProperty("type", "grade");
                    a.add(o);
                }
            }
        }
        return a;
    }

    private Object saveUserTag(Ctx c) {
        User u = requireUser(c);
        String type = c.s("authType");
        String id = c.s("authId");
        if (type == null || id == null || id.isEmpty()) {
            throw new ApiError(E_PARAM, "缺少推送标识");
        }
        u.pushTags.put(type, id);
        return null;
    }

    // ---------------------------------------------------------------- OBS token and upload

    private Object obsToken(Ctx c) {
        User u = requireUser(c);
        String suffix = c.q("suffix");
        // the app sends all of the file's path after its first dot: the suffix is what follows the last
        String ext = suffix == null ? "bin" : suffix.substring(suffix.lastIndexOf('.') + 1).replaceAll("[^A-Za-z0-9]", "");
        if (ext.isEmpty() || ext.length() > 8) {
            ext = "bin";
        }
        String rule = c.q("ruleCode") == null ? "app" : c.q("ruleCode").replaceAll("[^A-Za-z0-9_-]", "");
        String key = "uploads/" + (rule.isEmpty() ? "app" : rule) + "/" + u.sn + "/" + hex(bytes(8)) + "." + ext.toLowerCase(Locale.ROOT);
        JsonObject policy = new JsonObject();
        policy.addProperty("expiration", iso(now() + 15 * 60_000));
        JsonArray cond = new JsonArray();
        JsonObject k = new JsonObject();
        k.addProperty("key", key);
        cond.add(k);
        JsonArray len = new JsonArray();
        len.add("content-length-range");
        len.add(0);
        len.add(50 * 1024 * 1024);
        cond.add(len);
        policy.add("conditions", cond);
        String policyB64 = Base64.getEncoder().encodeToString(gson.toJson(policy).getBytes(StandardCharsets.UTF_8));
        JsonObject o = new JsonObject();
        o.addProperty("host", baseUrl + "obs/upload");
        o.addProperty("accessid", obsAccessId);
        o.addProperty("policy", policyB64);
        o.addProperty("signature", sign(policyB64));
        o.addProperty("key", key);
        o.addProperty("cdn", baseUrl + "obs/files/");
        return o;
    }

    private String sign(String policyB64) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(obsSecret, "HmacSHA1"));
            return Base64.getEncoder().encodeToString(mac.doFinal(policyB64.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The upload checks the policy and signature that obs/token signed, as the storage service does. */
    private Object obsUpload(Ctx c) {
        Map<String, Media.Part> parts = Media.multipart(c.header("Content-Type"), c.body);
        String key = text(parts.get("key"));
        String policy = text(parts.get("policy"));
        String signature = text(parts.get("signature"));
        String access = text(parts.get("AccessKeyId"));
        if (access == null) {
            access = text(parts.get("OSSAccessKeyId"));
        }
        Media.Part file = null;
        for (Media.Part p : parts.values()) {
            if (p.filename != null || "file".equals(p.name)) {
                file = p;
            }
        }
        if (key == null || policy == null || signature == null || file == null) {
            return xmlError(400, "InvalidArgument", "key, policy, signature and file are required");
        }
        if (!obsAccessId.equals(access) || !sign(policy).equals(signature)) {
            return xmlError(403, "SignatureDoesNotMatch", "signature does not match");
        }
        JsonObject pol = JsonParser.parseString(new String(Base64.getDecoder().decode(policy), StandardCharsets.UTF_8)).getAsJsonObject();
        if (Instant.parse(str(pol, "expiration")).toEpochMilli() < now()) {
            return xmlError(403, "AccessDenied", "policy expired");
        }
        String allowed = null;
        for (JsonElement e : pol.getAsJsonArray("conditions")) {
            if (e.isJsonObject() && e.getAsJsonObject().has("key")) {
                allowed = e.getAsJsonObject().get("key").getAsString();
            }
        }
        if (!key.equals(allowed)) {
            return xmlError(403, "AccessDenied", "key not allowed by policy");
        }
        // The content-length-range condition that obsToken writes into the policy is never checked
        // here, so a file of any size is stored; the storage service's form upload refuses a file
        // whose size falls outside that range.
        files.put("obs/" + key, file.data);
        log("upload " + key + " (" + file.data.length + " bytes)");
        int status = parseInt(text(parts.get("success_action_status")), 204);
        if (status == 204) {
            return new Raw(204, "text/plain", new byte[0]);
        }
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.addProperty("msg", "success");
        JsonObject d = new JsonObject();
        d.addProperty("key", key);
        d.addProperty("url", baseUrl + "obs/files/" + key);
        d.addProperty("size", file.data.length);
        o.add("data", d);
        return new Raw(status, "application/json; charset=utf-8", gson.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    private static String text(Media.Part p) {
        return p == null ? null : p.text();
    }

    private static Raw xmlError(int status, String code, String message) {
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>" + code + "</Code><Message>" + message + "</Message></Error>";
        return new Raw(status, "application/xml", xml.getBytes(StandardCharsets.UTF_8));
    }

    private Object fileResponse(String key) {
        byte[] data = files.get(key);
        if (data == null) {
            return xmlError(404, "NoSuchKey", "no such file: " + key);
        }
        return new Raw(200, contentType(key), data);
    }

    /** Files made from the catalogue (component STL and G-code) and from jobs (slices, scad2stl). */
    private Object generatedFile(String rest) {
        if (files.containsKey(rest)) {
            return new Raw(200, contentType(rest), files.get(rest));
        }
        String[] p = rest.split("/");
        if (p.length == 3 && "model".equals(p[0])) {
            ModelEntry m = models.get(p[1]);
            String file = p[2];
            String csn = file.contains(".") ? file.substring(0, file.indexOf('.')) : file;
            String ext = file.contains(".") ? file.substring(file.indexOf('.') + 1) : "";
            JsonObject comp = null;
            if (m != null) {
                for (JsonElement ce : arr(m.src, "components")) {
                    if (str(ce.getAsJsonObject(), "sn").equals(csn)) {
                        comp = ce.getAsJsonObject();
                    }
                }
            }
            if (comp != null) {
                double[] s = dims(comp.getAsJsonArray("size"));
                String name = str(comp, "name");
                if ("stl".equals(ext)) {
                    return new Raw(200, "model/stl", Media.boxStl(name, s[0], s[1], s[2]));
                }
                if ("scad".equals(ext) && m.src.has("scad")) {
                    return new Raw(200, "text/plain; charset=utf-8", str(m.src, "scad").getBytes(StandardCharsets.UTF_8));
                }
                if ("gcode".equals(ext) || "gcode.gz".equals(ext)) {
                    Estimate e = estimate(s[0], s[1], s[2], s[0] * s[1] * s[2], "standard", false);
                    byte[] g = Media.gcode(name, s[0], s[1], s[2], e.layer, e.seconds, e.grams, e.filamentMm);
                    return "gcode".equals(ext) ? new Raw(200, "text/plain", g) : new Raw(200, "application/gzip", Media.gzip(g));
                }
            }
        }
        return new Raw(404, "text/plain", ("no such file: " + rest).getBytes(StandardCharsets.UTF_8));
    }

    private Object staticFile(String rest) {
        if (rest.endsWith(".png") || rest.endsWith(".jpg")) {
            return new Raw(200, "image/png", Media.placeholderPng(rest));
        }
        // The package of a released app version: a zip that names its version.
        for (JsonElement e : arr(seed, "appVersions")) {
            JsonObject v = e.getAsJsonObject();
            if (("/static/" + rest).equals(str(v, "url"))) {
                java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
                try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(bytes)) {
                    zip.putNextEntry(new java.util.zip.ZipEntry("version.txt"));
                    zip.write((str(v, "versionName") + " " + v.get("version").getAsInt()).getBytes(StandardCharsets.UTF_8));
                    zip.closeEntry();
                } catch (IOException x) {
                    throw new IllegalStateException(x);
                }
                return new Raw(200, "application/vnd.android.package-archive", bytes.toByteArray());
            }
        }
        return new Raw(404, "text/plain", ("no such file: " + rest).getBytes(StandardCharsets.UTF_8));
    }

    private Object page(String path) {
        String html = "<!doctype html><html><head><meta charset=\"utf-8\"><title>" + path + "</title></head>"
                + "<body><p>Local page " + path + " served by the backend stand-in.</p></body></html>";
        return new Raw(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static String contentType(String key) {
        if (key.endsWith(".png")) {
            return "image/png";
        }
        if (key.endsWith(".jpg") || key.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        if (key.endsWith(".stl")) {
            return "model/stl";
        }
        if (key.endsWith(".gz")) {
            return "application/gzip";
        }
        if (key.endsWith(".gcode") || key.endsWith(".scad")) {
            return "text/plain";
        }
        return "application/octet-stream";
    }

    // ---------------------------------------------------------------- gateway, banners, events

    private Object appVersion(Ctx c) {
        String os = c.q("mobileOs") == null ? "android" : c.q("mobileOs");
        int version = intQ(c, "version", 0);
        JsonObject latest = null;
        for (JsonElement e : arr(seed, "appVersions")) {
            JsonObject v = e.getAsJsonObject();
            if (os.equals(str(v, "mobileOs")) && (latest == null || v.get("version").getAsInt() > latest.get("version").getAsInt())) {
                latest = v;
            }
        }
        if (latest == null || latest.get("version").getAsInt() <= version) {
            return null; // up to date
        }
        JsonObject o = new JsonObject();
        o.add("version", latest.get("version"));
        o.addProperty("url", abs(str(latest, "url")));
        o.addProperty("mustUpdate", latest.has("minVersion") && version < latest.get("minVersion").getAsInt());
        o.addProperty("mobileOs", os);
        o.add("pageType", latest.get("pageType"));
        o.addProperty("desc", str(latest, "desc"));
        o.add("infos", new JsonArray());
        o.addProperty("versionName", str(latest, "versionName"));
        o.addProperty("isGray", false);
        return o;
    }

    private Object feedbackUnread(Ctx c) {
        User u = c.q("userSn") != null ? users.get(c.q("userSn")) : optUser(c);
        return u == null ? 0 : u.unreadFeedback;
    }

    private Object banners(Ctx c) {
        String code = c.q("bannerPathCode");
        long now = now();
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : arr(seed, "banners")) {
            JsonObject b = e.getAsJsonObject();
            if (code != null && !code.equals(str(b, "bannerPathCode"))) {
                continue;
            }
            long from = Instant.parse(str(b, "validFrom")).toEpochMilli();
            long to = Instant.parse(str(b, "validTo")).toEpochMilli();
            if (now < from || now > to) {
                continue;
            }
            list.add(b);
        }
        list.sort(Comparator.comparingInt(b -> b.get("sort").getAsInt()));
        JsonArray out = new JsonArray();
        for (JsonObject b : list) {
            JsonObject o = new JsonObject();
            o.addProperty("taskSn", str(b, "taskSn"));
            o.addProperty("taskName", str(b, "bannerName"));
            o.addProperty("taskStatus", 1);
            o.addProperty("shelveStatus", 1);
            o.add("sort", b.get("sort"));
            o.add("bannerId", b.get("bannerId"));
            o.addProperty("bannerName", str(b, "bannerName"));
            o.addProperty("bannerPath", str(b, "bannerPath"));
            o.addProperty("validityFlag", 1);
            o.addProperty("validityPeriodStart", str(b, "validFrom"));
            o.addProperty("validityPeriodEnd", str(b, "validTo"));
            o.addProperty("materialType", 1);
            JsonObject material = new JsonObject();
            material.add("id", b.get("bannerId"));
            material.addProperty("materialName", str(b, "bannerName"));
            material.addProperty("materialType", 1);
            material.addProperty("materialUrl", abs(str(b, "image")));
            JsonObject path = new JsonObject();
            path.addProperty("androidPath", str(b, "bannerPath"));
            path.addProperty("androidPathType", "route");
            path.addProperty("name", str(b, "bannerName"));
            JsonObject vo = new JsonObject();
            vo.add("material", material);
            vo.add("pathManage", path);
            vo.add("thirdPartySdkList", new JsonArray());
            o.add("materialDetailVO", vo);
            out.add(o);
        }
        return out;
    }

    /** BannerService.getUserInfo: a bare RealTimePointBean, not the envelope. */
    private Object realTimePoint(Ctx c) {
        User u = optUser(c);
        JsonObject o = new JsonObject();
        if (u != null) {
            JsonObject user = new JsonObject();
            user.addProperty("sn", u.sn);
            user.addProperty("tel", mask(u.phone));
            user.addProperty("isNew", now() - u.createdAt < 24L * 3600 * 1000 ? 1 : 0);
            user.addProperty("registTime", iso(u.createdAt));
            user.addProperty("ip", u.lastIp);
            user.addProperty("identity", u.openId != null ? "wechat" : "phone");
            user.addProperty("user_from", "android");
            String deviceSn = c.q("device_sn");
            Device d = deviceSn == null ? null : findDevice(deviceSn);
            if (d != null && canUse(u, d)) {
                JsonObject dev = new JsonObject();
                dev.addProperty("deviceSn", d.sn);
                dev.addProperty("deviceType", d.deviceType);
                dev.addProperty("isNewDevice", 0);
                user.add("device", dev);
            }
            o.add("user", user);
        }
        return new Raw(200, "application/json; charset=utf-8", gson.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    private Object trackEvents(Ctx c, String customId) {
        JsonObject b = c.json();
        JsonArray evts = b.has("evts") && b.get("evts").isJsonArray() ? b.getAsJsonArray("evts") : new JsonArray();
        if (evts.size() == 0) {
            throw new ApiError(E_PARAM, "no events");
        }
        for (JsonElement e : evts) {
            JsonObject ev = e.isJsonObject() ? e.getAsJsonObject().deepCopy() : new JsonObject();
            if (customId != null) {
                ev.addProperty("customId", customId);
            }
            if (b.has("user")) {
                ev.add("user", b.get("user"));
            }
            ev.addProperty("receivedAt", iso(now()));
            events.add(ev);
        }
        return evts.size();
    }

    // ---------------------------------------------------------------- helpers

    /**
     * Wall-clock time through Instant, not System.currentTimeMillis: under Robolectric the calls in
     * the app's classes to the latter are redirected to its paused fake clock.
     */
    static long now() {
        return Instant.now().toEpochMilli();
    }

    private void log(String line) {
        String l = "[backend-stub] " + line;
        log.add(l);
        System.out.println(l);
    }

    private byte[] bytes(int n) {
        byte[] b = new byte[n];
        random.nextBytes(b);
        return b;
    }

    static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    static String sha256Hex(String s) {
        try {
            return hex(MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String mask(String phone) {
        return phone == null || phone.length() < 7 ? phone : phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    static String iso(long ms) {
        return Instant.ofEpochMilli(ms).toString();
    }

    static String display(long ms) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
        f.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return f.format(new Date(ms));
    }

    static String formatSeconds(double seconds) {
        long s = Math.max(0, Math.round(seconds));
        long h = s / 3600;
        long m = (s % 3600) / 60;
        return h > 0 ? h + "h" + m + "m" : m > 0 ? m + "m" : s + "s";
    }

    static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static String fileName(String url) {
        String p = url;
        int q = p.indexOf('?');
        if (q >= 0) {
            p = p.substring(0, q);
        }
        return p.substring(p.lastIndexOf('/') + 1);
    }

    static String ext(String url) {
        String n = fileName(url);
        int dot = n.lastIndexOf('.');
        return dot < 0 ? "" : n.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    static int parseInt(String s, int def) {
        try {
            return s == null ? def : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static int intQ(Ctx c, String k, int def) {
        return parseInt(c.q(k), def);
    }

    static String str(JsonObject o, String k) {
        if (o == null || !o.has(k) || o.get(k).isJsonNull()) {
            return null;
        }
        JsonElement e = o.get(k);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static JsonArray arr(JsonObject o, String k) {
        return o != null && o.has(k) && o.get(k).isJsonArray() ? o.getAsJsonArray(k) : new JsonArray();
    }

    static JsonObject obj(JsonObject o, String k) {
        return o != null && o.has(k) && o.get(k).isJsonObject() ? o.getAsJsonObject(k) : new JsonObject();
    }

    /** Seed paths starting with '/' become URLs on this server. */
    private String abs(String path) {
        if (path == null) {
            return null;
        }
        return path.startsWith("/") ? baseUrl + path.substring(1) : path;
    }

    private JsonObject absolutize(JsonObject src) {
        JsonObject o = src.deepCopy();
        for (Map.Entry<String, JsonElement> e : src.entrySet()) {
            JsonElement v = e.getValue();
            if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString() && v.getAsString().startsWith("/")
                    && !v.getAsString().startsWith("//") && !v.getAsString().contains("?{")) {
                o.add(e.getKey(), new JsonPrimitive(abs(v.getAsString())));
            }
        }
        return o;
    }
}
