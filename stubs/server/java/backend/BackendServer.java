/*
 * Stand-in for the app's backend (the salesman API, image and QR code hosts): plain JDK HTTP on
 * 127.0.0.1:80 and HTTPS on 127.0.0.1:443 for every host name of stubs/hosts; the path picks the
 * answer. Data: stubs/server/data.json (property backend.data); state changes live in memory.
 * Address and ports: properties backend.host, backend.port and backend.sslport. Key store: property backend.keystore.
 *
 * Key and trust store (password changeit), remade from stubs/ with:
 *   H="test.shop.example test.store.example test.mall.example test.market.example test.appserver.example
 *      test.shopapp.example www.shop.example www.mall.example www.market.example www.appserver.example
 *      t.shop.example t.store.example t.market.example api.example s.jiathis.com"
 *   keytool -genkeypair -alias backend -keyalg RSA -keysize 2048 -validity 36500 -dname CN=backend \
 *     -ext SAN=dns:localhost$(for h in $H; do printf ',dns:%s' $h; done) \
 *     -keystore server/keystore.p12 -storetype PKCS12 -storepass changeit -keypass changeit
 *   keytool -exportcert -alias backend -keystore server/keystore.p12 -storepass changeit -file /tmp/backend.cer
 *   keytool -importcert -noprompt -alias backend -file /tmp/backend.cer -keystore server/truststore.p12 \
 *     -storetype PKCS12 -storepass changeit
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class BackendServer {
    /** System property holding the running instance's reset, so every class loader of the JVM finds the one server. */
    private static final String RUNNING = "backend.running";
    private static final char[] PASSWORD = "changeit".toCharArray();
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final Reply DENIED = new Reply(401, "text/plain; charset=utf-8", "token".getBytes(UTF_8));
    static final Reply NOT_FOUND = new Reply(404, "text/plain; charset=utf-8", "not found".getBytes(UTF_8));
    private static final Map<String, Handler> ROUTES = new HashMap<>();

    static Data data;
    static LocalDateTime base;
    static final Map<String, byte[]> uploads = new HashMap<>();
    static final List<Map<String, Object>> messages = new ArrayList<>();

    static {
        on("POST account/salesmanlogin", Api::login);
        on("GET account/salesmanchecktoken_v2", Api::checkToken);
        on("GET salesman/getguiderinfo4apphome", Api::guiderInfo);
        on("GET guiderstat/statsaleinfo4app", Api::saleInfo);
        on("POST salesman/editinfo_v2", Api::editInfo);
        on("POST salesmanmap/uploadphoto", Api::uploadPhoto);
        on("POST account/changepwd", Api::changePwd);
        on("POST member/getmembersforsalesman", Api::members);
        on("POST salesman/addvisitrecord", Api::addVisit);
        on("GET member/getmemberinfobyuid", Api::memberInfo);
        on("GET salesman/getmembervisitlist", Api::visits);
        on("GET member/orderlist", Api::orders);
        on("GET guiderstat/statevaluationswithuser", Api::ratings);
        on("GET account/follow", Api::follow);
        on("POST account/prodsetfavorite", Api::favorite);
        on("GET product/getproductinfobypid", Api::productInfo);
        on("GET member/getuserinfobyid", Api::userInfo);
        on("POST push/transmissionone", Api::transmit);
        on("GET category/getkindlist", Api::kinds);
        on("GET product/getproductlist", Api::productList);
        on("GET category/getsearchlist", Api::searchList);
        on("GET category/getcommoditybyconditionid", Api::conditionValues);
        on("GET qrcode.php", BackendServer::qrcode);
    }

    private BackendServer() {
    }

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    static final class Reply {
        final int code;
        final String type;
        final byte[] body;

        Reply(int code, String type, byte[] body) {
            this.code = code;
            this.type = type;
            this.body = body;
        }
    }

    /** A request: path segments (original case), query parameters and the JSON body. */
    static final class Req {
        final String method;
        final String[] seg;
        final Map<String, String> query = new HashMap<>();
        final JsonObject body;

        Req(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod();
            seg = ex.getRequestURI().getPath().replaceFirst("^/+", "").split("/");
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String kv : raw.split("&")) {
                    int i = kv.indexOf('=');
                    query.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8"),
                            i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
                }
            }
            String text;
            try (InputStream in = ex.getRequestBody()) {
                text = new String(in.readAllBytes(), UTF_8).trim();
            }
            body = text.startsWith("{") ? JsonParser.parseString(text).getAsJsonObject() : new JsonObject();
        }

        String seg(int i) {
            return i < seg.length ? seg[i] : null;
        }

        String q(String name) {
            return query.get(name);
        }

        String str(String key) {
            JsonElement e = body.get(key);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }
    }

    private static void on(String route, Handler h) {
        ROUTES.put(route, h);
    }

    /** Starts the servers once per JVM (a second call, from any class loader, does nothing). */
    public static synchronized void start() {
        if (System.getProperties().get(RUNNING) != null) {
            return;
        }
        try {
            InetAddress lo = InetAddress.getByName(System.getProperty("backend.host", "127.0.0.1"));
            HttpServer http = HttpServer.create(new InetSocketAddress(lo, Integer.getInteger("backend.port", 80)), 0);
            HttpsServer https = HttpsServer.create(new InetSocketAddress(lo, Integer.getInteger("backend.sslport", 443)), 0);
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (InputStream in = Files.newInputStream(Paths.get(System.getProperty("backend.keystore", "stubs/server/keystore.p12")))) {
                ks.load(in, PASSWORD);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
            kmf.init(ks, PASSWORD);
            SSLContext ssl = SSLContext.getInstance("TLS", "SunJSSE");
            ssl.init(kmf.getKeyManagers(), null, null);
            https.setHttpsConfigurator(new HttpsConfigurator(ssl));
            // Under Robolectric, Conscrypt is the first security provider and cannot describe every
            // curve that the JDK's TLS classes set up once: they are set up without it first.
            Provider conscrypt = Security.getProvider("Conscrypt");
            if (conscrypt != null) {
                Security.removeProvider("Conscrypt");
                ssl.createSSLEngine();
                Security.insertProviderAt(conscrypt, 1);
            }
            load();
            for (HttpServer s : new HttpServer[]{http, https}) {
                s.createContext("/", BackendServer::exchange);
                s.setExecutor(Executors.newCachedThreadPool());
                s.start();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        System.getProperties().put(RUNNING, (Runnable) BackendServer::load);
    }

    /** Puts the state back as the data file has it. */
    public static void reset() {
        ((Runnable) System.getProperties().get(RUNNING)).run();
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("backend stand-in listening on " + System.getProperty("backend.host", "127.0.0.1") + " ports " + Integer.getInteger("backend.port", 80)
                + " and " + Integer.getInteger("backend.sslport", 443));
        Thread.currentThread().join();
    }

    private static synchronized void load() {
        try (Reader in = Files.newBufferedReader(Paths.get(System.getProperty("backend.data", "stubs/server/data.json")), UTF_8)) {
            data = GSON.fromJson(in, Data.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        base = LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS);
        uploads.clear();
        messages.clear();
    }

    private static void exchange(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Req r = new Req(ex);
            synchronized (BackendServer.class) {
                reply = route(r, ex.getRequestURI().getPath().toLowerCase());
            }
        } catch (Exception e) {
            reply = new Reply(400, "text/plain; charset=utf-8", String.valueOf(e).getBytes(UTF_8));
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.code, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private static Reply route(Req r, String path) throws Exception {
        String key = r.seg.length > 1 ? r.seg[0] + "/" + r.seg[1] : r.seg[0];
        Handler h = ROUTES.get(r.method + " " + key.toLowerCase());
        if (h != null) {
            Object answer = h.handle(r);
            return answer instanceof Reply ? (Reply) answer
                    : new Reply(200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(UTF_8));
        }
        if (!r.method.equals("GET")) {
            return NOT_FOUND;
        }
        if (path.matches("/\\d+\\.html")) {
            return productPage(Integer.parseInt(path.replaceAll("\\D", "")));
        }
        if (path.matches(".*\\.(png|jpe?g|gif|bmp|webp)")) {
            byte[] up = uploads.get(path);
            return up != null ? new Reply(200, path.endsWith(".png") ? "image/png" : "image/jpeg", up) : png(path);
        }
        return NOT_FOUND;
    }

    /** The time the given number of days before the last reset. */
    static LocalDateTime time(double daysAgo) {
        return base.minusSeconds(Math.round(daysAgo * 86400));
    }

    static String at(double daysAgo) {
        return time(daysAgo).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"));
    }

    /** Days before the last reset of now (negative). */
    static double ago() {
        return -Duration.between(base, LocalDateTime.now()).getSeconds() / 86400.0;
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    static long num(String s, long def) {
        try {
            return Long.parseLong(s.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    /** Any other image path: a plain PNG whose colour follows the path. */
    private static Reply png(String path) throws IOException {
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        int rgb = 0x404040 | (path.hashCode() & 0xBFBFBF);
        for (int y = 0; y < 96; y++) {
            for (int x = 0; x < 96; x++) {
                img.setRGB(x, y, x < 8 || y < 8 || x > 87 || y > 87 ? 0xFFFFFF : rgb);
            }
        }
        return image(img);
    }

    /** GET /qrcode.php?url=…: the QR code of the url. */
    private static Object qrcode(Req r) throws Exception {
        String url = r.q("url");
        if (url == null || url.isEmpty()) {
            return NOT_FOUND;
        }
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        BitMatrix m = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, 240, 240, hints);
        BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < m.getHeight(); y++) {
            for (int x = 0; x < m.getWidth(); x++) {
                img.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
            }
        }
        return image(img);
    }

    private static Reply image(BufferedImage img) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return new Reply(200, "image/png", out.toByteArray());
    }

    /** GET /{pid}.html (t.store.example, t.shop.example): the product page of the web view. */
    private static Reply productPage(int pid) {
        Data.Product p = Api.product(pid);
        if (p == null) {
            return NOT_FOUND;
        }
        String name = p.Name.replace("&", "&amp;").replace("<", "&lt;");
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + name + "</title></head><body>"
                + "<img src=\"" + p.Images + "\" width=\"100%\"><h3>" + name + "</h3>"
                + "<p>￥" + p.ShopPrice + " <del>￥" + p.MarketPrice + "</del></p><p>已售 " + p.SaleNum + "</p></body></html>";
        return new Reply(200, "text/html; charset=utf-8", html.getBytes(UTF_8));
    }
}
