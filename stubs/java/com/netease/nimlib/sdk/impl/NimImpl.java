// Replacement of the IM SDK for this project's local build: the one implementation of the IM services; talks to the IM service at UrlUnit().getImgUrl() + "/im/".
package com.netease.nimlib.sdk.impl;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belnera.android.utils.UrlUnit;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.FriendServiceObserve;
import com.netease.nimlib.sdk.friend.constant.FriendFieldEnum;
import com.netease.nimlib.sdk.friend.model.AddFriendData;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.SystemMessageObserver;
import com.netease.nimlib.sdk.msg.SystemMessageService;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SystemMessageStatus;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification;
import com.netease.nimlib.sdk.msg.model.SystemMessage;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.TeamServiceObserver;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.CreateTeamResult;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Calls go one at a time through a worker thread (so they reach the service in order); a second
 * thread polls /im/poll every 500 ms while logged in. Local state, callbacks and observers live on
 * the main thread. The service keeps the authoritative copy; login loads it again.
 */
public final class NimImpl implements AuthService, AuthServiceObserver, MsgService, MsgServiceObserve,
        SystemMessageService, SystemMessageObserver, FriendService, FriendServiceObserve,
        TeamService, TeamServiceObserver, UserService {
    public static final NimImpl I = new NimImpl();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final ExecutorService net = Executors.newSingleThreadExecutor();
    public Context ctx;
    public boolean notifyOn;
    public StatusCode status = StatusCode.UNLOGIN;
    /** The logged-in account, as the IM service spells it. */
    public volatile String me;
    private volatile String sid;
    /** Worker thread only: the session current when the running call was made (a later logout does not change it). */
    private String callSid;
    private MsgAttachmentParser parser;

    private final List<IMMessage> msgs = new ArrayList<>();
    private final Map<String, RecentContact> recents = new HashMap<>();
    private final List<SystemMessage> sys = new ArrayList<>();
    private final Map<String, String> friends = new HashMap<>();
    private final Set<String> black = new HashSet<>(), mute = new HashSet<>();
    private final Map<String, JSONObject> teams = new LinkedHashMap<>();
    private final Map<String, NimUserInfo> users = new HashMap<>();
    /** Wire forms of the messages sent and not yet stored by the service, by uuid. */
    private final Map<String, JSONObject> unsent = new HashMap<>();

    private final Obs<StatusCode> statusObs = new Obs<>();
    private final Obs<List<IMMessage>> receiveObs = new Obs<>();
    private final Obs<IMMessage> msgStatusObs = new Obs<>();
    private final Obs<List<RecentContact>> recentObs = new Obs<>();
    private final Obs<RecentContact> recentDeletedObs = new Obs<>();
    private final Obs<CustomNotification> notificationObs = new Obs<>();
    private final Obs<RevokeMsgNotification> revokeObs = new Obs<>();
    private final Obs<SystemMessage> sysObs = new Obs<>();
    private final Obs<Integer> sysUnreadObs = new Obs<>();
    private final Obs<List<String>> friendObs = new Obs<>(), blackObs = new Obs<>();
    private final Obs<List<Team>> teamObs = new Obs<>();
    private final Obs<Team> teamRemoveObs = new Obs<>();
    private final Obs<List<TeamMember>> memberObs = new Obs<>(), memberRemoveObs = new Obs<>();

    private NimImpl() {
    }

    // ---------------------------------------------------------------- auth

    @Override
    public InvocationFuture<LoginInfo> login(LoginInfo info) {
        sid = null;
        setStatus(StatusCode.LOGINING);
        return async(() -> {
            JSONObject d = (JSONObject) call("login", o("account", info.getAccount(), "token", info.getToken()));
            me = d.getString("account");
            sid = callSid = d.getString("sid");
            MAIN.post(() -> setStatus(StatusCode.SYNCING));
            return prepare((JSONObject) call("sync", new JSONObject()));
        }, r -> {
            load((Object[]) r);
            setStatus(StatusCode.LOGINED);
            String s = sid;
            Thread t = new Thread(() -> poll(s), "im-poll");
            t.setDaemon(true);
            t.start();
            return info;
        }, code -> {
            sid = null;
            setStatus(code == 302 ? StatusCode.PWD_ERROR : code == 403 ? StatusCode.FORBIDDEN : StatusCode.NET_BROKEN);
        });
    }

    @Override
    public void logout() {
        // No status event: the callers clear their own data right after, and UNLOGIN would log in again.
        String s = sid;
        sid = null;
        me = null;
        status = StatusCode.UNLOGIN;
        // Every cached message, session, system message, friend, black-list, mute and team entry
        // is emptied here. The public SDK keeps its local database across a logout. Only the next
        // login's sync fills these caches again.
        load(new Object[]{new JSONObject(), new ArrayList<IMMessage>(), new HashMap<String, RecentContact>()});
        users.clear();
        if (s != null) {
            async(() -> call("logout", o("sid", s)), null, null);
        }
    }

    @Override
    public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
        statusObs.on(observer, register);
    }

    private void setStatus(StatusCode s) {
        status = s;
        statusObs.fire(s);
    }

    /** Worker thread: turns the sync answer into messages (files downloaded) and recent sessions. */
    private Object[] prepare(JSONObject d) {
        JSONObject st = d.getJSONObject("sessions");
        List<IMMessage> ms = new ArrayList<>();
        Map<String, RecentContact> rs = new HashMap<>();
        for (Object o : d.getJSONArray("msgs")) {
            JSONObject w = (JSONObject) o;
            IMMessage m = msg(w);
            ms.add(m);
            String k = key(m.getSessionId(), m.getSessionType());
            JSONObject s = st.getJSONObject(k);
            long seq = w.getLongValue("seq");
            if (s != null && seq <= s.getLongValue("del")) {
                continue;
            }
            RecentContact r = rs.get(k);
            if (r == null) {
                rs.put(k, r = new RecentContact(m.getSessionId(), m.getSessionType()));
                r.setTag(s == null ? 0 : s.getLongValue("tag"));
            }
            r.setMessage(m);
            if (m.getDirect() == MsgDirectionEnum.In && m.getConfig().enableUnreadCount && (s == null || seq > s.getLongValue("read"))) {
                r.setUnreadCount(r.getUnreadCount() + 1);
            }
        }
        return new Object[]{d, ms, rs};
    }

    @SuppressWarnings("unchecked")
    private void load(Object[] r) {
        JSONObject d = (JSONObject) r[0];
        msgs.clear();
        msgs.addAll((List<IMMessage>) r[1]);
        recents.clear();
        recents.putAll((Map<String, RecentContact>) r[2]);
        sys.clear();
        for (Object o : list(d, "sys")) {
            sys.add(new SystemMessage((JSONObject) o));
        }
        friends.clear();
        if (d.containsKey("friends")) {
            setFriends(d);
        }
        black.clear();
        black.addAll(list(d, "black").toJavaList(String.class));
        mute.clear();
        mute.addAll(list(d, "mute").toJavaList(String.class));
        teams.clear();
        for (Object o : list(d, "teams")) {
            teams.put(((JSONObject) o).getString("id"), (JSONObject) o);
        }
    }

    private static JSONArray list(JSONObject d, String k) {
        return d.containsKey(k) ? d.getJSONArray(k) : new JSONArray();
    }

    /** Poll thread; ends when the session changes. */
    private void poll(String s) {
        long after = 0;
        boolean broken = false;
        while (s != null && s.equals(sid)) {
            try {
                JSONObject d = (JSONObject) call("poll", o("sid", s, "after", after));
                after = d.getLongValue("seq");
                JSONArray evs = d.getJSONArray("events");
                for (Object o : evs) {
                    JSONObject e = (JSONObject) o;
                    if ("msg".equals(e.getString("t"))) {
                        e.put("m", msg(e.getJSONObject("msg")));
                    }
                }
                boolean was = broken;
                broken = false;
                MAIN.post(() -> {
                    if (s.equals(sid)) {
                        if (was) {
                            setStatus(StatusCode.LOGINED);
                        }
                        for (Object o : evs) {
                            handle((JSONObject) o);
                        }
                    }
                });
            } catch (Fail e) {
                // the service no longer knows this session
                MAIN.post(() -> {
                    if (s.equals(sid)) {
                        sid = null;
                        setStatus(StatusCode.UNLOGIN);
                    }
                });
                return;
            } catch (Exception e) {
                if (!broken) {
                    MAIN.post(() -> {
                        if (s.equals(sid)) {
                            setStatus(StatusCode.NET_BROKEN);
                        }
                    });
                }
                broken = true;
            }
            SystemClock.sleep(500);
        }
    }

    private void handle(JSONObject e) {
        switch (e.getString("t")) {
            case "msg":
                IMMessage m = (IMMessage) e.get("m");
                if (find(m.getUuid()) == null) {
                    boolean in = m.getDirect() == MsgDirectionEnum.In;
                    add(m, in);
                    receiveObs.fire(Collections.singletonList(m));
                    if (in) {
                        alert(m);
                    }
                }
                break;
            case "revoke":
                IMMessage r = find(e.getString("uuid"));
                if (r != null) {
                    msgs.remove(r);
                    revokeObs.fire(new RevokeMsgNotification(r, e.getString("by")));
                }
                break;
            case "notify":
                CustomNotification n = new CustomNotification();
                n.setSessionType(SessionTypeEnum.valueOf(e.getString("type")));
                n.setSessionId(n.getSessionType() == SessionTypeEnum.Team ? e.getString("to") : e.getString("from"));
                n.setFromAccount(e.getString("from"));
                n.setContent(e.getString("content"));
                n.setTime(e.getLongValue("time"));
                notificationObs.fire(n);
                break;
            case "sys":
                SystemMessage s = new SystemMessage(e.getJSONObject("sys"));
                sys.add(0, s);
                sysObs.fire(s);
                sysUnreadObs.fire(querySystemMessageUnreadCountBlock());
                break;
            case "friends":
                setFriends(e);
                break;
            case "team":
                putTeam(e.getJSONObject("team"));
                break;
            case "teamRemove":
                removeTeam(e.getJSONObject("team"));
                break;
        }
    }

    /** Status-bar notice for a received message, when switched on and the sender is not muted. */
    private void alert(IMMessage m) {
        JSONObject team = m.getSessionType() == SessionTypeEnum.Team ? teams.get(m.getSessionId()) : null;
        if (!notifyOn || ctx == null || m.getSessionType() == SessionTypeEnum.P2P && mute.contains(m.getFromAccount())
                || team != null && new Team(team, me).mute()) {
            return;
        }
        NotificationManager nm = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder b;
        if (Build.VERSION.SDK_INT >= 26) {
            nm.createNotificationChannel(new NotificationChannel("im", "IM", NotificationManager.IMPORTANCE_DEFAULT));
            b = new Notification.Builder(ctx, "im");
        } else {
            b = new Notification.Builder(ctx);
        }
        android.content.Intent open = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
        if (open != null) {
            b.setContentIntent(PendingIntent.getActivity(ctx, 0, open, PendingIntent.FLAG_IMMUTABLE));
        }
        String text = m.getContent() == null || m.getContent().isEmpty() ? "[" + m.getMsgType() + "]" : m.getContent();
        nm.notify(m.getSessionId().hashCode(), b.setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(m.getFromNick()).setContentText(text).setAutoCancel(true).build());
    }

    // ---------------------------------------------------------------- messages

    @Override
    public void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        this.parser = parser;
    }

    @Override
    public InvocationFuture<Void> sendMessage(IMMessage m, boolean resend) {
        // resend is never read. Whether the first wire form is sent again depends only on unsent
        // still holding the uuid, while the public SDK acts on the flag.
        m.setFromAccount(me);
        m.setDirect(MsgDirectionEnum.Out);
        m.setStatus(MsgStatusEnum.sending);
        if (find(m.getUuid()) == null) {
            add(m, false);
        }
        // The message as handed over now (the list may draw it, and change it, before the worker sends it); a resend sends that again.
        JSONObject w = unsent.containsKey(m.getUuid()) ? unsent.get(m.getUuid()) : wire(m);
        unsent.put(m.getUuid(), w);
        return async(() -> {
            if (m.getAttachment() instanceof FileAttachment) {
                upload((FileAttachment) m.getAttachment());
                attach(w, m.getAttachment());
            }
            JSONObject d = (JSONObject) call("send", w);
            m.setFromNick(d.getString("fromNick"));
            return null;
        }, r -> {
            unsent.remove(m.getUuid());
            m.setStatus(MsgStatusEnum.success);
            msgStatusObs.fire(m);
            return null;
        }, code -> {
            m.setStatus(MsgStatusEnum.fail);
            msgStatusObs.fire(m);
        });
    }

    @Override
    public void saveMessageToLocal(IMMessage m, boolean notify) {
        saveMessageToLocalEx(m, notify, m.getTime());
    }

    @Override
    public void saveMessageToLocalEx(IMMessage m, boolean notify, long time) {
        m.setTime(time);
        add(m, false);
        if (notify) {
            receiveObs.fire(Collections.singletonList(m));
        }
        // Unlike the public SDK, where this only writes the local database, the message also goes
        // to the service's send call with only set. Note that saveMessageToLocalEx has already
        // replaced the message's own time with the time argument.
        JSONObject w = wire(m);
        w.put("only", true);
        async(() -> call("send", w), null, null);
    }

    @Override
    public RecentContact queryRecentContact(String contactId, SessionTypeEnum type) {
        return recents.get(key(contactId, type));
    }

    @Override
    public InvocationFuture<List<RecentContact>> queryRecentContacts() {
        List<RecentContact> l = new ArrayList<>(recents.values());
        l.sort((a, b) -> Long.compare(b.getTime(), a.getTime()));
        return now(l);
    }

    @Override
    public void deleteRecentContact(RecentContact r) {
        if (recents.remove(key(r.getContactId(), r.getSessionType())) != null) {
            // Unlike the public deleteRecentContact, which touches only the local list, the
            // deletion is also sent to the service as a del mark. At the next login, prepare
            // leaves out of recents every message whose seq is at or below the session's del
            // value. A contact missing from recents sends nothing and fires nothing.
            session(r.getContactId(), r.getSessionType(), "del", 0);
            recentDeletedObs.fire(r);
        }
    }

    @Override
    public void updateRecent(RecentContact r) {
        recents.put(key(r.getContactId(), r.getSessionType()), r);
        // The tag is also stored by the service, while the public updateRecent is local only. This
        // is why prepare can restore it from sessions at the next login.
        session(r.getContactId(), r.getSessionType(), "tag", r.getTag());
        recentObs.fire(Collections.singletonList(r));
    }

    @Override
    public void clearChattingHistory(String sessionId, SessionTypeEnum type) {
        msgs.removeIf(m -> m.getSessionType() == type && m.getSessionId().equals(sessionId));
        // The service is asked to clear the session as well, unlike the public
        // clearChattingHistory, which leaves server history alone. The recent session and its
        // unread count stay as they are.
        session(sessionId, type, "clear", 0);
    }

    @Override
    public InvocationFuture<List<IMMessage>> queryMessageList(String sessionId, SessionTypeEnum type, long beforeTime, int limit) {
        List<IMMessage> l = new ArrayList<>();
        for (IMMessage m : msgs) {
            if (m.getSessionType() == type && m.getSessionId().equals(sessionId) && (beforeTime <= 0 || m.getTime() < beforeTime)) {
                l.add(m);
            }
        }
        return now(new ArrayList<>(l.subList(Math.max(0, l.size() - limit), l.size())));
    }

    @Override
    public List<IMMessage> queryMessageListByUuidBlock(List<String> uuids) {
        List<IMMessage> l = new ArrayList<>();
        for (IMMessage m : msgs) {
            if (uuids.contains(m.getUuid())) {
                l.add(m);
            }
        }
        return l;
    }

    @Override
    public void clearUnreadCount(String sessionId, SessionTypeEnum type) {
        RecentContact r = recents.get(key(sessionId, type));
        if (r != null && r.getUnreadCount() > 0) {
            r.setUnreadCount(0);
            session(sessionId, type, "read", 0);
            recentObs.fire(Collections.singletonList(r));
        }
    }

    @Override
    public int getTotalUnreadCount() {
        int n = 0;
        for (RecentContact r : recents.values()) {
            n += r.getUnreadCount();
        }
        return n;
    }

    @Override
    public InvocationFuture<Void> revokeMessage(IMMessage m) {
        return async(() -> call("revoke", o("uuid", m.getUuid())), r -> {
            msgs.remove(m);
            return null;
        }, null);
    }

    @Override
    public void sendCustomNotification(CustomNotification n) {
        async(() -> call("notify", o("to", n.getSessionId(), "type", n.getSessionType().name(),
                "content", n.getContent(), "online", n.isSendToOnlineUserOnly())), null, null);
    }

    @Override
    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        receiveObs.on(observer, register);
    }

    @Override
    public void observeMsgStatus(Observer<IMMessage> observer, boolean register) {
        msgStatusObs.on(observer, register);
    }

    @Override
    public void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
        recentObs.on(observer, register);
    }

    @Override
    public void observeRecentContactDeleted(Observer<RecentContact> observer, boolean register) {
        recentDeletedObs.on(observer, register);
    }

    @Override
    public void observeCustomNotification(Observer<CustomNotification> observer, boolean register) {
        notificationObs.on(observer, register);
    }

    @Override
    public void observeRevokeMessage(Observer<RevokeMsgNotification> observer, boolean register) {
        revokeObs.on(observer, register);
    }

    private static String key(String sessionId, SessionTypeEnum type) {
        return type + "|" + sessionId;
    }

    private IMMessage find(String uuid) {
        for (IMMessage m : msgs) {
            if (m.getUuid().equals(uuid)) {
                return m;
            }
        }
        return null;
    }

    /** Into history and its recent session. */
    private void add(IMMessage m, boolean incoming) {
        msgs.add(m);
        String k = key(m.getSessionId(), m.getSessionType());
        RecentContact r = recents.get(k);
        if (r == null) {
            recents.put(k, r = new RecentContact(m.getSessionId(), m.getSessionType()));
        }
        r.setMessage(m);
        if (incoming && m.getConfig().enableUnreadCount) {
            r.setUnreadCount(r.getUnreadCount() + 1);
        }
        recentObs.fire(Collections.singletonList(r));
    }

    private void session(String sessionId, SessionTypeEnum type, String op, long tag) {
        async(() -> call("session", o("id", sessionId, "type", type.name(), "op", op, "tag", tag)), null, null);
    }

    /** What the service keeps: attach for everyone, self and localExt for the sender only. */
    private static JSONObject wire(IMMessage m) {
        MsgAttachment a = m.getAttachment();
        CustomMessageConfig c = m.getConfig();
        JSONObject w = o("uuid", m.getUuid(), "to", m.getSessionId(), "type", m.getSessionType().name(),
                "msgType", m.getMsgType().name(), "content", m.getContent(), "time", m.getTime(),
                "clientType", m.getFromClientType(), "unread", c == null || c.enableUnreadCount,
                "remoteExt", m.getRemoteExtension(), "localExt", m.getLocalExtension());
        attach(w, a);
        return w;
    }

    private static void attach(JSONObject w, MsgAttachment a) {
        if (a != null) {
            w.put("attach", a.toJson(true));
            w.put("self", a.toJson(false));
        }
    }

    /** A stored message as this account sees it; worker threads (downloads files). */
    private IMMessage msg(JSONObject w) {
        IMMessage m = new IMMessage();
        String from = w.getString("from");
        boolean out = from.equals(me);
        SessionTypeEnum type = SessionTypeEnum.valueOf(w.getString("type"));
        MsgTypeEnum mt = MsgTypeEnum.valueOf(w.getString("msgType"));
        m.setUuid(w.getString("uuid"));
        m.setSessionType(type);
        m.setSessionId(out || type == SessionTypeEnum.Team ? w.getString("to") : from);
        m.setMsgType(mt);
        m.setContent(w.getString("content"));
        m.setFromAccount(from);
        m.setFromNick(w.getString("fromNick"));
        m.setFromClientType(w.getIntValue("clientType"));
        m.setTime(w.getLongValue("time"));
        m.setStatus(MsgStatusEnum.success);
        m.setDirect(out ? MsgDirectionEnum.Out : MsgDirectionEnum.In);
        CustomMessageConfig c = new CustomMessageConfig();
        c.enableUnreadCount = w.getBooleanValue("unread");
        m.setConfig(c);
        m.setRemoteExtension(w.getJSONObject("remoteExt"));
        m.setLocalExtension(w.getJSONObject("localExt"));
        String aj = w.getString(w.containsKey("self") ? "self" : "attach");
        if (aj != null) {
            MsgAttachment a = mt == MsgTypeEnum.custom ? (parser == null ? null : parser.parse(aj))
                    : JSON.parseObject(aj, mt == MsgTypeEnum.image ? ImageAttachment.class : mt == MsgTypeEnum.video
                    ? VideoAttachment.class : mt == MsgTypeEnum.audio ? AudioAttachment.class : FileAttachment.class);
            if (a instanceof FileAttachment) {
                fetch((FileAttachment) a);
            }
            m.setAttachment(a);
        }
        return m;
    }

    // ---------------------------------------------------------------- files

    /** Where a received file is kept: cache/nim/<md5>.<extension>; null before init or upload. */
    public File local(FileAttachment a) {
        if (ctx == null || a.getMd5() == null) {
            return null;
        }
        String ext = a.getExtension();
        return new File(new File(ctx.getCacheDir(), "nim"), a.getMd5() + (ext.isEmpty() ? "" : "." + ext));
    }

    private void upload(FileAttachment a) throws IOException {
        if (a.getUrl() != null || a.getPath() == null) {
            return;
        }
        byte[] b = Files.readAllBytes(new File(a.getPath()).toPath());
        JSONObject d = (JSONObject) call("upload?sid=" + callSid + "&ext=" + URLEncoder.encode(a.getExtension(), "UTF-8"), b);
        a.setMd5(d.getString("md5"));
        a.setSize(d.getLongValue("size"));
        a.setUrl(new UrlUnit().getImgUrl() + "/im/file/" + d.getString("name"));
    }

    /** Downloads a received file unless its path already holds it; a failed download leaves path unset. */
    private void fetch(FileAttachment a) {
        File f = local(a);
        if (a.getUrl() == null || f == null || a.getPath() != null && new File(a.getPath()).exists()) {
            return;
        }
        try {
            if (!f.exists()) {
                f.getParentFile().mkdirs();
                Files.write(f.toPath(), http(a.getUrl(), null));
            }
            a.setPath(f.getPath());
        } catch (IOException ignored) {
        }
    }

    // ---------------------------------------------------------------- system messages

    @Override
    public List<SystemMessage> querySystemMessagesBlock(int offset, int limit) {
        return new ArrayList<>(sys.subList(Math.min(offset, sys.size()), Math.min(offset + limit, sys.size())));
    }

    @Override
    public int querySystemMessageUnreadCountBlock() {
        int n = 0;
        for (SystemMessage s : sys) {
            n += s.isUnread() ? 1 : 0;
        }
        return n;
    }

    @Override
    public void resetSystemMessageUnreadCount() {
        for (SystemMessage s : sys) {
            s.setUnread(false);
        }
        async(() -> call("sys_read", new JSONObject()), null, null);
        sysUnreadObs.fire(0);
    }

    @Override
    public void setSystemMessageStatus(long id, SystemMessageStatus status) {
        for (SystemMessage s : sys) {
            if (s.getMessageId() == id) {
                s.setStatus(status);
            }
        }
        async(() -> call("sys_status", o("id", id, "status", status.name())), null, null);
    }

    @Override
    public void observeReceiveSystemMsg(Observer<SystemMessage> observer, boolean register) {
        sysObs.on(observer, register);
    }

    @Override
    public void observeUnreadCountChange(Observer<Integer> observer, boolean register) {
        sysUnreadObs.on(observer, register);
    }

    // ---------------------------------------------------------------- friends

    @Override
    public InvocationFuture<Void> addFriend(AddFriendData data) {
        return async(() -> call("friend_add", o("account", data.getAccount(), "msg", data.getMsg())), null, null);
    }

    @Override
    public InvocationFuture<Void> ackAddFriendRequest(String account, boolean pass) {
        return friendCall("friend_ack", o("account", account, "pass", pass));
    }

    @Override
    public InvocationFuture<Void> deleteFriend(String account) {
        return friendCall("friend_delete", o("account", account));
    }

    @Override
    public InvocationFuture<Void> updateFriendFields(String account, Map<FriendFieldEnum, Object> fields) {
        return friendCall("alias", o("account", account, "alias", fields.get(FriendFieldEnum.ALIAS)));
    }

    private InvocationFuture<Void> friendCall(String path, JSONObject body) {
        return async(() -> call(path, body), d -> {
            setFriends((JSONObject) d);
            return null;
        }, null);
    }

    /** d: {friends:{account: alias}, changed:[accounts]} */
    private void setFriends(JSONObject d) {
        friends.clear();
        for (Map.Entry<String, Object> e : d.getJSONObject("friends").entrySet()) {
            friends.put(e.getKey(), (String) e.getValue());
        }
        if (d.containsKey("changed")) {
            friendObs.fire(d.getJSONArray("changed").toJavaList(String.class));
        }
    }

    @Override
    public boolean isMyFriend(String account) {
        return friends.containsKey(account);
    }

    @Override
    public List<String> getFriendAccounts() {
        return new ArrayList<>(friends.keySet());
    }

    @Override
    public String getAlias(String account) {
        String a = friends.get(account);
        return a == null || a.isEmpty() ? null : a;
    }

    @Override
    public InvocationFuture<Void> addToBlackList(String account) {
        return blackCall(account, true);
    }

    @Override
    public InvocationFuture<Void> removeFromBlackList(String account) {
        return blackCall(account, false);
    }

    private InvocationFuture<Void> blackCall(String account, boolean on) {
        return async(() -> call("black", o("account", account, "on", on)), d -> {
            if (on) {
                black.add(account);
            } else {
                black.remove(account);
            }
            blackObs.fire(Collections.singletonList(account));
            return null;
        }, null);
    }

    @Override
    public boolean isInBlackList(String account) {
        return black.contains(account);
    }

    @Override
    public List<String> getBlackList() {
        return new ArrayList<>(black);
    }

    @Override
    public boolean isNeedMessageNotify(String account) {
        return !mute.contains(account);
    }

    @Override
    public InvocationFuture<Void> setMessageNotify(String account, boolean notify) {
        return async(() -> call("mute", o("account", account, "on", !notify)), d -> {
            if (notify) {
                mute.remove(account);
            } else {
                mute.add(account);
            }
            return null;
        }, null);
    }

    @Override
    public void observeFriendChanged(Observer<List<String>> observer, boolean register) {
        friendObs.on(observer, register);
    }

    @Override
    public void observeBlackListChanged(Observer<List<String>> observer, boolean register) {
        blackObs.on(observer, register);
    }

    // ---------------------------------------------------------------- teams

    @Override
    public InvocationFuture<CreateTeamResult> createTeam(Map<TeamFieldEnum, Serializable> fields, TeamTypeEnum type, String postscript, List<String> members) {
        JSONObject f = new JSONObject();
        for (Map.Entry<TeamFieldEnum, Serializable> e : fields.entrySet()) {
            f.put(e.getKey().name(), value(e.getValue()));
        }
        return async(() -> call("team_create", o("fields", f, "type", type.name(), "msg", postscript, "members", members)), d -> {
            JSONObject j = ((JSONObject) d).getJSONObject("team");
            putTeam(j);
            return new CreateTeamResult(new Team(j, me), ((JSONObject) d).getJSONArray("failed").toJavaList(String.class));
        }, null);
    }

    @Override
    public InvocationFuture<Void> addMembers(String teamId, List<String> accounts) {
        return teamCall("team_add", o("id", teamId, "members", accounts));
    }

    @Override
    public InvocationFuture<Void> acceptInvite(String teamId, String inviter) {
        // inviter is not sent; this is the same team_join that passApply uses, without an account,
        // whereas the public call passes the inviter on.
        return teamCall("team_join", o("id", teamId));
    }

    @Override
    public InvocationFuture<Void> declineInvite(String teamId, String inviter, String reason) {
        // Nothing reaches the service and all three arguments are ignored. The future just
        // succeeds on the next main-loop turn, while the public SDK sends the refusal to the
        // service.
        return now(null);
    }

    @Override
    public InvocationFuture<Void> applyJoinTeam(String teamId, String postscript) {
        return teamCall("team_apply", o("id", teamId, "msg", postscript));
    }

    @Override
    public InvocationFuture<Void> passApply(String teamId, String account) {
        return teamCall("team_join", o("id", teamId, "account", account));
    }

    @Override
    public InvocationFuture<Void> rejectApply(String teamId, String account, String reason) {
        // Like declineInvite, this reports success without contacting the service, so the
        // applicant is not told. The public SDK sends the rejection and its reason.
        return now(null);
    }

    @Override
    public InvocationFuture<Void> updateTeam(String teamId, TeamFieldEnum field, Serializable value) {
        return teamCall("team_update", o("id", teamId, "field", field.name(), "value", value(value)));
    }

    @Override
    public InvocationFuture<Void> quitTeam(String teamId) {
        return teamCall("team_leave", o("id", teamId));
    }

    @Override
    public InvocationFuture<Void> dismissTeam(String teamId) {
        return teamCall("team_dismiss", o("id", teamId));
    }

    @Override
    public InvocationFuture<Void> muteTeam(String teamId, boolean mute) {
        return teamCall("team_mute", o("id", teamId, "on", mute));
    }

    @Override
    public InvocationFuture<Void> updateMyTeamNick(String teamId, String nick) {
        return teamCall("team_nick", o("id", teamId, "nick", nick));
    }

    /** The answer {team} (if any) is put in place, or removed when this account is no longer in it. */
    private InvocationFuture<Void> teamCall(String path, JSONObject body) {
        return async(() -> call(path, body), d -> {
            JSONObject j = d == null ? null : ((JSONObject) d).getJSONObject("team");
            if (j != null && j.getJSONArray("members").contains(me)) {
                putTeam(j);
            } else if (j != null) {
                removeTeam(j);
            }
            return null;
        }, null);
    }

    private static Object value(Serializable v) {
        return v instanceof Enum ? ((Enum<?>) v).name() : v;
    }

    private void putTeam(JSONObject j) {
        JSONObject old = teams.put(j.getString("id"), j);
        Team t = new Team(j, me);
        teamObs.fire(Collections.singletonList(t));
        memberObs.fire(members(j, t.getMembers()));
        if (old != null) {
            List<String> gone = new Team(old, me).getMembers();
            gone.removeAll(t.getMembers());
            if (!gone.isEmpty()) {
                memberRemoveObs.fire(members(j, gone));
            }
        }
    }

    private void removeTeam(JSONObject j) {
        teams.remove(j.getString("id"));
        teamRemoveObs.fire(new Team(j, me));
    }

    /** j: the team as the service sent it (its "nicks": {account: nickname in the team}). */
    private static List<TeamMember> members(JSONObject j, List<String> accounts) {
        JSONObject nicks = j.containsKey("nicks") ? j.getJSONObject("nicks") : new JSONObject();
        List<TeamMember> l = new ArrayList<>();
        for (String a : accounts) {
            l.add(new TeamMember(j.getString("id"), a, a.equals(j.getString("creator")), nicks.getString(a)));
        }
        return l;
    }

    @Override
    public InvocationFuture<List<Team>> queryTeamList() {
        return now(queryTeamListBlock());
    }

    @Override
    public List<Team> queryTeamListBlock() {
        List<Team> l = new ArrayList<>();
        for (JSONObject j : teams.values()) {
            l.add(new Team(j, me));
        }
        return l;
    }

    @Override
    public Team queryTeamBlock(String teamId) {
        JSONObject j = teams.get(teamId);
        return j == null ? null : new Team(j, me);
    }

    @Override
    public InvocationFuture<List<TeamMember>> queryMemberList(String teamId) {
        JSONObject j = teams.get(teamId);
        return now(j == null ? new ArrayList<>() : members(j, new Team(j, me).getMembers()));
    }

    @Override
    public TeamMember queryTeamMemberBlock(String teamId, String account) {
        JSONObject j = teams.get(teamId);
        return j == null || !new Team(j, me).getMembers().contains(account) ? null : members(j, Collections.singletonList(account)).get(0);
    }

    @Override
    public int queryTeamCountByTypeBlock(TeamTypeEnum type) {
        int n = 0;
        for (Team t : queryTeamListBlock()) {
            n += t.getType() == type ? 1 : 0;
        }
        return n;
    }

    @Override
    public void observeTeamUpdate(Observer<List<Team>> observer, boolean register) {
        teamObs.on(observer, register);
    }

    @Override
    public void observeTeamRemove(Observer<Team> observer, boolean register) {
        teamRemoveObs.on(observer, register);
    }

    @Override
    public void observeMemberUpdate(Observer<List<TeamMember>> observer, boolean register) {
        memberObs.on(observer, register);
    }

    @Override
    public void observeMemberRemove(Observer<List<TeamMember>> observer, boolean register) {
        memberRemoveObs.on(observer, register);
    }

    // ---------------------------------------------------------------- users

    @Override
    public NimUserInfo getUserInfo(String account) {
        return users.get(account);
    }

    @Override
    public InvocationFuture<List<NimUserInfo>> fetchUserInfo(List<String> accounts) {
        return async(() -> call("users", o("accounts", accounts)), d -> {
            List<NimUserInfo> l = new ArrayList<>();
            for (Object o : (JSONArray) d) {
                JSONObject j = (JSONObject) o;
                String a = j.getString("avatar");
                if (a != null && !a.isEmpty() && !a.startsWith("http")) {
                    j.put("avatar", new UrlUnit().getImgUrl() + a);
                }
                NimUserInfo u = new NimUserInfo(j);
                users.put(u.getAccount(), u);
                l.add(u);
            }
            return l;
        }, null);
    }

    // ---------------------------------------------------------------- calls

    private interface Work {
        Object run() throws Exception;
    }

    private interface Done<T> {
        T on(Object data);
    }

    private interface Failed {
        void on(int code);
    }

    /** Runs work on the worker thread, then done (on success) or failed on the main thread, then the callback. */
    private <T> InvocationFuture<T> async(Work work, Done<T> done, Failed failed) {
        Call<T> f = new Call<>();
        String s = sid;
        net.execute(() -> {
            callSid = s;
            Object r = null;
            int code = ResponseCode.RES_SUCCESS;
            Throwable ex = null;
            try {
                r = work.run();
            } catch (Fail e) {
                code = e.code;
            } catch (IOException e) {
                code = ResponseCode.RES_ETIMEOUT;
            } catch (Throwable e) {
                ex = e;
            }
            Object fr = r;
            int fc = code;
            Throwable fe = ex;
            MAIN.post(() -> {
                T v = null;
                Throwable e2 = fe;
                if (fc == ResponseCode.RES_SUCCESS && fe == null && done != null) {
                    try {
                        v = done.on(fr);
                    } catch (Throwable e) {
                        e2 = e;
                    }
                }
                if ((fc != ResponseCode.RES_SUCCESS || e2 != null) && failed != null) {
                    failed.on(e2 != null ? ResponseCode.RES_EXCEPTION : fc);
                }
                f.finish(fc, v, e2);
            });
        });
        return f;
    }

    private static <T> InvocationFuture<T> now(T v) {
        Call<T> f = new Call<>();
        MAIN.post(() -> f.finish(ResponseCode.RES_SUCCESS, v, null));
        return f;
    }

    private static JSONObject o(Object... kv) {
        JSONObject j = new JSONObject();
        for (int i = 0; i < kv.length; i += 2) {
            j.put((String) kv[i], kv[i + 1]);
        }
        return j;
    }

    /** POST body (plus the session of the call) to /im/path; the answer's Data, or Fail with its Code. */
    private Object call(String path, JSONObject body) throws IOException {
        if (!body.containsKey("sid")) {
            body.put("sid", callSid);
        }
        return call(path, body.toJSONString().getBytes(StandardCharsets.UTF_8));
    }

    private static Object call(String path, byte[] body) throws IOException {
        JSONObject r = JSON.parseObject(new String(http(path, body), StandardCharsets.UTF_8));
        if (r.getIntValue("Code") != ResponseCode.RES_SUCCESS) {
            throw new Fail(r.getIntValue("Code"), r.getString("Msg"));
        }
        return r.get("Data");
    }

    /** POST (body) or GET (null) of /im/path or of a full URL. */
    private static byte[] http(String path, byte[] body) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(path.startsWith("https:") ? path : new UrlUnit().getImgUrl() + "/im/" + path).openConnection();
        c.setConnectTimeout(10000);
        c.setReadTimeout(30000);
        try {
            if (body != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                try (OutputStream o = c.getOutputStream()) {
                    o.write(body);
                }
            }
            try (InputStream in = c.getInputStream()) {
                return in.readAllBytes();
            }
        } finally {
            c.disconnect();
        }
    }

    private static final class Fail extends IOException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private static final class Call<T> implements InvocationFuture<T> {
        private RequestCallback<T> cb;
        private boolean done;
        private int code;
        private T result;
        private Throwable error;

        @Override
        public void setCallback(RequestCallback<T> callback) {
            cb = callback;
            if (done) {
                deliver();
            }
        }

        void finish(int c, T r, Throwable e) {
            done = true;
            code = c;
            result = r;
            error = e;
            if (cb != null) {
                deliver();
            }
        }

        private void deliver() {
            RequestCallback<T> c = cb;
            cb = null;
            if (error != null) {
                c.onException(error);
            } else if (code == ResponseCode.RES_SUCCESS) {
                c.onSuccess(result);
            } else {
                c.onFailed(code);
            }
        }
    }

    /** Observers of one event; registering twice keeps one. */
    private static final class Obs<T> {
        private final List<Observer<T>> list = new CopyOnWriteArrayList<>();

        void on(Observer<T> o, boolean register) {
            list.remove(o);
            if (register) {
                list.add(o);
            }
        }

        void fire(T t) {
            for (Observer<T> o : list) {
                o.onEvent(t);
            }
        }
    }
}
