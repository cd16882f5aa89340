// State of the stub backend (a replacement of the app's backend for local runs and tests): accounts,
// sessions, codes, balances and records in memory, the seed data, prices and the key formats.
// Callers hold the Store's lock (synchronized (Store.get())) while they read or change it.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneId;
import java.util.*;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.AsymmetricCipherKeyPair;
import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.digests.MD5Digest;
import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.ec.CustomNamedCurves;
import org.bouncycastle.crypto.engines.AESEngine;
import org.bouncycastle.crypto.generators.ECKeyPairGenerator;
import org.bouncycastle.crypto.modes.GCMBlockCipher;
import org.bouncycastle.crypto.modes.GCMModeCipher;
import org.bouncycastle.crypto.params.*;
import org.bouncycastle.util.BigIntegers;
import org.bouncycastle.util.encoders.Base64;
import org.bouncycastle.util.encoders.Hex;

public final class Store {
    static final SecureRandom RND = new SecureRandom();
    private static Store store;

    public static final class Account {
        public int id, loginCheck, signStatus = 1, tempKind, refreshCount;
        public boolean official, lite; // lite: without the full-version right (ColdTrade)
        public long created, kindTo, refreshDay;
        public String boolId, name, photo = "", cc = "65", mobile = "", email = "", payPwd = "", payHint = "",
                google = "", lang = "EN", legal = "USD", recBoolId = "", customBoolId = "";
        public String imAccId, imPub, imPri, btc, eth, tron;
        public final Map<String, BigInteger> wallet = new HashMap<>(), cold = new HashMap<>();
        public final Set<Integer> friends = new LinkedHashSet<>(), readNotices = new HashSet<>();
        public final TreeMap<Long, BigInteger> snaps = new TreeMap<>();
        public List<String> choices = new ArrayList<>();
        public int newReplies, gridOrders;
    }

    static final class Trans {
        int id, acc, related, status, fromType, toType;
        String coin, chain = "", dir, from = "", to = "", feeUnit, txId = "";
        BigInteger amount, fee = BigInteger.ZERO;
        long created = now();
    }

    static final class Contact {
        int id, acc;
        String chain, name, addr, mark;
    }

    static final class LockRecord {
        int id, acc, project, renewal, unlockType;
        BigInteger amount;
        long first, start, end, stopAt, unlockTime;
        boolean released;
    }

    static final class ExCode {
        int id, kind, days, status = 1, owner, usedBy;
        String code;
        long expire = Long.MAX_VALUE;
    }

    final JSONObject seed;
    final Map<Integer, Account> accounts = new LinkedHashMap<>();
    final Map<String, Integer> sessions = new HashMap<>();
    final Map<String, String[]> codes = new HashMap<>();
    final List<Trans> trans = new ArrayList<>();
    final List<Contact> contacts = new ArrayList<>();
    final List<LockRecord> records = new ArrayList<>();
    final List<ExCode> exCodes = new ArrayList<>();
    final Map<String, byte[]> photos = new HashMap<>();
    final List<JSONObject> notices = new ArrayList<>(), projects = new ArrayList<>();
    final Map<String, JSONObject> coins = new LinkedHashMap<>();
    int nextAccount = 10000, seq = 0;

    /** The one Store of this JVM (null before StubServer.start()). */
    public static synchronized Store get() {
        return store;
    }

    static synchronized void load(Path seedFile) throws Exception {
        if (store == null) store = new Store(JSON.parseObject(Files.readString(seedFile)));
    }

    private Store(JSONObject seed) {
        this.seed = seed;
        for (Object c : seed.getJSONArray("Coins")) coins.put(((JSONObject) c).getString("Name"), (JSONObject) c);
        long today = dayStart(now());
        for (Object o : seed.getJSONArray("Notices")) {
            JSONObject n = (JSONObject) o, m = new JSONObject();
            m.putAll(n);
            m.remove("DaysAgo");
            m.put("ID", notices.size() + 1);
            m.put("CreateTime", now() - n.getIntValue("DaysAgo") * 86400L);
            notices.add(m);
        }
        for (Object o : seed.getJSONArray("Projects")) {
            JSONObject p = new JSONObject();
            p.putAll((JSONObject) o);
            String coin = p.getString("CoinName");
            p.put("ID", projects.size() + 1);
            for (String k : List.of("LockMinAmount", "LockMaxAmount", "LockLimitAmount"))
                p.put(k, toMin(coin, p.getString(k), true).toString());
            int type = p.getIntValue("LockType"), days = p.getIntValue("LockDays");
            long sub = type == 1 ? today + p.getIntValue("SubEndDays") * 86400L : 0;
            long start = type == 1 ? today + p.getIntValue("LockStartDays") * 86400L : 0;
            p.put("SubEndTime", sub);
            p.put("LockStartTime", start);
            p.put("LockEndTime", type == 1 ? start + days * 86400L : 0);
            p.put("SettlementYield", new BigDecimal(p.getString("AnnualizedYield")).multiply(BigDecimal.valueOf(days))
                    .divide(BigDecimal.valueOf(365), 4, RoundingMode.DOWN).stripTrailingZeros().toPlainString());
            p.remove("SubEndDays");
            p.remove("LockStartDays");
            projects.add(p);
        }
        for (Object o : seed.getJSONArray("ExchangeCodes")) {
            JSONObject c = (JSONObject) o;
            ExCode e = new ExCode();
            e.id = ++seq;
            e.code = c.getString("Code");
            e.kind = c.getIntValue("Kind");
            e.days = c.getIntValue("Days");
            exCodes.add(e);
        }
    }

    // ---- lookups (also for the IM service) ----

    public Account byToken(String token) {
        Integer id = token == null ? null : sessions.get(token);
        return id == null ? null : accounts.get(id);
    }

    public Account byId(int id) {
        return accounts.get(id);
    }

    public Account byImAccId(String accId) {
        for (Account a : accounts.values()) if (a.imAccId.equalsIgnoreCase(accId)) return a;
        return null;
    }

    public Account byBoolId(String boolId) {
        for (Account a : accounts.values()) if (a.boolId.equalsIgnoreCase(boolId)) return a;
        return null;
    }

    public Collection<Account> accounts() {
        return accounts.values();
    }

    /** The IM password of a session is lowercase hex MD5 of its login token; true if one live session of accId has it. */
    public boolean imTokenValid(String accId, String imToken) {
        Account a = byImAccId(accId);
        if (a == null) return false;
        for (Map.Entry<String, Integer> s : sessions.entrySet())
            if (s.getValue() == a.id && md5hex(s.getKey()).equals(imToken)) return true;
        return false;
    }

    Account byAddress(String addr) {
        for (Account a : accounts.values())
            if (a.btc.equals(addr) || a.eth.equalsIgnoreCase(addr) || a.tron.equals(addr)) return a;
        return null;
    }

    // ---- accounts and sessions ----

    Account create(boolean zh) {
        Account a = new Account();
        a.id = ++nextAccount;
        a.created = now();
        a.lang = zh ? "ZH" : "EN";
        do a.boolId = String.valueOf(1000000 + RND.nextInt(9000000)); while (byBoolId(a.boolId) != null);
        a.name = "Bool" + randomText(6);
        a.imAccId = "u" + a.id;
        X9ECParameters k1 = CustomNamedCurves.getByName("secp256k1");
        ECKeyPairGenerator g = new ECKeyPairGenerator();
        g.init(new ECKeyGenerationParameters(new ECDomainParameters(k1.getCurve(), k1.getG(), k1.getN(), k1.getH()), RND));
        AsymmetricCipherKeyPair kp = g.generateKeyPair();
        a.imPub = Hex.toHexString(((ECPublicKeyParameters) kp.getPublic()).getQ().getEncoded(true));
        a.imPri = Hex.toHexString(BigIntegers.asUnsignedByteArray(32, ((ECPrivateKeyParameters) kp.getPrivate()).getD()));
        String e = md5hex("ETH:" + a.id), t = md5hex("TRON:" + a.id);
        a.btc = "1" + md5hex("BTC:" + a.id);
        a.eth = "0x" + e + e.substring(0, 8);
        a.tron = "T" + (t + t).substring(0, 33);
        a.snaps.put(dayStart(a.created), BigInteger.ZERO);
        accounts.put(a.id, a);
        return a;
    }

    String login(Account a) {
        String token = Hex.toHexString(randomBytes(16));
        sessions.put(token, a.id);
        return token;
    }

    /** The user record U as the app stores it, for the session token it was asked with. */
    JSONObject user(Account a, String token) {
        JSONObject level = level(a);
        return o("ID", a.id, "Token", token, "BoolID", a.boolId, "Name", a.name, "Photo", a.photo,
                "CountryCode", a.cc, "Mobile", a.mobile, "Email", a.email, "IsBindEmail", !a.email.isEmpty(),
                "IsBindMobile", !a.mobile.isEmpty(), "IsBindGoogleAuth", !a.google.isEmpty(),
                "IsBindPayPassword", !a.payPwd.isEmpty(), "PayPasswordHint", a.payHint,
                "LoginCheckPayPassword", a.loginCheck, "Lang", a.lang, "LegalUnit", a.legal,
                "IMAccID", a.imAccId, "IMPubKey", a.imPub, "IMPriKey30", aesEncrypt(a.imPri, token),
                "IMSpecialSignStatus", a.signStatus, "KindToTime", tempKind(a) > 0 ? a.kindTo : 0,
                "IsFullVersion", level.getJSONObject("LevelRights").getIntValue("ColdTrade"), "Level", level,
                "BTCAddr", a.btc, "ETHAddr", a.eth, "TRONAddr", a.tron, "RecBoolID", a.recBoolId, "CreateTime", a.created);
    }

    int tempKind(Account a) {
        return a.kindTo > now() ? a.tempKind : 0;
    }

    int points(Account a) {
        JSONObject ps = seed.getJSONObject("Vip").getJSONObject("PointsSetting");
        BigDecimal assets = BigDecimal.ZERO;
        for (String c : coins.keySet()) assets = assets.add(usdt(c, bal(a.wallet, c), false)).add(usdt(c, coldTotal(a, c), true));
        BigDecimal usdt = usdt("USDT", bal(a.wallet, "USDT").add(coldTotal(a, "USDT")), false);
        return assets.divide(ps.getBigDecimal("AssetsAmountPer"), 0, RoundingMode.DOWN)
                .add(usdt.divide(ps.getBigDecimal("USDTAmountPer"), 0, RoundingMode.DOWN)).intValue();
    }

    int pointsKind(Account a) {
        JSONObject ps = seed.getJSONObject("Vip").getJSONObject("PointsSetting");
        int p = points(a);
        return p >= ps.getIntValue("SVIPLine") ? 2 : p >= ps.getIntValue("VIPLine") ? 1 : 0;
    }

    int kind(Account a) {
        return Math.max(pointsKind(a), tempKind(a));
    }

    JSONObject level(Account a) {
        int pk = pointsKind(a), tk = tempKind(a);
        String sign = a.official ? "Official" : Math.max(pk, tk) == 0 ? "Normal"
                : pk >= tk ? (pk == 2 ? "SVIP" : "VIP") : (tk == 2 ? "TempSVIP" : "TempVIP");
        JSONObject def = seed.getJSONObject("Levels").getJSONObject(sign), rights = def.getJSONObject("LevelRights");
        if (a.lite) (rights = (JSONObject) rights.clone()).put("ColdTrade", 0);
        return o("LevelSign", sign, "LevelName", def.getString("LevelName"), "LevelRights", rights);
    }

    int right(Account a, String name) {
        return level(a).getJSONObject("LevelRights").getIntValue(name);
    }

    // ---- verification codes (sms:+<cc><mobile>, email:<address>) ----

    String sendCode(String channel, String target) {
        String[] old = codes.get(channel + ":" + target);
        long wait = old == null ? 0 : 60 - (now() - Long.parseLong(old[1]));
        if (wait > 0) return String.valueOf(wait);
        String code = String.format("%06d", RND.nextInt(1000000));
        codes.put(channel + ":" + target, new String[]{code, String.valueOf(now())});
        System.out.println("code for " + target + ": " + code);
        return null;
    }

    boolean codeOk(String channel, String target, String code, boolean consume) {
        String[] c = codes.get(channel + ":" + target);
        if (c == null || code.isEmpty() || !c[0].equals(code) || now() - Long.parseLong(c[1]) > 600) return false;
        if (consume) codes.remove(channel + ":" + target);
        return true;
    }

    String lastCode(String target) {
        String t = target.replace(" ", "");
        for (String k : List.of("sms:" + t, "sms:+" + t, "email:" + t.toLowerCase()))
            if (codes.containsKey(k)) return codes.get(k)[0];
        for (Map.Entry<String, String[]> e : codes.entrySet()) if (e.getKey().endsWith(t)) return e.getValue()[0];
        return null;
    }

    /** TOTP (RFC 6238, 30 s, 6 digits, HMAC-SHA1) of a Base32 secret, one step of drift allowed. */
    static boolean totpOk(String secret, String code) {
        try {
            byte[] key = base32(secret);
            for (long step = now() / 30 - 1; step <= now() / 30 + 1; step++) {
                javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA1");
                mac.init(new javax.crypto.spec.SecretKeySpec(key, "HmacSHA1"));
                byte[] h = mac.doFinal(java.nio.ByteBuffer.allocate(8).putLong(step).array());
                int off = h[19] & 15, bin = ((h[off] & 127) << 24) | ((h[off + 1] & 255) << 16) | ((h[off + 2] & 255) << 8) | (h[off + 3] & 255);
                if (String.format("%06d", bin % 1000000).equals(code)) return true;
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    static byte[] base32(String s) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        int buf = 0, bits = 0;
        for (char ch : s.toUpperCase().replace("=", "").toCharArray()) {
            int v = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567".indexOf(ch);
            if (v < 0) throw new IllegalArgumentException("base32");
            buf = (buf << 5) | v;
            bits += 5;
            if (bits >= 8) out.write((buf >> (bits -= 8)) & 255);
        }
        return out.toByteArray();
    }

    // ---- coins, prices and balances ----

    JSONObject coin(String name) {
        return coins.get(name);
    }

    int decimals(String coin, boolean cold) {
        return coin(coin).getIntValue(cold ? "C" : "W");
    }

    BigInteger toMin(String coin, String amount, boolean cold) {
        return new BigDecimal(amount).movePointRight(decimals(coin, cold)).setScale(0, RoundingMode.DOWN).toBigInteger();
    }

    JSONObject instrument(String id) {
        for (Object o : seed.getJSONArray("Instruments"))
            if (((JSONObject) o).getString("instrument_id").equals(id)) return (JSONObject) o;
        return null;
    }

    BigDecimal usd(String coin) {
        JSONObject ins = instrument(coin + "-USDT");
        if (ins == null) return coin(coin).getBigDecimal("UsdPrice");
        JSONArray h = ins.getJSONArray("History");
        return h.getBigDecimal(h.size() - 1).multiply(usd("USDT"));
    }

    /** Value in USDT (not min units) of a min-unit amount. */
    BigDecimal usdt(String coin, BigInteger min, boolean cold) {
        return new BigDecimal(min).movePointLeft(decimals(coin, cold)).multiply(usd(coin)).divide(usd("USDT"), 8, RoundingMode.DOWN);
    }

    static BigInteger bal(Map<String, BigInteger> m, String coin) {
        return m.getOrDefault(coin, BigInteger.ZERO);
    }

    static void add(Map<String, BigInteger> m, String coin, BigInteger delta) {
        m.put(coin, bal(m, coin).add(delta));
    }

    BigInteger locked(Account a, String coin) {
        BigInteger sum = BigInteger.ZERO;
        for (LockRecord r : records)
            if (r.acc == a.id && !released(r) && project(r.project).getString("CoinName").equals(coin)) sum = sum.add(r.amount);
        return sum;
    }

    BigInteger coldTotal(Account a, String coin) {
        return bal(a.cold, coin).add(locked(a, coin));
    }

    /** Records today's cold-account value (USDT min units) for the snapshot chart. */
    void snap(Account a) {
        BigDecimal sum = BigDecimal.ZERO;
        for (String c : coins.keySet()) sum = sum.add(usdt(c, coldTotal(a, c), true));
        a.snaps.put(dayStart(now()), sum.movePointRight(6).toBigInteger());
    }

    Trans addTrans(Account a, String coin, int related, String dir, BigInteger amount) {
        Trans t = new Trans();
        t.id = ++seq;
        t.acc = a.id;
        t.coin = coin;
        t.feeUnit = coin;
        t.related = related;
        t.dir = dir;
        t.amount = amount;
        t.status = 2;
        trans.add(t);
        return t;
    }

    /** On-chain rows wait for their confirmations, one per chain block time; "" once complete. */
    String confirmations(Trans t) {
        if (t.status != 1) return "";
        JSONObject ch = seed.getJSONObject("Chains").getJSONObject(t.chain);
        long need = ch.getIntValue("Confirm"), got = (now() - t.created) / ch.getIntValue("Seconds");
        if (got < need) return got + "/" + need;
        t.status = 2;
        return "";
    }

    // ---- lock projects and records ----

    JSONObject project(int id) {
        return id >= 1 && id <= projects.size() ? projects.get(id - 1) : null;
    }

    int projectStatus(JSONObject p) {
        return p.getIntValue("LockType") == 1 && now() >= p.getLongValue("SubEndTime") ? 2 : 1;
    }

    /** Moves a record on in time: renewals, the end of its term, release of the funds. */
    boolean released(LockRecord r) {
        if (r.released) return true;
        JSONObject p = project(r.project);
        long now = now(), days = p.getLongValue("LockDays") * 86400;
        while (r.renewal == 1 && r.stopAt == 0 && r.end > 0 && now >= r.end) {
            r.start = r.end;
            r.end += days;
        }
        if (r.stopAt == 0 && r.end > 0 && now >= r.end) {
            r.stopAt = r.end;
            r.unlockType = 1;
            r.unlockTime = r.end + p.getLongValue("UnLockDelayHours") * 3600;
        }
        if (r.stopAt > 0 && now >= r.unlockTime) {
            r.released = true;
            Account a = accounts.get(r.acc);
            add(a.cold, p.getString("CoinName"), r.amount.add(profit(r)));
            snap(a);
        }
        return r.released;
    }

    int status(LockRecord r) {
        return released(r) ? 4 : now() < r.first ? 1 : r.stopAt > 0 ? 3 : 2;
    }

    BigInteger dayProfit(LockRecord r) {
        BigDecimal y = new BigDecimal(project(r.project).getString("AnnualizedYield"));
        return new BigDecimal(r.amount).multiply(y).divide(BigDecimal.valueOf(36500), 0, RoundingMode.DOWN).toBigInteger();
    }

    BigInteger profit(LockRecord r) {
        long until = r.stopAt > 0 ? r.stopAt : now();
        return until <= r.first ? BigInteger.ZERO : dayProfit(r).multiply(BigInteger.valueOf((until - r.first) / 86400));
    }

    BigInteger yesterdayProfit(LockRecord r) {
        long today = dayStart(now());
        return r.first <= today - 86400 && (r.stopAt == 0 || r.stopAt >= today) ? dayProfit(r) : BigInteger.ZERO;
    }

    // ---- formats and helpers ----

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static long dayStart(long t) {
        return Instant.ofEpochSecond(t).atZone(ZoneId.systemDefault()).toLocalDate().atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
    }

    static JSONObject o(Object... kv) {
        JSONObject j = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) j.put((String) kv[i], kv[i + 1]);
        return j;
    }

    static String randomText(int n) {
        StringBuilder b = new StringBuilder();
        while (b.length() < n) b.append("ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnpqrstuvwxyz23456789".charAt(RND.nextInt(56)));
        return b.toString();
    }

    static byte[] randomBytes(int n) {
        byte[] b = new byte[n];
        RND.nextBytes(b);
        return b;
    }

    static byte[] digest(Digest d, byte[] in) {
        byte[] out = new byte[d.getDigestSize()];
        d.update(in, 0, in.length);
        d.doFinal(out, 0);
        return out;
    }

    static String md5hex(String s) {
        return Hex.toHexString(digest(new MD5Digest(), s.getBytes(StandardCharsets.UTF_8)));
    }

    static String sha256hex(String s) {
        return Hex.toHexString(digest(new SHA256Digest(), s.getBytes(StandardCharsets.UTF_8)));
    }

    /** AES-256-GCM, key SHA-256(key string), Base64 of IV(12) || ciphertext+tag. */
    static String aesEncrypt(String plain, String key) {
        try {
            byte[] iv = randomBytes(12), in = plain.getBytes(StandardCharsets.UTF_8);
            GCMModeCipher c = GCMBlockCipher.newInstance(AESEngine.newInstance());
            c.init(true, new AEADParameters(new KeyParameter(digest(new SHA256Digest(), key.getBytes(StandardCharsets.UTF_8))), 128, iv));
            byte[] out = Arrays.copyOf(iv, 12 + c.getOutputSize(in.length));
            c.doFinal(out, 12 + c.processBytes(in, 0, in.length, out, 12));
            return Base64.toBase64String(out);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
