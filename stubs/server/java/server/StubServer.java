// Replacement of the app's backend for local runs and tests: an HTTPS server on the loopback address,
// port 44301 (UrlUnit's port), answering the app's API calls (POST /api/v32/<ScriptPath>) from an
// in-memory Store filled from seed.json, plus uploaded photos, a one-line web page, an APK download,
// a deposit hook and a release hook.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.*;
import java.util.concurrent.Executors;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StubServer {
    public static final int PORT = 44301;
    static final String PAGE = "<!DOCTYPE html><html><body>Local stub server</body></html>";
    private static HttpsServer server;

    interface Api {
        Object call(Req r) throws Fail;
    }

    /** An answer other than 200, or 200 with a Msg (Data may still be given, e.g. false). */
    static final class Fail extends Exception {
        final int code;
        final Object data;

        Fail(int code, String msg, Object data) {
            super(msg, null, false, false);
            this.code = code;
            this.data = data;
        }
    }

    /** One API request: its fields, language, session and the Store. */
    static final class Req {
        final Map<String, String> p;
        final boolean zh;
        final String token;
        final Store st = Store.get();
        Store.Account acc;

        Req(Map<String, String> p, boolean zh) {
            this.p = p;
            this.zh = zh;
            this.token = p.getOrDefault("Token", "");
        }

        String s(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }

        int i(String k, int def) {
            try {
                return new BigDecimal(s(k)).intValue();
            } catch (Exception e) {
                return def;
            }
        }

        /** A min-unit amount; a fraction is floored, junk or a negative gives -1. */
        BigInteger amount(String k) {
            try {
                BigInteger v = new BigDecimal(s(k)).setScale(0, RoundingMode.DOWN).toBigInteger();
                return v.signum() < 0 ? BigInteger.ONE.negate() : v;
            } catch (Exception e) {
                return BigInteger.ONE.negate();
            }
        }

        String t(String en, String zhText) {
            return zh ? zhText : en;
        }

        Fail fail(String en, String zhText) {
            return new Fail(400, t(en, zhText), null);
        }
    }

    static final Map<String, Api> ROUTES = new HashMap<>();
    static final Set<String> OPEN = Set.of("sms/send", "email/send", "accounts/login", "price/all",
            "notice/unread_search", "version/android", "public/spot_instruments_ticker", "public/instrument_price_snapshot");

    static {
        Accounts.register(ROUTES);
        Assets.register(ROUTES);
    }

    /** Starts the server once per Robolectric sandbox (per JVM in a plain run). */
    public static synchronized void start() {
        if (server != null) return;
        try {
            Store.load(Path.of(System.getProperty("server.seed", "stubs/server/seed.json")));
            char[] pass = System.getProperty("server.storepass", "changeit").toCharArray();
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (InputStream in = Files.newInputStream(Path.of(System.getProperty("server.keystore", "target/server.p12")))) {
                ks.load(in, pass);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, pass);
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            // Listens where the hosts-file setting (-Djdk.net.hosts.file) puts UrlUnit's host.
            InetAddress host = InetAddress.getByName("api.primary-host.example");
            // Each Robolectric sandbox loads these classes anew: the one started last serves.
            Object earlier = System.getProperties().get("server.running");
            if (earlier instanceof HttpsServer) {
                ((HttpsServer) earlier).stop(0);
            }
            HttpsServer s = HttpsServer.create(new InetSocketAddress(host, PORT), 0);
            System.getProperties().put("server.running", s);
            s.setHttpsConfigurator(new HttpsConfigurator(ssl));
            // All contexts of the server (the IM service adds its "/im/" here).
            s.createContext("/api/v32/", StubServer::api);
            s.createContext("/stub/deposit", StubServer::stubDeposit);
            s.createContext("/upload/", StubServer::photo);
            s.createContext("/im/", new ImService());
            s.createContext("/vue3/", ex -> send(ex, 200, "text/html; charset=utf-8", PAGE.getBytes(StandardCharsets.UTF_8)));
            s.createContext("/download/", ex -> send(ex, 200, "application/vnd.android.package-archive", "stub apk".getBytes(StandardCharsets.UTF_8)));
            s.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            }));
            Thread starter = new Thread(s::start); // the dispatcher inherits daemon, so tests' JVMs can end
            starter.setDaemon(true);
            starter.start();
            starter.join();
            server = s;
            System.out.println("stub server on https://" + host.getHostAddress() + ":" + PORT);
        } catch (Exception e) {
            throw new IllegalStateException("stub server did not start: " + e, e);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        Thread.currentThread().join();
    }

    /** The last code sent to a target (mobile as "+<cc><mobile>" or just the digits, or an e-mail), or null. */
    public static String lastCode(String target) {
        synchronized (Store.get()) {
            return Store.get().lastCode(target);
        }
    }

    /** What version/android answers from now on (the seed's Release at the start). */
    public static void release(int versionCode, int checkVersionCode, int isForce) {
        synchronized (Store.get()) {
            JSONObject r = Store.get().seed.getJSONObject("Release");
            r.put("VersionCode", versionCode);
            r.put("CheckVersionCode", checkVersionCode);
            r.put("IsForce", isForce);
        }
    }

    /** Gives the account (by ID) the full-version right (LevelRights.ColdTrade) or takes it away. */
    public static void fullVersion(String accountId, boolean on) {
        synchronized (Store.get()) {
            Store.get().byId(Integer.parseInt(accountId)).lite = !on;
        }
    }

    /**
     * Stands in for the chain: credits amount (in coin units, e.g. "1.5") of coin to the wallet of the
     * account owning that deposit address, or of the account with that ID.
     */
    public static void deposit(String addressOrAccountId, String coin, String amount) {
        Store st = Store.get();
        synchronized (st) {
            Store.Account a = addressOrAccountId.matches("\\d+") ? st.byId(Integer.parseInt(addressOrAccountId)) : st.byAddress(addressOrAccountId);
            if (a == null || st.coin(coin) == null) throw new IllegalArgumentException("unknown account or coin");
            BigInteger min = st.toMin(coin, amount, false);
            if (min.signum() <= 0) throw new IllegalArgumentException("amount");
            String chain = addressOrAccountId.equals(a.btc) ? "BTC" : addressOrAccountId.equalsIgnoreCase(a.eth) ? "ETH"
                    : addressOrAccountId.equals(a.tron) ? "TRON" : st.coin(coin).getJSONArray("Chains").getString(0);
            Store.Trans t = st.addTrans(a, coin, 1, "TransIn", min);
            t.chain = chain;
            t.from = "external";
            t.to = chain.equals("BTC") ? a.btc : chain.equals("ETH") ? a.eth : a.tron;
            t.txId = Store.sha256hex("deposit:" + t.id + ":" + t.created);
            Store.add(a.wallet, coin, min);
        }
    }

    // ---- HTTP plumbing ----

    static void api(HttpExchange ex) throws IOException {
        if (!"POST".equals(ex.getRequestMethod())) {
            send(ex, 200, "text/html; charset=utf-8", PAGE.getBytes(StandardCharsets.UTF_8));
            return;
        }
        Map<String, String> p = fields(ex);
        String path = ex.getRequestURI().getPath().substring("/api/v32/".length());
        if (path.isEmpty()) path = p.getOrDefault("ScriptPath", "");
        if (!p.containsKey("Token") && ex.getRequestHeaders().containsKey("Token")) p.put("Token", ex.getRequestHeaders().getFirst("Token"));
        Req r = new Req(p, "ZH".equalsIgnoreCase(ex.getRequestHeaders().getFirst("Lang")));
        JSONObject out;
        synchronized (r.st) {
            out = answer(ROUTES.get(path), OPEN.contains(path), r);
        }
        sendJson(ex, out);
    }

    static JSONObject answer(Api api, boolean open, Req r) {
        r.acc = r.st.byToken(r.token);
        if (api == null) return Store.o("Code", 404, "Msg", r.t("Unknown ScriptPath", "未知接口"));
        if (!open && r.acc == null) return Store.o("Code", 202, "Msg", r.t("Please log in", "请先登录"));
        try {
            Object data = api.call(r);
            JSONObject out = Store.o("Code", 200, "Msg", r.t("Success", "成功"));
            if (data != null) out.put("Data", data);
            return out;
        } catch (Fail f) {
            JSONObject out = Store.o("Code", f.code, "Msg", f.getMessage());
            if (f.data != null) out.put("Data", f.data);
            return out;
        } catch (RuntimeException e) {
            e.printStackTrace();
            return Store.o("Code", 500, "Msg", r.t("Server error", "服务器错误"));
        }
    }

    static void stubDeposit(HttpExchange ex) throws IOException {
        Map<String, String> p = fields(ex);
        try {
            deposit(p.getOrDefault("Address", p.getOrDefault("ID", "")), p.getOrDefault("Coin", ""), p.getOrDefault("Amount", ""));
            sendJson(ex, Store.o("Code", 200, "Msg", "Success"));
        } catch (RuntimeException e) {
            sendJson(ex, Store.o("Code", 400, "Msg", String.valueOf(e.getMessage())));
        }
    }

    static void photo(HttpExchange ex) throws IOException {
        byte[] b;
        synchronized (Store.get()) {
            b = Store.get().photos.get(ex.getRequestURI().getPath());
        }
        if (b == null) send(ex, 404, "text/plain", new byte[0]);
        else send(ex, 200, b[0] == (byte) 0x89 ? "image/png" : "image/jpeg", b);
    }

    /** Form fields (application/x-www-form-urlencoded) or a JSON object body, every value as a string. */
    static Map<String, String> fields(HttpExchange ex) throws IOException {
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        Map<String, String> p = new HashMap<>();
        if (body.startsWith("{")) {
            JSON.parseObject(body).forEach((k, v) -> p.put(k, v == null ? "" : String.valueOf(v)));
        } else if (!body.isEmpty()) {
            for (String kv : body.split("&")) {
                int eq = kv.indexOf('=');
                String k = eq < 0 ? kv : kv.substring(0, eq), v = eq < 0 ? "" : kv.substring(eq + 1);
                p.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }
        return p;
    }

    static void sendJson(HttpExchange ex, JSONObject out) throws IOException {
        String text = JSON.toJSONString(out, SerializerFeature.DisableCircularReferenceDetect, SerializerFeature.WriteMapNullValue);
        send(ex, 200, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }
}
