// Replacement of the IM service (for the app's replacement IM SDK) in the stub backend: POST /im/<call> with a
// JSON body, answered {Code, Msg, Data}; accounts are the Store's IMAccIDs; messages, teams and files in memory.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;
import org.bouncycastle.crypto.digests.MD5Digest;
import org.bouncycastle.util.encoders.Hex;

public final class ImService implements HttpHandler {
    /** A logged-in client: its account and the events it has not fetched yet. */
    static final class Sess {
        final String acc;
        final List<JSONObject> q = new ArrayList<>();
        long seq, seen = System.currentTimeMillis();

        Sess(String acc) {
            this.acc = acc;
        }
    }

    final Map<String, Sess> sess = new HashMap<>();
    /** Every message, in order: {uuid, from, fromNick, to, type, msgType, content, attach, self, localExt, remoteExt, unread, only, time, seq} */
    final List<JSONObject> msgs = new ArrayList<>();
    /** account|type|sessionId -> {clear, del, read (message seq marks), tag} */
    final Map<String, JSONObject> state = new HashMap<>();
    final Map<String, List<JSONObject>> sys = new HashMap<>(), offline = new HashMap<>();
    final Map<String, Map<String, String>> alias = new HashMap<>();
    final Map<String, Set<String>> black = new HashMap<>(), mute = new HashMap<>();
    final Map<String, JSONObject> teams = new LinkedHashMap<>();
    /** Dismissed team id -> its members then, who keep its session and messages. */
    final Map<String, List<String>> dismissed = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    long mseq, ids;
    int teamNo = 100000;

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring("/im/".length());
        byte[] body = ex.getRequestBody().readAllBytes();
        Store st = Store.get();
        if (path.startsWith("file/")) {
            byte[] b;
            synchronized (st) {
                b = files.get(path.substring(5));
            }
            StubServer.send(ex, b == null ? 404 : 200, "application/octet-stream", b == null ? new byte[0] : b);
            return;
        }
        JSONObject out;
        synchronized (st) {
            try {
                JSONObject b = path.equals("upload") ? query(ex) : JSON.parseObject(new String(body, StandardCharsets.UTF_8));
                out = Store.o("Code", 200, "Msg", "Success", "Data", call(st, path, b, body));
            } catch (StubServer.Fail f) {
                out = Store.o("Code", f.code, "Msg", f.getMessage());
            } catch (RuntimeException e) {
                e.printStackTrace();
                out = Store.o("Code", 500, "Msg", String.valueOf(e));
            }
        }
        StubServer.sendJson(ex, out);
    }

    private Object call(Store st, String path, JSONObject b, byte[] body) throws StubServer.Fail {
        if (path.equals("login")) {
            Store.Account a = st.byImAccId(b.getString("account"));
            if (a == null || !st.imTokenValid(a.imAccId, b.getString("token"))) throw fail(302, "wrong account or password");
            String sid = UUID.randomUUID().toString();
            Sess s = new Sess(a.imAccId);
            sess.put(sid, s);
            for (JSONObject e : list(offline, a.imAccId)) add(s, e);
            offline.remove(a.imAccId);
            return Store.o("sid", sid, "account", a.imAccId);
        }
        String sid = b.getString("sid");
        Sess s = sess.get(sid);
        if (s == null) throw fail(401, "not logged in");
        s.seen = System.currentTimeMillis();
        String me = s.acc, acc = b.getString("account"), id = b.getString("id");
        JSONObject t = id == null ? null : teams.get(id);
        if (id != null && t == null && path.startsWith("team_")) throw fail(404, "no such team");
        switch (path) {
            case "logout":
                sess.remove(sid);
                return null;
            case "poll":
                long after = b.getLongValue("after");
                s.q.removeIf(e -> e.getLongValue("seq") <= after);
                return Store.o("seq", s.seq, "events", new ArrayList<>(s.q));
            case "sync": {
                List<JSONObject> ms = new ArrayList<>();
                for (JSONObject x : msgs)
                    if (visible(x, me) && x.getLongValue("seq") > state(me, x).getLongValue("clear")) ms.add(view(x, me));
                JSONObject ss = new JSONObject();
                state.forEach((k, v) -> {
                    if (k.startsWith(me + "|")) ss.put(k.substring(me.length() + 1), v);
                });
                List<JSONObject> sl = new ArrayList<>(list(sys, me));
                Collections.reverse(sl);
                List<JSONObject> tl = new ArrayList<>();
                for (JSONObject x : teams.values()) if (members(x).contains(me)) tl.add(x);
                return Store.o("msgs", ms, "sessions", ss, "sys", sl, "friends", friends(st, me),
                        "black", set(black, me), "mute", set(mute, me), "teams", tl);
            }
            case "send": {
                JSONObject x = (JSONObject) b.clone();
                x.remove("sid");
                x.put("from", me);
                x.put("fromNick", st.byImAccId(me).name);
                x.put("seq", ++mseq);
                String to = x.getString("to");
                if (!x.getBooleanValue("only")) {
                    if ("Team".equals(x.getString("type"))) {
                        if (!teams.containsKey(to) || !members(teams.get(to)).contains(me)) throw fail(803, "not in this team");
                    } else if (st.byImAccId(to) == null) {
                        throw fail(404, "no such account");
                    } else if (set(black, to = st.byImAccId(to).imAccId).contains(me)) {
                        throw fail(7101, "refused by the receiver's black list");
                    }
                    x.put("to", to);
                }
                msgs.add(x);
                if (!x.getBooleanValue("only")) for (String a : parties(x)) push(a, Store.o("t", "msg", "msg", view(x, a)), sid);
                return Store.o("fromNick", x.getString("fromNick"));
            }
            case "session": {
                JSONObject g = state.computeIfAbsent(me + "|" + b.getString("type") + "|" + id, k -> new JSONObject());
                String op = b.getString("op");
                g.put(op, op.equals("tag") ? b.getLongValue("tag") : mseq);
                return null;
            }
            case "revoke": {
                JSONObject x = null;
                for (JSONObject m : msgs) if (m.getString("uuid").equals(b.getString("uuid")) && m.getString("from").equals(me)) x = m;
                if (x == null) throw fail(404, "no such message");
                msgs.remove(x);
                for (String a : parties(x)) push(a, Store.o("t", "revoke", "uuid", x.getString("uuid"), "by", me), sid);
                return null;
            }
            case "notify": {
                // P2P: the receiver sees the sender's account as the session; Team: the team id.
                String to = b.getString("to");
                JSONObject e = Store.o("t", "notify", "from", me, "to", to, "type", b.getString("type"),
                        "content", b.getString("content"), "time", System.currentTimeMillis());
                List<String> targets = "Team".equals(b.getString("type")) ? (teams.containsKey(to) ? members(teams.get(to)) : List.of()) : List.of(to);
                for (String a : targets) {
                    if (a.equals(me)) continue;
                    Store.Account x = st.byImAccId(a);
                    if (x != null && push(x.imAccId, e, null) == 0 && !b.getBooleanValue("online"))
                        offline.computeIfAbsent(x.imAccId, k -> new ArrayList<>()).add(e);
                }
                return null;
            }
            case "sys_read":
                for (JSONObject x : list(sys, me)) x.put("unread", false);
                return null;
            case "sys_status":
                for (JSONObject x : list(sys, me)) if (x.getLongValue("id") == b.getLongValue("id")) x.put("status", b.getString("status"));
                return null;
            case "upload": {
                String md5 = Hex.toHexString(Store.digest(new MD5Digest(), body)), ext = b.getString("ext");
                String name = md5 + (ext == null || ext.isEmpty() ? "" : "." + ext);
                files.put(name, body);
                return Store.o("name", name, "md5", md5, "size", body.length);
            }
            case "users": {
                List<JSONObject> l = new ArrayList<>();
                for (Object o : b.getJSONArray("accounts")) {
                    Store.Account a = st.byImAccId(String.valueOf(o));
                    if (a == null) continue;
                    String sign = st.level(a).getString("LevelSign").replace("Temp", "");
                    l.add(Store.o("account", a.imAccId, "name", a.name, "avatar", a.photo, "ext", Store.o("PubKey", a.imPub,
                            "BoolID", a.boolId, "IMSpecialSignStatus", a.signStatus, "IMSpecialSign", sign,
                            "Kind", st.kind(a), "IsOfficial", a.official ? 1 : 0)));
                }
                return l;
            }
        }
        // friends: the Store's friend lists (the backend's im/friend_list reads them too)
        Store.Account other = acc == null ? null : st.byImAccId(acc);
        if (path.startsWith("friend_") || path.equals("alias") || path.equals("black") || path.equals("mute")) {
            if (other == null) throw fail(404, "no such account");
            acc = other.imAccId;
        }
        Store.Account self = st.byImAccId(me);
        switch (path) {
            case "friend_add":
                addSys(acc, Store.o("type", "AddFriend", "from", me, "content", b.getString("msg"), "event", "RECV_ADD_FRIEND_VERIFY_REQUEST"));
                return null;
            case "friend_ack":
                boolean pass = b.getBooleanValue("pass");
                if (pass) {
                    self.friends.add(other.id);
                    other.friends.add(self.id);
                    friendsChanged(st, acc, me, null);
                }
                addSys(acc, Store.o("type", "AddFriend", "from", me, "event", pass ? "RECV_AGREE_ADD_FRIEND" : "RECV_REJECT_ADD_FRIEND"));
                return friendsChanged(st, me, acc, sid);
            case "friend_delete":
                self.friends.remove(other.id);
                other.friends.remove(self.id);
                friendsChanged(st, acc, me, null);
                return friendsChanged(st, me, acc, sid);
            case "alias":
                alias.computeIfAbsent(me, k -> new HashMap<>()).put(acc, b.getString("alias"));
                return friendsChanged(st, me, acc, sid);
            case "black":
            case "mute":
                Set<String> set = (path.equals("black") ? black : mute).computeIfAbsent(me, k -> new LinkedHashSet<>());
                if (b.getBooleanValue("on")) set.add(acc);
                else set.remove(acc);
                return null;
        }
        // teams: {id, type, creator, members, and the TeamFieldEnum names as keys}
        List<String> members = t == null ? null : members(t);
        switch (path) {
            case "team_create": {
                t = new JSONObject();
                t.putAll(b.getJSONObject("fields"));
                t.put("id", String.valueOf(++teamNo));
                t.put("type", b.getString("type"));
                t.put("creator", me);
                t.put("members", new JSONArray(new ArrayList<>(List.of(me))));
                teams.put(t.getString("id"), t);
                List<String> failed = invite(st, t, b.getJSONArray("members"), me, b.getString("msg"));
                teamChanged(t, sid);
                return Store.o("team", t, "failed", failed);
            }
            case "team_add":
                if (!members.contains(me) || "Manager".equals(t.getString("InviteMode")) && !me.equals(t.getString("creator")))
                    throw fail(802, "no permission");
                invite(st, t, b.getJSONArray("members"), me, "");
                break;
            case "team_join":
                // acceptInvite (no account) or the creator's passApply
                if (acc != null && !me.equals(t.getString("creator"))) throw fail(802, "no permission");
                Store.Account j = st.byImAccId(acc == null ? me : acc);
                if (j == null) throw fail(404, "no such account");
                if (!members.contains(j.imAccId)) t.getJSONArray("members").add(j.imAccId);
                break;
            case "team_apply":
                if ("Private".equals(t.getString("VerifyType"))) throw fail(802, "this team takes no applications");
                if ("Free".equals(t.getString("VerifyType"))) {
                    if (!members.contains(me)) t.getJSONArray("members").add(me);
                    break;
                }
                addSys(t.getString("creator"), Store.o("type", "ApplyJoinTeam", "from", me, "target", id, "content", b.getString("msg")));
                return null;
            case "team_update":
                if (!members.contains(me)) throw fail(803, "not in this team");
                t.put(b.getString("field"), b.get("value"));
                break;
            case "team_mute": {
                if (!members.contains(me)) throw fail(803, "not in this team");
                JSONArray muted = t.containsKey("muted") ? t.getJSONArray("muted") : new JSONArray();
                muted.remove(me);
                if (b.getBooleanValue("on")) muted.add(me);
                t.put("muted", muted);
                break;
            }
            case "team_nick": {
                if (!members.contains(me)) throw fail(803, "not in this team");
                JSONObject nicks = t.containsKey("nicks") ? t.getJSONObject("nicks") : new JSONObject();
                nicks.put(me, b.getString("nick"));
                t.put("nicks", nicks);
                break;
            }
            case "team_leave":
                t.getJSONArray("members").remove(me);
                push(me, Store.o("t", "teamRemove", "team", copy(t)), sid);
                break;
            case "team_dismiss":
                if (!me.equals(t.getString("creator"))) throw fail(802, "only the creator may dismiss the team");
                teams.remove(id);
                dismissed.put(id, members);
                t.put("members", new JSONArray());
                for (String a : members) push(a, Store.o("t", "teamRemove", "team", copy(t)), sid);
                return Store.o("team", t);
            default:
                throw fail(404, "unknown call " + path);
        }
        teamChanged(t, sid);
        return Store.o("team", t);
    }

    private static StubServer.Fail fail(int code, String msg) {
        return new StubServer.Fail(code, msg, null);
    }

    private static JSONObject query(HttpExchange ex) {
        JSONObject j = new JSONObject();
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) for (String kv : q.split("&")) {
            int eq = kv.indexOf('=');
            if (eq > 0) j.put(kv.substring(0, eq), URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return j;
    }

    private static <T> List<T> list(Map<String, List<T>> m, String k) {
        return m.getOrDefault(k, List.of());
    }

    private static Set<String> set(Map<String, Set<String>> m, String k) {
        return m.getOrDefault(k, Set.of());
    }

    private static JSONObject copy(JSONObject j) {
        return JSON.parseObject(j.toJSONString());
    }

    private static List<String> members(JSONObject t) {
        return t.getJSONArray("members").toJavaList(String.class);
    }

    private void add(Sess s, JSONObject e) {
        JSONObject c = copy(e);
        c.put("seq", ++s.seq);
        s.q.add(c);
    }

    /** Queues an event for every live session of acc but one; sessions silent for a minute are dropped. Returns how many got it. */
    private int push(String acc, JSONObject e, String exceptSid) {
        sess.values().removeIf(s -> System.currentTimeMillis() - s.seen > 60000);
        int n = 0;
        for (Map.Entry<String, Sess> s : sess.entrySet())
            if (s.getValue().acc.equals(acc) && !s.getKey().equals(exceptSid)) {
                add(s.getValue(), e);
                n++;
            }
        return n;
    }

    private void addSys(String acc, JSONObject j) {
        j.put("id", ++ids);
        j.put("time", System.currentTimeMillis());
        j.put("status", "init");
        j.put("unread", true);
        sys.computeIfAbsent(acc, k -> new ArrayList<>()).add(j);
        push(acc, Store.o("t", "sys", "sys", j), null);
    }

    /** Members who join at once (BeInviteMode NoAuth) or get a TeamInvite; the accounts that do not exist. */
    private List<String> invite(Store st, JSONObject t, JSONArray accounts, String me, String msg) {
        List<String> failed = new ArrayList<>();
        for (Object o : accounts) {
            Store.Account a = st.byImAccId(String.valueOf(o));
            if (a == null) failed.add(String.valueOf(o));
            else if (members(t).contains(a.imAccId)) continue;
            else if ("NoAuth".equals(t.getString("BeInviteMode"))) t.getJSONArray("members").add(a.imAccId);
            else addSys(a.imAccId, Store.o("type", "TeamInvite", "from", me, "target", t.getString("id"), "content", msg));
        }
        return failed;
    }

    private void teamChanged(JSONObject t, String exceptSid) {
        for (String a : members(t)) push(a, Store.o("t", "team", "team", copy(t)), exceptSid);
    }

    /** acc's friends {account: alias} and the account that changed; also sent to acc's other sessions. */
    private JSONObject friendsChanged(Store st, String acc, String changed, String exceptSid) {
        JSONObject f = Store.o("friends", friends(st, acc), "changed", List.of(changed));
        JSONObject e = copy(f);
        e.put("t", "friends");
        push(acc, e, exceptSid);
        return f;
    }

    private JSONObject friends(Store st, String acc) {
        JSONObject f = new JSONObject();
        for (int id : st.byImAccId(acc).friends) {
            String a = st.byId(id).imAccId;
            f.put(a, alias.getOrDefault(acc, Map.of()).getOrDefault(a, ""));
        }
        return f;
    }

    private boolean visible(JSONObject x, String acc) {
        if (x.getBooleanValue("only") || !"Team".equals(x.getString("type")))
            return x.getString("from").equals(acc) || !x.getBooleanValue("only") && x.getString("to").equals(acc);
        return teamMembers(x.getString("to")).contains(acc);
    }

    private List<String> parties(JSONObject x) {
        return "Team".equals(x.getString("type")) ? teamMembers(x.getString("to")) : List.of(x.getString("from"), x.getString("to"));
    }

    /** The team's members, or a dismissed team's members when it was dismissed. */
    private List<String> teamMembers(String id) {
        JSONObject t = teams.get(id);
        return t != null ? members(t) : dismissed.getOrDefault(id, List.of());
    }

    /** The message as acc gets it: the sender's local parts only for the sender. */
    private static JSONObject view(JSONObject x, String acc) {
        JSONObject y = (JSONObject) x.clone();
        if (!x.getString("from").equals(acc)) {
            y.remove("self");
            y.remove("localExt");
        }
        return y;
    }

    private JSONObject state(String acc, JSONObject x) {
        boolean mine = "Team".equals(x.getString("type")) || x.getString("from").equals(acc);
        return state.getOrDefault(acc + "|" + x.getString("type") + "|" + (mine ? x.getString("to") : x.getString("from")), new JSONObject());
    }
}
