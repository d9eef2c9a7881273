/*
 * A plain stand-in for the app's REST server and websocket, which can't be had here.
 * Endpoints of assets: account overviews, transfers between accounts, deposit addresses, withdrawals, records (UserState.balances).
 *
 * Accounts (UserState.balances keys): funds, spot, contract, crazycfd, mncontract, mncrazycfd, cfdfollow,
 * fixedCont, otc. Frozen amounts (open spot orders, withdrawals under review) are kept beside them in the
 * user's store under "frozen:<account>". Records: "transfers:<account>" (TransRecord), "bills:<account>"
 * (FollowBill), "coinRecords" (RecordLog), "withdrawals" (WithdrawDetail).
 *
 * Sealed requests: the transfer, withdraw and record queries come signed, so their amounts, accounts, pages
 * and ids can't be read here. The stand-in then does what its state allows: a transfer moves the smallest
 * whole amount (1 USDT) from the funds account to the spot account (the pair the spot pages open the
 * transfer screen with); a withdrawal takes the chain's minimum (withdrawLimit) of the funds USDT;
 * record queries answer every record (newest first); a withdrawal detail answers the latest withdrawal.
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
    /** The smallest whole transfer (see the note at the top). */
    static final BigDecimal TRANSFER_UNIT = BigDecimal.ONE;

    @Override
    public void register(Router r) {
        // MineApi.getAccountInfoBySymbol / getMnAccountInfoBySymbol -> AssetsInfo (every account of the caller)
        r.get("buc/user/info/getUserAccountInfoBySymbol", c -> overview(c.state, c.requireUser(), false));
        r.get("buc/user/info/getUserMnAccountInfoBySymbol", c -> overview(c.state, c.requireUser(), true));
        // MineApi.transfer(TransferVo) -> String (sealed: see the note at the top)
        r.post("buc/user/transfer", c -> {
            UserState u = c.requireUser();
            if (!move(u, "funds", "spot", "USDT", TRANSFER_UNIT)) return Reply.fail("4001", "Insufficient balance");
            String time = now();
            u.list("transfers:spot").add(0, Json.obj("logType", "SPOT_TRANSFER_SPOT_ACCOUNT", "operateAmount",
                    TRANSFER_UNIT.toPlainString(), "type", "OUT", "symbol", "USDT", "status", "0", "createTime", time));
            bill(u, "funds", "SPOT_TRANSFER_SPOT_ACCOUNT", TRANSFER_UNIT.negate(), "USDT");
            bill(u, "spot", "SPOT_TRANSFER_SPOT_ACCOUNT", TRANSFER_UNIT, "USDT");
            return "";
        });
        // MineApi.get*TransferLog -> ArrayList<TransRecord> (OTC: OtcTransRecord)
        r.get("{path}/cfd/transferLog", c -> c.requireUser().list("transfers:" + c.var("path")));
        r.get("spot/account/transferLog", c -> c.requireUser().list("transfers:spot"));
        r.get("cfdfollow/account/transferLog", c -> c.requireUser().list("transfers:cfdfollow"));
        r.get("fixedCont/follow/transferLog", c -> c.requireUser().list("transfers:fixedCont"));
        r.get("pubotc/otc/transferLog", c -> c.requireUser().list("transfers:otc"));
        // FollowOrderApi bills -> ArrayList<FollowBill>
        r.get("buc/user/accountLog", c -> c.requireUser().list("bills:funds"));
        r.get("spot/spot/accountLog", c -> c.requireUser().list("bills:spot"));
        r.get("{path}/cfd/accountLog", c -> c.requireUser().list("bills:" + c.var("path")));
        r.get("cfdfollow/account/qryFollowLogs", c -> c.requireUser().list("bills:cfdfollow"));
        r.get("fixedCont/follow/qryFollowLogs", c -> c.requireUser().list("bills:fixedCont"));
        r.post("pubotc/otc/getAccountLogs", c -> c.requireUser().list("bills:otc"));
        // MineApi.getCurrencyInfoList -> ArrayList<CoinInfo>: the USDT chains of the seed
        r.get("buc/user/rechargeWithdraw/currencyInfo", c -> chains(c.state));
        // MineApi.getRechargeAddress -> String: the caller's deposit address (one per user)
        r.get("buc/user/rechargeWithdraw/getRechargeAddress", c -> address(c.requireUser()));
        // MineApi.getWithdrawInfoBySymbol -> String: what the funds account can withdraw
        r.get("buc/user/rechargeWithdraw/getWithdrawInfo",
                c -> c.requireUser().balance("funds", "USDT").toPlainString());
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
        // MineApi.withdraw(DowithdrawVo) -> String: the funds balance left (sealed: see the note at the top)
        r.post("buc/user/rechargeWithdraw/withdraw", AssetsRoutes::withdraw);
        // MineApi.getCurrencyRecords(ChargeWIthdrawVO) -> List<RecordLog>
        r.post("buc/user/rechargeWithdraw/getCurrencyRecords", c -> c.requireUser().list("coinRecords"));
        // MineApi.getWithdrawDetail -> WithdrawDetail
        r.get("buc/user/rechargeWithdraw/getWithdrawDetail", c -> {
            List<JsonObject> all = c.requireUser().list("withdrawals");
            return all.isEmpty() ? Reply.fail("4004", "No such record") : all.get(0);
        });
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

    private static JsonObject chain(State s) {
        List<JsonObject> all = chains(s);
        return all.isEmpty() ? Json.obj("withdrawFee", 0, "withdrawLimit", 0, "chainName", "", "series", "USDT") : all.get(0);
    }

    /** The caller's deposit address: fixed per user, made from the user id. */
    static String address(UserState u) {
        String hex = Integer.toHexString(("deposit-" + u.userId()).hashCode()) + Integer.toHexString(u.userId().hashCode());
        StringBuilder b = new StringBuilder("T");
        while (b.length() < 34) b.append(hex);
        return b.substring(0, 34);
    }

    private static JsonObject faceCheck(UserState u) {
        return Json.obj("withdrawFaceCheck", Boolean.parseBoolean(Json.str(u.profile, "withdrawFaceCheck", "false")));
    }

    private static Object withdraw(Call c) {
        UserState u = c.requireUser();
        JsonObject chain = chain(c.state);
        BigDecimal amount = Json.num(chain, "withdrawLimit", BigDecimal.ONE);
        BigDecimal fee = Json.num(chain, "withdrawFee", BigDecimal.ZERO);
        if (!Boolean.parseBoolean(Json.str(u.profile, "transPassState", "false"))) {
            return Reply.fail("4002", "Please set a trade password first");
        }
        if (!freeze(u, "funds", "USDT", amount)) return Reply.fail("4001", "Insufficient balance");
        String id = String.valueOf(c.state.nextId());
        String time = now();
        u.list("withdrawals").add(0, Json.obj("amount", amount, "createTime", time, "address", "", "fee", fee,
                "recordId", id, "status", "WAITING_AUDIT", "symbol", "USDT", "txHash", "",
                "withdrawType", Json.str(chain, "series", "USDT")));
        u.list("coinRecords").add(0, Json.obj("id", Integer.parseInt(id), "amount", amount, "type", 0, "symbol", "USDT",
                "imageUrl", "", "createTime", time, "state", "WAITING_AUDIT"));
        bill(u, "funds", "WITHDRAW", amount.negate(), "USDT");
        return u.balance("funds", "USDT").toPlainString();
    }
}
