/*
 * A plain stand-in for the app's REST server and websocket, which can't be had here.
 * Endpoints of assets: account overviews, transfers between accounts, deposit addresses, withdrawals, records (UserState.balances).
 *
 * Accounts (UserState.balances keys): funds, spot, contract, crazycfd, mncontract, mncrazycfd, cfdfollow,
 * fixedCont, otc. Frozen amounts (open spot orders, withdrawals under review) are kept beside them in the
 * user's store under "frozen:<account>". Records: "transfers:<account>" (TransRecord; OTC: OtcTransRecord),
 * "bills:<account>" (FollowBill), "coinRecords" (RecordLog), "withdrawals" (WithdrawDetail), newest first.
 */
package com.mix.app.server.routes;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mix.app.server.Call;
import com.mix.app.server.Json;
import com.mix.app.server.Market;
import com.mix.app.server.Reply;
import com.mix.app.server.Router;
import com.mix.app.server.Routes;
import com.mix.app.server.State;
import com.mix.app.server.UserState;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class AssetsRoutes implements Routes {
    /**
     * TransferVo.transferTarget: its account and the log types of a transfer from the funds account to it
     * (transferWay OUT) and back (IN).
     */
    private static final Map<String, String[]> TARGETS = Map.of(
            "CONTRACT", new String[]{"contract", "CFD_TRANSFER_COIN_TO_CFD", "CFD_TRANSFER_CFD_TO_COIN"},
            "FIXED_CONTRACT", new String[]{"fixedCont", "CFD_TRANSFER_COIN_TO_CFD_FIXED", "CFD_TRANSFER_CFD_FIXED_TO_COIN"},
            "CRAZY_CONTRACT", new String[]{"crazycfd", "CFD_TRANSFER_COIN_TO_CRAZY_CFD", "CFD_TRANSFER_CRAZY_CFD_TO_COIN"},
            "CONTRACT_FOLLOW", new String[]{"cfdfollow", "CFD_TRANSFER_COIN_TO_CFD_FOLLOW", "CFD_TRANSFER_CFD_FOLLOW_TO_COIN"},
            "OTC", new String[]{"otc", "TRANSFER_COIN_TO_OTC", "TRANSFER_OTC_TO_COIN"},
            "SPOT", new String[]{"spot", "SPOT_TRANSFER_SPOT_ACCOUNT", "TRANSFER_COIN_TO_SPOT"});

    @Override
    public void register(Router r) {
        // MineApi.getAccountInfoBySymbol / getMnAccountInfoBySymbol -> AssetsInfo (every account of the caller)
        r.get("buc/user/info/getUserAccountInfoBySymbol", c -> overview(c.state, c.requireUser(), false));
        r.get("buc/user/info/getUserMnAccountInfoBySymbol", c -> overview(c.state, c.requireUser(), true));
        // MineApi.transfer(TransferVo: amount, symbolBase, transferWay, transferTarget) -> String
        r.post("buc/user/transfer", AssetsRoutes::transfer);
        // MineApi.get*TransferLog -> ArrayList<TransRecord> (OTC: OtcTransRecord), the page asked for
        r.get("{path}/cfd/transferLog", c -> c.page(c.requireUser().list("transfers:" + c.var("path"))));
        r.get("spot/account/transferLog", c -> c.page(c.requireUser().list("transfers:spot")));
        r.get("cfdfollow/account/transferLog", c -> c.page(c.requireUser().list("transfers:cfdfollow")));
        r.get("fixedCont/follow/transferLog", c -> c.page(c.requireUser().list("transfers:fixedCont")));
        r.get("pubotc/otc/transferLog", c -> c.page(c.requireUser().list("transfers:otc")));
        // FollowOrderApi bills -> ArrayList<FollowBill>: the type (accountLogType, OTC logType) and coin asked for, one page
        r.get("buc/user/accountLog", c -> bills(c, "funds"));
        r.get("spot/spot/accountLog", c -> bills(c, "spot"));
        r.get("{path}/cfd/accountLog", c -> bills(c, c.var("path")));
        r.get("cfdfollow/account/qryFollowLogs", c -> bills(c, "cfdfollow"));
        r.get("fixedCont/follow/qryFollowLogs", c -> bills(c, "fixedCont"));
        r.post("pubotc/otc/getAccountLogs", c -> bills(c, "otc"));
        // MineApi.getCurrencyInfoList -> ArrayList<CoinInfo>: the USDT chains of the seed
        r.get("buc/user/rechargeWithdraw/currencyInfo", c -> chains(c.state));
        // MineApi.getRechargeAddress(chainName: the chain's series) -> String: the caller's deposit address on that chain
        r.get("buc/user/rechargeWithdraw/getRechargeAddress", c -> address(c.requireUser(), chain(c, "chainName")));
        // MineApi.getWithdrawInfoBySymbol -> String: what the funds account can withdraw of the coin
        r.get("buc/user/rechargeWithdraw/getWithdrawInfo",
                c -> c.requireUser().balance("funds", c.param("symbol", "USDT")).toPlainString());
        // MineApi.getWithdrawInfo -> WithdrawInfoNew (the funds page checks the trade password with it)
        r.post("buc/user/info/getWithdrawInfo", c -> {
            UserState u = c.requireUser();
            return Json.obj("list", List.of(), "userBasicInfoRespVO", u.profile,
                    "userKycInfoRespVO", Json.obj("kycLevel", Json.str(u.profile, "kycLevel", "KYC_LEVEL_0"),
                            "realNameState", Integer.parseInt(Json.str(u.profile, "realNameState", "0"))),
                    "userTagRespVO", faceCheck(u));
        });
        // MineApi.getUserTag -> WithdrawFaceCheck
        r.post("buc/user/info/getUserTag", c -> faceCheck(c.requireUser()));
        // MineApi.withdraw(DowithdrawVo: chainName, series, symbol, amount, walletAddress...) -> String: the funds balance left
        r.post("buc/user/rechargeWithdraw/withdraw", AssetsRoutes::withdraw);
        // MineApi.getCurrencyRecords(ChargeWIthdrawVO: type 0 withdrawals / 1 deposits, page) -> List<RecordLog>
        r.post("buc/user/rechargeWithdraw/getCurrencyRecords", c -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : c.requireUser().list("coinRecords")) {
                if (Json.str(o, "type", "").equals(c.param("type", ""))) rows.add(o);
            }
            return c.page(rows);
        });
        // MineApi.getWithdrawDetail(recodeId) -> WithdrawDetail
        r.get("buc/user/rechargeWithdraw/getWithdrawDetail", c -> {
            for (JsonObject o : c.requireUser().list("withdrawals")) {
                if (Json.str(o, "recordId", "").equals(c.param("recodeId"))) return o;
            }
            return Reply.fail("4004", "No such record");
        });
    }

    private static Object transfer(Call c) {
        UserState u = c.requireUser();
        String[] target = TARGETS.get(c.param("transferTarget", ""));
        String way = c.param("transferWay", "");
        if (target == null || !List.of("OUT", "IN").contains(way)) return Reply.fail("4003", "Unknown account");
        String coin = c.param("symbolBase", "").toUpperCase(Locale.ROOT);
        if (!coin.equals("USDT") && c.state.market(coin) == null) return Reply.fail("4003", "Unknown coin");
        BigDecimal amount = c.positive("amount");
        boolean out = way.equals("OUT");
        if (!move(u, out ? "funds" : target[0], out ? target[0] : "funds", coin, amount)) {
            return Reply.fail("4001", "Insufficient balance");
        }
        String logType = out ? target[1] : target[2];
        String time = now();
        u.list("transfers:" + target[0]).add(0, target[0].equals("otc")
                ? Json.obj("time", time, "symbol", coin, "amount", amount.toPlainString(), "type", logType, "status", "0")
                : Json.obj("logType", logType, "operateAmount", amount.toPlainString(), "type", way, "symbol", coin,
                        "status", "0", "createTime", time));
        // The spot bill's transfer types read "in" and "out" whatever the account, so the funds side takes the other one.
        String fundsType = target[0].equals("spot") ? (out ? target[2] : target[1]) : logType;
        bill(u, "funds", fundsType, out ? amount.negate() : amount, coin);
        bill(u, target[0], logType, out ? amount : amount.negate(), coin);
        return "";
    }

    /** One page of an account's bill, of the type (and coin) asked for; "" or none asks for every type. */
    private static List<JsonObject> bills(Call c, String account) {
        String type = c.param("accountLogType", c.param("logType", ""));
        String coin = c.param("symbol", "");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : c.requireUser().list("bills:" + account)) {
            if ((type.isEmpty() || type.equals(Json.str(o, "logType", ""))) && (coin.isEmpty() || coin.equalsIgnoreCase(Json.str(o, "symbol", "")))) {
                rows.add(o);
            }
        }
        return c.page(rows);
    }

    // ---- the overview ----

    /** AssetsInfo of a user; demo accounts (mn) stand in for the contract and super-contract ones. */
    static JsonObject overview(State s, UserState u, boolean demo) {
        String contract = demo ? "mncontract" : "contract";
        String crazy = demo ? "mncrazycfd" : "crazycfd";
        JsonObject spot = spot(s, u);
        JsonObject follow = Json.obj("relationList", List.of(), "totalAmount", total(u, "cfdfollow").toPlainString(),
                "rebateAmount", "0", "tradeAccountInfo", account(u, "cfdfollow", true), "hasInit", true);
        BigDecimal sum = total(u, "funds").add(total(u, contract)).add(total(u, crazy)).add(total(u, "fixedCont"))
                .add(total(u, "otc")).add(total(u, "cfdfollow")).add(Json.num(spot, "totalAmount", BigDecimal.ZERO));
        for (Map.Entry<String, BigDecimal> e : u.balances.getOrDefault("funds", Map.of()).entrySet()) {
            if (!e.getKey().equals("USDT")) sum = sum.add(value(s, e.getKey(), e.getValue()));
        }
        JsonObject crazyInfo = account(u, crazy, true);
        crazyInfo.addProperty("hasInit", true);
        return Json.obj("subAccountInfoVO", account(u, "funds", false),
                "cfdSubAccountInfoVO", account(u, contract, true),
                "crazyCfdSubAccountInfoVO", crazyInfo,
                "cfdFixedSubAccountInfoVO", account(u, "fixedCont", true),
                "otcSubAccountInfoVO", account(u, "otc", false),
                "cfdFollowAllAccountInfoVO", follow,
                "spotAllAccountInfoVO", spot,
                "totalAsserts", sum.setScale(4, RoundingMode.HALF_UP).toPlainString(),
                "cnyPrice", s.usdtCny().toPlainString(),
                "c2cStatus", Json.str(u.profile, "c2cStatus", "1"));
    }

    /** The USDT part of one account: available, frozen, total (and profit/risk for trading accounts). */
    private static JsonObject account(UserState u, String account, boolean trading) {
        BigDecimal available = u.balance(account, "USDT");
        BigDecimal frozen = frozen(u, account, "USDT");
        JsonObject o = Json.obj("availableAmount", available.toPlainString(), "frozenAmount", frozen.toPlainString(),
                "totalAmount", available.add(frozen).toPlainString());
        if (trading) {
            o.addProperty("profitAndLoss", "0");
            o.addProperty("risk", "0");
        }
        return o;
    }

    private static BigDecimal total(UserState u, String account) {
        return u.balance(account, "USDT").add(frozen(u, account, "USDT"));
    }

    /** AssetsSpotAllAccountInfo: USDT as tradeAccountInfo, each other coin held as a relation row. */
    private static JsonObject spot(State s, UserState u) {
        List<JsonObject> rows = new ArrayList<>();
        BigDecimal sum = total(u, "spot");
        Map<String, BigDecimal> coins = new LinkedHashMap<>(u.balances.getOrDefault("spot", Map.of()));
        for (String coin : frozenOf(u, "spot").keySet()) coins.putIfAbsent(coin, BigDecimal.ZERO);
        for (Market m : s.markets.values()) coins.putIfAbsent(m.symbol, BigDecimal.ZERO);
        for (Map.Entry<String, BigDecimal> e : coins.entrySet()) {
            String coin = e.getKey();
            if (coin.equals("USDT")) continue;
            BigDecimal frozen = frozen(u, "spot", coin);
            BigDecimal held = e.getValue().add(frozen);
            sum = sum.add(value(s, coin, held));
            rows.add(Json.obj("availableAmount", e.getValue().toPlainString(), "frozenAmount", frozen.toPlainString(),
                    "totalAmount", held.toPlainString(), "enName", coin, "icon", "", "symbol", coin, "drawAmount", "0"));
        }
        return Json.obj("hasInit", true, "relationList", rows, "totalAmount", sum.setScale(4, RoundingMode.HALF_UP).toPlainString(),
                "tradeAccountInfo", account(u, "spot", true));
    }

    /** A coin amount in USDT at the market price (0 for a coin without a market). */
    private static BigDecimal value(State s, String coin, BigDecimal amount) {
        Market m = s.market(coin);
        return m == null ? BigDecimal.ZERO : amount.multiply(m.price);
    }

    // ---- balances shared with the spot routes ----

    @SuppressWarnings("unchecked")
    static Map<String, BigDecimal> frozenOf(UserState u, String account) {
        return (Map<String, BigDecimal>) u.store.computeIfAbsent("frozen:" + account, k -> new LinkedHashMap<String, BigDecimal>());
    }

    static BigDecimal frozen(UserState u, String account, String coin) {
        return frozenOf(u, account).getOrDefault(coin.toUpperCase(Locale.ROOT), BigDecimal.ZERO);
    }

    /** Moves amount from available to frozen (false when the available balance is short). */
    static boolean freeze(UserState u, String account, String coin, BigDecimal amount) {
        if (!u.add(account, coin, amount.negate())) return false;
        frozenOf(u, account).merge(coin.toUpperCase(Locale.ROOT), amount, BigDecimal::add);
        return true;
    }

    /** Takes amount off the frozen balance, back to available when release is true. */
    static void unfreeze(UserState u, String account, String coin, BigDecimal amount, boolean release) {
        frozenOf(u, account).merge(coin.toUpperCase(Locale.ROOT), amount.negate(), BigDecimal::add);
        if (release) u.add(account, coin, amount);
    }

    /** Moves an available amount between two accounts (false when the sender is short). */
    static boolean move(UserState u, String from, String to, String coin, BigDecimal amount) {
        if (!u.add(from, coin, amount.negate())) return false;
        u.add(to, coin, amount);
        return true;
    }

    /** Adds a FollowBill row (newest first) to an account's bill. */
    static void bill(UserState u, String account, String logType, BigDecimal amount, String coin) {
        u.list("bills:" + account).add(0, Json.obj("createTime", now(), "logType", logType,
                "operateAmount", amount.toPlainString(), "symbol", coin));
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    // ---- deposit and withdraw ----

    private static List<JsonObject> chains(State s) {
        List<JsonObject> rows = new ArrayList<>();
        if (s.seed.has("chains")) {
            for (JsonElement e : s.seed.getAsJsonArray("chains")) rows.add(Json.copy(e.getAsJsonObject()));
        }
        return rows;
    }

    /** The seed chain the request names by chainName or series; an unknown one is refused. */
    private static JsonObject chain(Call c, String param) {
        String name = c.param(param, "");
        for (JsonObject chain : chains(c.state)) {
            if (name.equals(Json.str(chain, "chainName", "")) || name.equals(Json.str(chain, "series", ""))) return chain;
        }
        throw new Reply.Stop(Reply.fail("4003", "Unknown chain"));
    }

    /** The caller's deposit address on a chain: fixed per user and chain, made from the user id (TRC20 "T...", else "0x..."). */
    static String address(UserState u, JsonObject chain) {
        String name = Json.str(chain, "chainName", "");
        String hex = Integer.toHexString(("deposit-" + u.userId() + name).hashCode()) + Integer.toHexString(u.userId().hashCode());
        StringBuilder b = new StringBuilder(name.equals("TRC20") ? "T" : "0x");
        int length = name.equals("TRC20") ? 34 : 42;
        while (b.length() < length) b.append(hex);
        return b.substring(0, length);
    }

    private static JsonObject faceCheck(UserState u) {
        return Json.obj("withdrawFaceCheck", Boolean.parseBoolean(Json.str(u.profile, "withdrawFaceCheck", "false")));
    }

    private static Object withdraw(Call c) {
        UserState u = c.requireUser();
        JsonObject chain = chain(c, "chainName");
        String coin = c.param("symbol", "").toUpperCase(Locale.ROOT);
        if (!coin.equals(Json.str(chain, "symbol", ""))) return Reply.fail("4003", "Unknown coin");
        BigDecimal amount = c.positive("amount");
        BigDecimal fee = Json.num(chain, "withdrawFee", BigDecimal.ZERO);
        if (!Boolean.parseBoolean(Json.str(u.profile, "transPassState", "false"))) {
            return Reply.fail("4002", "Please set a trade password first");
        }
        if (!freeze(u, "funds", coin, amount)) return Reply.fail("4001", "Insufficient balance");
        String id = String.valueOf(c.state.nextId());
        String time = now();
        u.list("withdrawals").add(0, Json.obj("amount", amount, "createTime", time, "address", c.param("walletAddress", ""),
                "fee", fee, "recordId", id, "status", "WAITING_AUDIT", "symbol", coin, "txHash", "",
                "withdrawType", Json.str(chain, "series", coin)));
        u.list("coinRecords").add(0, Json.obj("id", Integer.parseInt(id), "amount", amount, "type", 0, "symbol", coin,
                "imageUrl", "", "createTime", time, "state", "WAITING_AUDIT"));
        bill(u, "funds", "WITHDRAW", amount.negate(), coin);
        return u.balance("funds", coin).toPlainString();
    }
}
