// Stub backend (a replacement of the app's backend for local runs and tests): wallet, transfers,
// cold account, lock projects, contacts, notices, prices and tickers.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.*;
import server.Store.Account;
import server.Store.LockRecord;
import server.Store.Trans;
import server.StubServer.Api;
import server.StubServer.Fail;
import server.StubServer.Req;

final class Assets {
    static void register(Map<String, Api> m) {
        m.put("wallet_assets/all_balance", r -> {
            JSONObject d = new JSONObject(true);
            for (JSONObject c : r.st.coins.values())
                if (c.getBooleanValue("Wallet")) d.put(c.getString("Name"), balance(Store.bal(r.acc.wallet, c.getString("Name")), null));
            return d;
        });
        m.put("wallet_assets/balance", r -> Store.o("Balance", balance(Store.bal(r.acc.wallet, coin(r).getString("Name")), null)));
        m.put("wallet_trans/search", Assets::search);
        m.put("wallet_trans/detail", r -> {
            for (Trans t : r.st.trans) if (t.acc == r.acc.id && String.valueOf(t.id).equals(r.s("WalletTransID"))) return Store.o("RowWalletTrans", row(r, t));
            throw r.fail("Record not found", "记录不存在");
        });
        m.put("wallet_trans/chain_type", r -> {
            String addr = r.s("Addr"), chain = chain(addr);
            if (chain == null && (addr.isEmpty() || r.st.byBoolId(addr) == null)) throw r.fail("Not a valid address", "无效的地址");
            return Store.o("Addr", addr, "ChainType", chain == null ? "" : chain);
        });
        m.put("wallet_trans/info", r -> {
            JSONObject c = coin(r);
            Account to = toAccount(r, c);
            String chain = toChain(r, c), unit = c.getString("Name");
            boolean inner = r.s("ToAddrOrBoolID").length() < 10;
            BigInteger[] fee = {BigInteger.ZERO, BigInteger.ZERO};
            if (!inner) {
                JSONArray f = c.getJSONObject("Fee").getJSONArray(chain);
                unit = f.getString(0);
                fee = new BigInteger[]{r.st.toMin(unit, f.getString(1), false), r.st.toMin(unit, f.getString(2), false)};
            }
            return Store.o("TransInfo", Store.o("TransFeeUnit", unit, "TransFeeNormalMin", fee[0].toString(), "TransFeeFastMin", fee[1].toString(),
                    "TransFeeLevelIsAllowChoose", fee[0].equals(fee[1]) ? 0 : 1, "ToChainType", chain,
                    "ToAccountPhoto", inner ? to.photo : "", "ToAccountBoolID", inner ? to.boolId : "", "ToAccountName", inner ? to.name : ""));
        });
        m.put("wallet_trans/auth_data", r -> Store.o("TransAuthData", auth(r, coin(r))));
        m.put("wallet_trans/create", Assets::send);
        m.put("assets_transfer/all_account_balance", r -> {
            String c = coin(r).getString("Name");
            return Store.o("WalletBalance", Store.bal(r.acc.wallet, c).toString(), "ColdBalance", Store.bal(r.acc.cold, c).toString());
        });
        m.put("assets_transfer/create", Assets::move);
        m.put("cold_assets/all_balance", r -> {
            JSONObject d = new JSONObject(true);
            for (String c : r.st.coins.keySet()) d.put(c, balance(Store.bal(r.acc.cold, c), r.st.coldTotal(r.acc, c)));
            return d;
        });
        m.put("cold_assets/snapshot_search", r -> {
            Account a = r.acc;
            r.st.snap(a);
            long today = Store.dayStart(Store.now()), first = Store.dayStart(a.created);
            JSONArray list = new JSONArray();
            for (int k = 1; k <= r.i("PageSize", 7) && today - k * 86400L >= first; k++)
                list.add(Store.o("SumToUSDT", a.snaps.floorEntry(today - k * 86400L).getValue().toString()));
            return Store.o("Results", list, "Current", Store.o("SumToUSDT", a.snaps.get(today).toString()));
        });
        m.put("cold_lock/project_search", r -> {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject p : r.st.projects) if (in(r.s("InStatus"), r.st.projectStatus(p))) list.add(project(r, p));
            return page(r, list);
        });
        m.put("cold_lock/project_detail", r -> {
            JSONObject p = projectOf(r);
            BigInteger profit = BigInteger.ZERO;
            for (LockRecord x : r.st.records) if (x.acc == r.acc.id && p == r.st.project(x.project)) profit = profit.add(r.st.profit(x));
            return Store.o("RowProject", project(r, p), "IsAllowSubCheck", allowSub(r, p), "ProjectProfit", profit.toString(),
                    "SumProjectLocked", sumLocked(r, p, false).toString(), "SumUserLocked", sumLocked(r, p, true).toString());
        });
        m.put("cold_lock/project_sub", Assets::subscribe);
        m.put("cold_lock/lock_statistics", r -> {
            JSONObject locking = new JSONObject(true), total = new JSONObject(true), yesterday = new JSONObject(true);
            for (String c : r.st.coins.keySet()) {
                locking.put(c, "0");
                total.put(c, "0");
                yesterday.put(c, "0");
            }
            for (LockRecord x : r.st.records) {
                if (x.acc != r.acc.id) continue;
                String c = r.st.project(x.project).getString("CoinName");
                if (r.st.status(x) != 4) locking.put(c, new BigInteger(locking.getString(c)).add(x.amount).toString());
                total.put(c, new BigInteger(total.getString(c)).add(r.st.profit(x)).toString());
                yesterday.put(c, new BigInteger(yesterday.getString(c)).add(r.st.yesterdayProfit(x)).toString());
            }
            return Store.o("LockStatistics", Store.o("SumLockingAmount", locking, "SumTotalLockProfit", total, "SumYesterdayLockProfit", yesterday));
        });
        m.put("cold_lock/record_search", r -> {
            List<JSONObject> list = new ArrayList<>();
            String filter = r.s("InStatus").isEmpty() ? r.s("Status") : r.s("InStatus");
            for (LockRecord x : r.st.records) if (x.acc == r.acc.id && in(filter, r.st.status(x))) list.add(0, record(r, x));
            return page(r, list);
        });
        m.put("cold_lock/record_detail", r -> {
            LockRecord x = recordOf(r);
            return Store.o("RowRecord", record(r, x), "RecordProfit", r.st.profit(x).toString(), "RecordProfitYesterday", r.st.yesterdayProfit(x).toString());
        });
        m.put("cold_lock/record_unlock", r -> {
            LockRecord x = recordOf(r);
            JSONObject p = r.st.project(x.project);
            if (r.st.status(x) != 2 || p.getIntValue("UnLockInAdvance") != 1) throw r.fail("This record cannot be unlocked now", "该记录当前不能解锁");
            x.stopAt = Store.now();
            x.unlockType = 2;
            x.unlockTime = Store.dayStart(x.stopAt) + 86400 + p.getLongValue("UnLockDelayHours") * 3600;
            return null;
        });
        m.put("cold_lock/record_update_renewal_type", r -> {
            LockRecord x = recordOf(r);
            int s = r.st.status(x);
            if (r.st.project(x.project).getIntValue("LockType") != 2 || s > 2) throw r.fail("Renewal cannot be changed", "不能修改续期");
            x.renewal = r.i("RenewalType", 0) == 1 ? 1 : 0;
            return null;
        });
        m.put("contact/search", r -> {
            List<JSONObject> list = new ArrayList<>();
            for (Store.Contact c : r.st.contacts)
                if (c.acc == r.acc.id && (r.s("ChainType").isEmpty() || c.chain.equals(r.s("ChainType"))))
                    list.add(0, Store.o("ID", c.id, "Name", c.name, "Addr", c.addr, "ChainType", c.chain, "Mark", c.mark));
            return page(r, list);
        });
        m.put("contact/create", r -> {
            Store.Contact c = new Store.Contact();
            c.id = ++r.st.seq;
            c.acc = r.acc.id;
            c.chain = r.s("ChainType");
            fillContact(r, c);
            r.st.contacts.add(c);
            return Store.o("ContactID", c.id);
        });
        m.put("contact/update", r -> {
            fillContact(r, contactOf(r));
            return null;
        });
        m.put("contact/delete", r -> {
            r.st.contacts.remove(contactOf(r));
            return null;
        });
        m.put("notice/unread_search", r -> {
            JSONArray list = new JSONArray();
            for (JSONObject n : r.st.notices)
                if (n.getIntValue("Status") == 1 && (r.acc == null ? n.getIntValue("Level") == 1 : !r.acc.readNotices.contains(n.getIntValue("ID"))))
                    list.add(n);
            return Store.o("ResultPage", Store.o("Page", 1, "TotalPage", 1, "TotalCount", list.size()), "Results", list);
        });
        m.put("notice/search", r -> {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject n : r.st.notices)
                if (in(r.s("InStatus"), n.getIntValue("Status"))) {
                    JSONObject x = new JSONObject(true);
                    x.putAll(n);
                    x.put("IsRead", r.acc.readNotices.contains(n.getIntValue("ID")) ? 1 : 0);
                    list.add(x);
                }
            return page(r, list);
        });
        m.put("notice/read", r -> {
            int id = r.i("NoticeID", 0);
            if (id < 1 || id > r.st.notices.size()) throw r.fail("Notice not found", "公告不存在");
            r.acc.readNotices.add(id);
            return null;
        });
        m.put("notice/all_read", r -> {
            for (JSONObject n : r.st.notices) r.acc.readNotices.add(n.getIntValue("ID"));
            return null;
        });
        m.put("price/all", r -> {
            JSONArray list = new JSONArray();
            for (JSONObject c : r.st.coins.values()) {
                JSONObject p = Store.o("Name", c.getString("PriceName") == null ? c.getString("Name") : c.getString("PriceName"));
                BigDecimal usd = r.st.usd(c.getString("Name"));
                r.st.seed.getJSONObject("Fiat").forEach((code, rate) -> p.put("To" + code, plain(usd.multiply(new BigDecimal(rate.toString())), 8)));
                list.add(p);
            }
            return list;
        });
        m.put("public/spot_instruments_ticker", r -> {
            JSONArray list = new JSONArray();
            for (Object o : r.st.seed.getJSONArray("Instruments")) {
                JSONObject i = (JSONObject) o;
                JSONArray h = i.getJSONArray("History");
                list.add(Store.o("instrument_id", i.getString("instrument_id"), "last", plain(h.getBigDecimal(h.size() - 1), 8),
                        "open_24h", plain(h.getBigDecimal(0), 8), "status", i.getIntValue("status")));
            }
            return list;
        });
        m.put("public/instrument_price_snapshot", r -> {
            JSONObject i = r.st.instrument(r.s("InstrumentID"));
            if (i == null) throw r.fail("Unknown instrument", "未知交易对");
            JSONArray list = new JSONArray();
            for (Object v : i.getJSONArray("History")) list.add(0, Store.o("Price", plain(new BigDecimal(v.toString()), 8)));
            return list;
        });
    }

    // ---- shared helpers ----

    static JSONObject page(Req r, List<JSONObject> all) {
        int size = Math.max(1, r.i("PageSize", 10)), page = Math.max(1, r.i("Page", 1)), from = Math.min(all.size(), (page - 1) * size);
        return Store.o("ResultPage", Store.o("Page", page, "TotalPage", (all.size() + size - 1) / size, "TotalCount", all.size()),
                "Results", new JSONArray(new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)))));
    }

    static boolean in(String list, int v) {
        return list.isEmpty() || Arrays.asList(list.split(",")).contains(String.valueOf(v));
    }

    static String plain(BigDecimal v, int scale) {
        return v.setScale(scale, java.math.RoundingMode.DOWN).stripTrailingZeros().toPlainString();
    }

    static JSONObject balance(BigInteger balance, BigInteger total) {
        return Store.o("Total", (total == null ? balance : total).toString(), "Balance", balance.toString());
    }

    static JSONObject coin(Req r) throws Fail {
        JSONObject c = r.st.coin(r.s("CoinName"));
        if (c == null) throw r.fail("Unknown coin", "不支持的币种");
        return c;
    }

    static String chain(String addr) {
        if (addr.matches("0x[0-9a-fA-F]{40}")) return "ETH";
        if (addr.matches("T[0-9A-Za-z]{33}")) return "TRON";
        if (addr.matches("[13][0-9A-Za-z]{25,39}|bc1[0-9a-z]{25,59}")) return "BTC";
        return null;
    }

    // ---- transfers ----

    /** The account a transfer goes to (by ID, or owning the address), or null for an outside address. */
    static Account toAccount(Req r, JSONObject c) throws Fail {
        String to = r.s("ToAddrOrBoolID");
        Account a = to.length() < 10 && !to.isEmpty() ? r.st.byBoolId(to) : r.st.byAddress(to);
        if (to.length() < 10 && a == null) throw r.fail("User not found", "用户不存在");
        if (a == r.acc) throw r.fail("You cannot send to yourself", "不能转账给自己");
        return a;
    }

    /** The chain of the target: an address's own chain (must be one of the coin's), the coin's first chain for an ID. */
    static String toChain(Req r, JSONObject c) throws Fail {
        String to = r.s("ToAddrOrBoolID"), chain = to.length() < 10 ? c.getJSONArray("Chains").getString(0) : chain(to);
        if (chain == null || !c.getJSONArray("Chains").contains(chain)) throw r.fail("Invalid address for " + c.getString("Name"), "该币种的地址无效");
        return chain;
    }

    static String auth(Req r, JSONObject c) throws Fail {
        if (r.acc.payPwd.isEmpty()) throw r.fail("Set a pay password first", "请先设置支付密码");
        String to = r.s("ToAddrOrBoolID"), auth = "PayPassword";
        BigInteger amount = r.amount("AmountMin");
        if (to.length() < 10 || amount.signum() < 0) return auth;
        BigDecimal usd = r.st.usdt(c.getString("Name"), amount, false).multiply(r.st.usd("USDT"));
        if (usd.compareTo(r.st.seed.getBigDecimal("AuthUsdAbove")) >= 0) {
            if (!r.acc.google.isEmpty() || !r.acc.mobile.isEmpty()) auth += "/GoogleAuth/SMSCode";
            if (!r.acc.email.isEmpty()) auth += "/EmailCode";
        }
        return auth;
    }

    static Object send(Req r) throws Fail {
        Account a = r.acc;
        JSONObject c = coin(r);
        String coin = c.getString("Name"), chain = toChain(r, c), to = r.s("ToAddrOrBoolID");
        Account b = toAccount(r, c);
        boolean inner = to.length() < 10;
        BigInteger amount = r.amount("AmountMin"), fee = BigInteger.ZERO;
        if (amount.signum() <= 0) throw r.fail("Enter an amount", "请输入数量");
        String auth = auth(r, c), unit = coin;
        Accounts.checkPay(r, r.s("PayPassword"));
        if (auth.contains("GoogleAuth/SMSCode")) Accounts.second(r);
        if (auth.contains("EmailCode")) Accounts.ownEmail(r);
        if (!inner) {
            JSONArray f = c.getJSONObject("Fee").getJSONArray(chain);
            unit = f.getString(0);
            fee = r.st.toMin(unit, f.getString("Fast".equals(r.s("FeeLevel")) ? 2 : 1), false);
        }
        BigInteger need = unit.equals(coin) ? amount.add(fee) : amount;
        if (Store.bal(a.wallet, coin).compareTo(need) < 0 || Store.bal(a.wallet, unit).compareTo(unit.equals(coin) ? need : fee) < 0)
            throw r.fail("Insufficient balance", "余额不足");
        Store.add(a.wallet, coin, amount.negate());
        Store.add(a.wallet, unit, fee.negate());
        String own = chain.equals("BTC") ? a.btc : chain.equals("ETH") ? a.eth : a.tron;
        Trans out = r.st.addTrans(a, coin, inner ? 2 : 1, "TransOut", amount);
        out.fee = fee;
        out.feeUnit = unit;
        out.chain = chain;
        out.from = inner ? a.boolId : own;
        out.to = to;
        out.txId = Store.sha256hex(out.id + ":" + to + ":" + amount + ":" + out.created);
        if (!inner) out.status = 1;
        if (b != null) {
            Trans in = r.st.addTrans(b, coin, out.related, "TransIn", amount);
            in.chain = chain;
            in.from = out.from;
            in.to = to;
            in.txId = out.txId;
            in.status = out.status;
            Store.add(b.wallet, coin, amount);
        }
        return Store.o("WalletTransID", out.id);
    }

    static JSONObject row(Req r, Trans t) {
        String conf = r.st.confirmations(t), wallet = r.t("Wallet Account", "钱包账户"), trade = r.t("Trade Account", "交易账户");
        return Store.o("ID", t.id, "CoinName", t.coin, "Amount", t.amount.toString(), "Fee", t.fee.toString(), "FeeUnit", t.feeUnit,
                "RelatedType", t.related, "TransDirection", t.dir, "From", t.related == 3 ? (t.fromType == 1 ? wallet : trade) : t.from,
                "To", t.related == 3 ? (t.toType == 1 ? wallet : trade) : t.to, "Status", t.status, "ConfirmationsText", conf,
                "CreateTime", t.created, "TxID", t.txId, "ChainType", t.chain);
    }

    static Object search(Req r) throws Fail {
        String coin = coin(r).getString("Name"), dir = r.s("TransDirection"), type = r.s("RelatedType");
        List<JSONObject> list = new ArrayList<>();
        for (Trans t : r.st.trans)
            if (t.acc == r.acc.id && (t.coin.equals(coin) || t.feeUnit.equals(coin) && t.fee.signum() > 0)
                    && (dir.isEmpty() || t.dir.equals(dir)) && (type.isEmpty() || type.equals("0") || type.equals(String.valueOf(t.related)))
                    && in(r.s("InRelatedType"), t.related))
                list.add(0, row(r, t));
        return page(r, list);
    }

    /** Wallet (1) to trade/cold account (2) or back; amounts in wallet decimals, kept exact in cold decimals. */
    static Object move(Req r) throws Fail {
        Account a = r.acc;
        String coin = coin(r).getString("Name");
        int from = r.i("FromAccountType", 0), to = r.i("ToAccountType", 0), shift = r.st.decimals(coin, true) - r.st.decimals(coin, false);
        if (!(from == 1 && to == 2 || from == 2 && to == 1)) throw r.fail("Invalid accounts", "账户类型无效");
        BigInteger amount = r.amount("AmountMin");
        BigInteger cold = new BigDecimal(amount).movePointRight(shift).toBigInteger(), wallet = new BigDecimal(cold).movePointLeft(shift).toBigIntegerExact();
        if (amount.signum() <= 0 || cold.signum() <= 0) throw r.fail("Enter an amount", "请输入数量");
        if (from == 1 ? Store.bal(a.wallet, coin).compareTo(wallet) < 0 : Store.bal(a.cold, coin).compareTo(cold) < 0)
            throw r.fail("Insufficient balance", "余额不足");
        Store.add(a.wallet, coin, from == 1 ? wallet.negate() : wallet);
        Store.add(a.cold, coin, from == 1 ? cold : cold.negate());
        Trans t = r.st.addTrans(a, coin, 3, from == 1 ? "TransOut" : "TransIn", wallet);
        t.fromType = from;
        t.toType = to;
        r.st.snap(a);
        return Store.o("WalletTransID", t.id);
    }

    // ---- lock projects and records ----

    static JSONObject projectOf(Req r) throws Fail {
        JSONObject p = r.st.project(r.i("ProjectID", 0));
        if (p == null) throw r.fail("Project not found", "项目不存在");
        return p;
    }

    static BigInteger sumLocked(Req r, JSONObject p, boolean mine) {
        BigInteger sum = BigInteger.ZERO;
        for (LockRecord x : r.st.records)
            if (r.st.project(x.project) == p && (!mine || x.acc == r.acc.id) && r.st.status(x) != 4) sum = sum.add(x.amount);
        return sum;
    }

    static boolean allowSub(Req r, JSONObject p) {
        return r.st.projectStatus(p) == 1 && r.st.kind(r.acc) >= p.getIntValue("ToAccountKind")
                && new BigInteger(p.getString("LockLimitAmount")).compareTo(sumLocked(r, p, false)) > 0;
    }

    static JSONObject project(Req r, JSONObject p) {
        JSONObject x = new JSONObject(true);
        x.putAll(p);
        x.put("Status", r.st.projectStatus(p));
        x.put("IsAllowSubCheck", allowSub(r, p));
        return x;
    }

    static Object subscribe(Req r) throws Fail {
        JSONObject p = projectOf(r);
        String coin = p.getString("CoinName");
        BigInteger amount = r.amount("LockAmount");
        if (!allowSub(r, p)) throw r.fail("Subscription is closed for you", "当前不能申购");
        if (amount.compareTo(new BigInteger(p.getString("LockMinAmount"))) < 0) throw r.fail("Below the minimum amount", "低于最小申购量");
        if (sumLocked(r, p, true).add(amount).compareTo(new BigInteger(p.getString("LockMaxAmount"))) > 0
                || sumLocked(r, p, false).add(amount).compareTo(new BigInteger(p.getString("LockLimitAmount"))) > 0)
            throw r.fail("Above the maximum amount", "超过最大申购量");
        if (Store.bal(r.acc.cold, coin).compareTo(amount) < 0) throw r.fail("Insufficient balance", "余额不足");
        int type = p.getIntValue("LockType");
        LockRecord x = new LockRecord();
        x.id = ++r.st.seq;
        x.acc = r.acc.id;
        x.project = p.getIntValue("ID");
        x.amount = amount;
        x.first = x.start = type == 1 ? p.getLongValue("LockStartTime") : type == 4 ? Store.now() : Store.dayStart(Store.now()) + 86400; // flexible: locked at once
        x.end = type == 1 ? p.getLongValue("LockEndTime") : type == 2 ? x.start + p.getLongValue("LockDays") * 86400 : 0;
        x.renewal = type == 2 && r.i("RenewalType", 0) == 1 ? 1 : 0;
        Store.add(r.acc.cold, coin, amount.negate());
        r.st.records.add(x);
        r.st.snap(r.acc);
        return Store.o("RecordID", x.id);
    }

    static LockRecord recordOf(Req r) throws Fail {
        for (LockRecord x : r.st.records) if (x.acc == r.acc.id && String.valueOf(x.id).equals(r.s("RecordID"))) return x;
        throw r.fail("Record not found", "记录不存在");
    }

    static JSONObject record(Req r, LockRecord x) {
        int status = r.st.status(x);
        JSONObject p = r.st.project(x.project);
        JSONObject rp = Store.o("ID", x.project, "Title", p.get("Title"), "ToAccountKind", p.get("ToAccountKind"), "AnnualizedYield", p.get("AnnualizedYield"),
                "LockDays", p.get("LockDays"), "LockType", p.get("LockType"), "UnLockText", p.get("UnLockText"),
                "UnLockInAdvance", p.get("UnLockInAdvance"), "UnLockDelayHours", p.get("UnLockDelayHours"));
        return Store.o("ID", x.id, "CoinName", p.getString("CoinName"), "LockAmount", x.amount.toString(), "Status", status,
                "LockStartTime", x.start, "LockEndTime", x.end, "RenewalType", x.renewal, "UnLockType", x.unlockType,
                "UnLockTime", x.unlockTime, "LockProfit", r.st.profit(x).toString(),
                "RecordProfitYesterday", r.st.yesterdayProfit(x).toString(), "RowProject", rp);
    }

    // ---- contacts ----

    static Store.Contact contactOf(Req r) throws Fail {
        for (Store.Contact c : r.st.contacts) if (c.acc == r.acc.id && String.valueOf(c.id).equals(r.s("ContactID"))) return c;
        throw r.fail("Contact not found", "联系人不存在");
    }

    static void fillContact(Req r, Store.Contact c) throws Fail {
        String name = r.s("Name"), addr = r.s("Addr");
        if (name.isEmpty() || name.length() > 30) throw r.fail("Enter a name of up to 30 characters", "请输入不超过 30 个字符的名称");
        if (!c.chain.equals(chain(addr))) throw r.fail("Invalid " + c.chain + " address", "无效的 " + c.chain + " 地址");
        for (Store.Contact o : r.st.contacts)
            if (o != c && o.acc == c.acc && o.addr.equals(addr)) throw r.fail("This address is already saved", "该地址已保存");
        c.name = name;
        c.addr = addr;
        c.mark = r.s("Mark");
    }
}
