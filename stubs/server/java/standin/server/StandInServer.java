// Stand-in for the app's REST server (which can't be had): a small HTTP server on 127.0.0.1 that keeps its
// data in memory, loaded from stubs/server/seed.json, and answers the paths the app posts to under its
// base URL + "cat/" with the envelopes the app reads. Routes: the one table in the constructor.
// In-process: StandInServer.start(0) then baseUrl(); by itself, from the project root:
//   java -cp target/test-classes:<gson-2.8.9.jar> standin.server.StandInServer PORT [SEED]
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StandInServer {

    /** Answers one request: returns the reply's object (a JsonElement, a bean, a Page or null). */
    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A refused request: the envelope carries this code and message, and no object. */
    static class Refused extends RuntimeException {
        final int code;

        Refused(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One page of a list, with the count of the whole list for totalNum. */
    static class Page {
        final List<JsonObject> items;
        final long total;

        Page(List<JsonObject> items, long total) {
            this.items = items;
            this.total = total;
        }
    }

    /** A file part of a multipart upload. */
    static class Upload {
        final String field, fileName;
        final byte[] data;

        Upload(String field, String fileName, byte[] data) {
            this.field = field;
            this.fileName = fileName;
            this.data = data;
        }
    }

    /** A request: its JSON (or form / multipart text) fields, its file parts, and the reply's message. */
    static class Req {
        final JsonObject body;
        final List<Upload> uploads = new ArrayList<>();
        String message = "成功";
        /** HttpResponse's addition and remark, when a route answers them besides the object. */
        String addition;
        String remark;

        Req(JsonObject body) {
            this.body = body;
        }

        String str(String key) {
            return Store.str(body, key);
        }

        long num(String key, long def) {
            return Store.num(body, key, def);
        }
    }

    private static class Route {
        final boolean fresp;
        final Handler handler;

        Route(boolean fresp, Handler handler) {
            this.fresp = fresp;
            this.handler = handler;
        }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    final Store store = new Store();
    final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, Route> routes = new HashMap<>();
    final HttpServer http;
    private final AccountRoutes account;

    private StandInServer(int port, File seed) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        store.load(seed, baseUrl(), files);
        // Each area's data may stand in its own seed-<area>.json beside the seed.
        File[] more = seed.getAbsoluteFile().getParentFile().listFiles((dir, name) -> name.startsWith("seed-") && name.endsWith(".json"));
        if (more != null) {
            Arrays.sort(more);
            for (File f : more) {
                store.load(f, baseUrl(), files);
            }
        }
        account = new AccountRoutes(this);

        // The routing table: path after base URL + "cat/" (or after the base URL for uploads) -> handler.
        // sc: envelope with statusCode "200" (BaseEntity, BaseListEntity, BaseHttpBean, HttpResponse);
        // fr: envelope with code 200 (FRespBaseEntity, FRespBaseListEntity).
        sc("appUpgrade/getVersion", account::getVersion);
        sc("advertisementManager/clientSearchAdvertisement", account::advertisements);
        sc("register/smsCode6", account::smsCode);
        sc("doctor/login3_V2", account::login);
        sc("doctor/getDetail", account::doctorDetail);
        sc("doctor/getDoctorBaseInfo", account::doctorDetail);
        sc("doctor/resetPassword", account::resetPassword);
        sc("doctor/checkBywx", account::checkBywx);
        sc("doctor/loginBywx", account::loginBywx);
        sc("user/loginBywx", account::loginBywx);
        fr("doctor/bindWeChat", account::bindWeChat);
        fr("doctor/unbindWeChat", account::unbindWeChat);
        fr("doctor/login3_out", account::logout);
        fr("doctor/logout/smsCode6", account::cancellationCode);
        fr("doctor/logout/agreement", account::cancellationAgreement);
        fr("doctor/logout", account::cancelAccount);
        sc("doctor/modifyDoctorBaseInfo", account::modifyBaseInfo);
        sc("doctor/getMySign", account::mySign);
        sc("doctor/setMySign", account::setMySign);
        sc("wdStudio/getMsgNum", account::studioApplyCount);
        sc("phoneAuthConfig/configUserAuth", account::configUserAuth);
        sc("memberServiceCard/doctorExpireCall", account::expiringCards);
        fr("banner/getBannerPage", account::banners);
        sc("banner/getDetectVideo", account::detectVideos);
        sc("detectionIndexReference/getAllFieldCNName", account::fieldNames);
        sc("file/file/upload", account::upload);
        // The other areas' routes: each class registers its paths with sc/fr in its constructor.
        new MineRoutes(this);
        new ClinicRoutes(this);
        new PatientsRoutes(this);
        new PrescriptionRoutes(this);
        new WebRoutes(this);
        new ImRoutes(this);
        new ConsultRoutes(this);
        new NiaoRoutes(this);

        http.createContext("/", this::exchange);
        http.setExecutor(Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    void sc(String path, Handler h) {
        routes.put(path, new Route(false, h));
    }

    void fr(String path, Handler h) {
        routes.put(path, new Route(true, h));
    }

    /** Starts a server on the given port (0: any free one) with the seed stubs/server/seed.json. */
    public static StandInServer start(int port) throws IOException {
        return start(port, new File("stubs/server/seed.json"));
    }

    public static StandInServer start(int port, File seed) throws IOException {
        return new StandInServer(port, seed);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** What the app's custom server setting takes: ends with "/", the app appends "cat/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The last SMS code issued to a login name ("+86-" + phone); the stand-in for the phone's inbox. */
    public String smsCode(String loginName) {
        return account.smsCodes.get(loginName);
    }

    /** The store's records of a kind (a test reads what the app's requests changed). */
    public List<JsonObject> records(String kind) {
        return store.all(kind);
    }

    public void stop() {
        http.stop(0);
    }

    /** The doctor whose token the request carries; else refused with 501, which the app takes as logged out. */
    JsonObject session(Req r) {
        String token = r.str("token");
        for (JsonObject doctor : store.all("doctor")) {
            if (!token.isEmpty() && token.equals(Store.str(doctor, "token"))) {
                return doctor;
            }
        }
        throw new Refused(501, "登录已失效，请重新登录");
    }

    private void exchange(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        try {
            if ("GET".equals(ex.getRequestMethod()) && path.startsWith("file/")) {
                byte[] data = files.get(path.substring(5));
                String type = path.endsWith(".png") ? "image/png" : path.endsWith(".jpg") ? "image/jpeg"
                        : path.endsWith(".html") ? "text/html; charset=utf-8" : "application/octet-stream";
                send(ex, data == null ? 404 : 200, type, data == null ? new byte[0] : data);
                return;
            }
            Route route = routes.get(path.startsWith("cat/") ? path.substring(4) : path);
            JsonObject reply;
            if (route == null) {
                reply = envelope(false, 404, "no route: " + path, null);
            } else {
                Req req = parse(ex);
                try {
                    Object result = route.handler.handle(req);
                    reply = envelope(route.fresp, 200, req.message, result);
                    if (req.addition != null) {
                        reply.addProperty("addition", req.addition);
                        reply.addProperty("remark", req.remark);
                    }
                } catch (Refused e) {
                    reply = envelope(route.fresp, e.code, e.getMessage(), null);
                }
            }
            System.out.println("[stand-in server] " + ex.getRequestMethod() + " /" + path + " -> "
                    + (route == null ? "404 no route" : reply.get("code").getAsString()));
            send(ex, route == null ? 404 : 200, "application/json; charset=utf-8",
                    GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8", GSON.toJson(envelope(false, 500, String.valueOf(e), null))
                    .getBytes(StandardCharsets.UTF_8));
        }
    }

    private static JsonObject envelope(boolean fresp, int code, String message, Object result) {
        JsonElement object = result instanceof Page ? GSON.toJsonTree(((Page) result).items)
                : result == null ? JsonNull.INSTANCE : GSON.toJsonTree(result);
        long total = result instanceof Page ? ((Page) result).total : object.isJsonArray() ? object.getAsJsonArray().size() : 0;
        JsonObject e = new JsonObject();
        if (fresp) {
            e.addProperty("code", code);
            e.addProperty("status", code);
        } else {
            // BaseHttpBean readers (advertisements, QR answers...) check "code" as well as "statusCode".
            e.addProperty("statusCode", String.valueOf(code));
            e.addProperty("code", String.valueOf(code));
            // Readers of the whole envelope (ReportRespData) check its success flag.
            e.addProperty("success", code == 200);
        }
        e.addProperty("message", message);
        e.add("object", object);
        e.addProperty("totalNum", total);
        e.addProperty("returnTime", System.currentTimeMillis());
        return e;
    }

    static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    static Req parse(HttpExchange ex) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            byte[] chunk = new byte[8192];
            for (int n; (n = in.read(chunk)) > 0; ) {
                buffer.write(chunk, 0, n);
            }
        }
        byte[] data = buffer.toByteArray();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String text = new String(data, StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) {
            return new Req(JsonParser.parseString(text).getAsJsonObject());
        }
        Req req = new Req(new JsonObject());
        if (type.startsWith("multipart/")) {
            readMultipart(data, req);
        } else if (!text.isEmpty()) {
            for (String pair : text.split("&")) {
                String[] kv = pair.split("=", 2);
                req.body.addProperty(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
        }
        return req;
    }

    private static final Pattern NAME = Pattern.compile("(?:^|[;\\s])name=\"([^\"]*)\"");
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");

    /** Text parts become fields, file parts uploads; the delimiter is the body's first line. */
    private static void readMultipart(byte[] data, Req req) {
        String s = new String(data, StandardCharsets.ISO_8859_1);
        int lineEnd = s.indexOf("\r\n");
        if (lineEnd < 0) {
            return;
        }
        String delimiter = s.substring(0, lineEnd);
        int pos = 0;
        while (true) {
            int start = s.indexOf(delimiter, pos) + delimiter.length();
            int headEnd = s.indexOf("\r\n\r\n", start);
            int end = s.indexOf("\r\n" + delimiter, headEnd + 4);
            if (start < delimiter.length() || s.startsWith("--", start) || headEnd < 0 || end < 0) {
                return;
            }
            String head = new String(s.substring(start, headEnd).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(data, headEnd + 4, end);
            Matcher name = NAME.matcher(head);
            Matcher fileName = FILE_NAME.matcher(head);
            String field = name.find() ? name.group(1) : "";
            if (fileName.find()) {
                req.uploads.add(new Upload(field, fileName.group(1), content));
            } else {
                req.body.addProperty(field, new String(content, StandardCharsets.UTF_8));
            }
            pos = end + 2;
        }
    }

    /** Runs the server by itself: java ... standin.server.StandInServer PORT [SEED]. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        StandInServer server = args.length > 1 ? start(port, new File(args[1])) : start(port);
        System.out.println("[stand-in server] listening on " + server.baseUrl());
        Thread.currentThread().join();
    }
}
