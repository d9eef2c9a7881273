/*
 * Drives the OTC screens end to end under Robolectric. Each test logs a user in through Otc, opens
 * the trade activity, and moves from screen to screen with Otc.click and Otc.follow. It then polls
 * with StandIn.waitFor or Otc.waitRows until either the UI or the server state read through
 * Otc.state shows the expected outcome. The order and status helpers read orders back from that
 * state. openPaymentMethodsWithAlipay bundles the login, payment setup and navigation that two
 * tests share, and closeScreens calls Otc.closeAll after every test.
 */
package io.orange.exchange.otc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.mix.app.server.Json;

import io.orange.exchange.R;
import io.orange.exchange.StandIn;
import io.orange.exchange.mvp.ui.c2c.AdvertiseManageActivity;
import io.orange.exchange.mvp.ui.c2c.OtcTradeFragment;
import io.orange.exchange.mvp.ui.otc.OtcAdBuyFragment;
import io.orange.exchange.mvp.ui.otc.OtcAppealActivity;
import io.orange.exchange.mvp.ui.otc.OtcOrderDetailBusinessActivity;
import io.orange.exchange.mvp.ui.otc.OtcPaySettingActivity;
import io.orange.exchange.mvp.ui.otc.OtcQuickOrderListActivity;
import io.orange.exchange.mvp.ui.otc.OtcTradeActivity;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** OTC orders and appeal, payment methods, merchant adverts, quick-pay orders, from the C2C screen. */
@RunWith(RobolectricTestRunner.class)
public class OtcJobsTest {

    /**
     * Scans the otcOrders list inside Otc.state for the entry whose orderNo equals no. It returns
     * a deep copy, so the caller holds a snapshot detached from the shared state; it returns null
     * when no entry matches.
     */
    private static JsonObject order(String no) {
        return Otc.state(s -> {
            for (JsonObject o : s.list("otcOrders")) if (no.equals(Json.str(o, "orderNo", ""))) return o.deepCopy();
            return null;
        });
    }

    /**
     * Looks the order up again on every call, which is why the waitFor conditions below call it
     * repeatedly instead of holding one order object.
     */
    private static String status(String no) {
        return Json.str(order(no), "status", "");
    }

    /** The C2C screen's top-bar icon (order list / advert menu). */
    private static void tapC2cIcon(OtcTradeActivity trade, int id) {
        // The icon is searched in the OtcTradeFragment's view rather than the activity's layout,
        // and the fragment's view must already exist.
        Otc.click(Otc.fragment(trade, OtcTradeFragment.class).getView().findViewById(id));
    }

    /** A KYC level 2 user with one Alipay method opens C2C, the menu, then its payment methods. */
    private static Activity openPaymentMethodsWithAlipay() {
        // The payment method is added before the trade screen opens, so the methods list loaded
        // below holds exactly this one row.
        Otc.logIn("KYC_LEVEL_2", "0");
        Otc.addPayment("02");
        OtcTradeActivity trade = Otc.openTrade();
        tapC2cIcon(trade, R.id.iv_popmenu);
        // Otc.shown returns the popup item after the popup menu opens; follow then yields the
        // activity that item started.
        Otc.click(Otc.shown(R.id.tvorderlist));
        Activity manager = Otc.follow(trade);
        // The screen sets up its buttons once the KYC status came and the list loaded.
        Otc.waitRows(manager.findViewById(R.id.mRecyclerView), r -> r.size() == 1 && r.get(0).contains("acct-02"));
        return manager;
    }

    @After
    public void closeScreens() {
        // Runs after each test, whether it passed or failed, so activities left open do not carry
        // over into the next test.
        Otc.closeAll();
    }

    @Test
    public void merchantPaysAnOrderFromTheListAndAppealsIt() {
        Otc.logIn("KYC_LEVEL_2", "0");
        OtcTradeActivity trade = Otc.openTrade();
        // Unlike the helper above, this path uses iv_setting, which opens the order list directly.
        tapC2cIcon(trade, R.id.iv_setting);
        Activity list = Otc.follow(trade);
        RecyclerView rows = list.findViewById(R.id.mRecyclerView);
        // The seed order O9001: a customer sells 50 USDT at 7.15 on the seed user's advert, unpaid.
        Otc.waitRows(rows, r -> !r.isEmpty() && r.get(0).contains("7.15"));
        // The first row is clicked only after it reads 7.15, so the click lands on the O9001 row
        // and not on an empty or loading list.
        Otc.click(rows.getChildAt(0));

        Activity detail = Otc.follow(list);
        assertTrue(detail instanceof OtcOrderDetailBusinessActivity);
        View root = detail.getWindow().getDecorView();
        // Both the id and the button label are awaited because the detail fills in asynchronously;
        // clicking btnright earlier could hit a button that does not yet read gotopayit.
        StandIn.waitFor(() -> Otc.text(root, R.id.tvOrderId).equals("O9001")
                && Otc.text(root, R.id.btnright).equals(detail.getString(R.string.gotopayit)), 10000);
        Otc.click(root.findViewById(R.id.btnright));
        // The payment reaches the server only after this confirm button in the dialog is pressed.
        Otc.click(Otc.shown(R.id.tvSure));
        // Polls the stored order rather than the screen, so the check passes as soon as the state
        // changes, however late the UI redraws.
        StandIn.waitFor(() -> "2".equals(status("O9001")), 10000);

        // Paid: the merchant may appeal while the customer has not released.
        StandIn.waitFor(() -> root.findViewById(R.id.tvRedButton).isShown()
                && Otc.text(root, R.id.tvRedButton).equals(detail.getString(R.string.appeal)), 10000);
        Otc.click(root.findViewById(R.id.tvRedButton));
        Activity appeal = Otc.follow(detail);
        assertTrue(appeal instanceof OtcAppealActivity);
        ((EditText) appeal.findViewById(R.id.etAppeal)).setText("Paid, no release");
        // The reason text is filled before submitting, so the appeal is sent with it.
        Otc.click(appeal.findViewById(R.id.tvSubmit));
        // Both conditions must hold: the stored status must change to 5, and the appeal screen
        // must finish itself.
        StandIn.waitFor(() -> "5".equals(status("O9001")) && appeal.isFinishing(), 10000);
    }

    @Test
    public void fillsABankCardFromTheAdvertMenuWithTheBankList() {
        Activity manager = openPaymentMethodsWithAlipay();
        Otc.click(manager.findViewById(R.id.btnAddPay));
        OtcPaySettingActivity setting = (OtcPaySettingActivity) Otc.follow(manager);

        ((EditText) setting.findViewById(R.id.etName)).setText("Demo");
        ((EditText) setting.findViewById(R.id.etAccount)).setText("6222000099998888");
        ((EditText) setting.findViewById(R.id.etConfirmAccount)).setText("6222000099998880");
        // The bank comes from the bank list the setting screen opens for a result.
        Otc.click(setting.findViewById(R.id.tvBankName));
        // The bank list is a separate activity started for a result, so follow returns that
        // activity, not a dialog.
        Activity banks = Otc.follow(setting);
        RecyclerView bankRows = banks.findViewById(R.id.mRecyclerView);
        // Three banks are expected, and index 1 is the Merchants Bank row that is clicked next.
        Otc.waitRows(bankRows, r -> r.size() == 3 && r.get(1).contains("Merchants Bank"));
        Otc.click(bankRows.getChildAt(1));
        assertTrue(banks.isFinishing());
        // Robolectric does not carry the result back by itself. The bank screen's result code and
        // intent are handed to the setting screen through receiveResult, together with the intent
        // that started the bank screen, and this is what fills tvBankName.
        shadowOf(setting).receiveResult(banks.getIntent(), shadowOf(banks).getResultCode(), shadowOf(banks).getResultIntent());
        StandIn.waitFor(() -> Otc.text(setting.getWindow().getDecorView(), R.id.tvBankName).equals("Merchants Bank"), 15000);
        ((EditText) setting.findViewById(R.id.etBankAddress)).setText("Shenzhen branch");

        // The form's checks: the account typed twice must match, the trade password must be given. (Sending it
        // needs the password sealed by DESUtil's 3DES, whose key the code does not hold: not done here.)
        org.robolectric.shadows.ShadowToast.reset();
        // The toasts are cleared first so waitToast sees only this click's message. With the
        // confirmation ending 8880 against 8888, the expected toast is the mismatch one.
        Otc.click(setting.findViewById(R.id.btnSure));
        Otc.waitToast(setting.getString(R.string.bank_not_same, setting.getString(R.string.bank_account)));
        ((EditText) setting.findViewById(R.id.etConfirmAccount)).setText("6222000099998888");
        Otc.click(setting.findViewById(R.id.btnSure));
        // With both accounts equal, the empty trade password is the next message shown.
        Otc.waitToast(setting.getString(R.string.input_pay_pwd));
        // The user still has only the one Alipay method, so neither refused submit stored a
        // payment.
        assertEquals(1, (int) Otc.state(s -> Otc.user(s).list("otcPayments").size()));
    }

    @Test
    public void editingAPaymentMethodAsksToConfirmTheChange() {
        Activity manager = openPaymentMethodsWithAlipay();
        // tvEdit on the only row opens the setting screen with that method filled in, as the wait
        // on etAccount reading acct-02 confirms.
        Otc.click(((RecyclerView) manager.findViewById(R.id.mRecyclerView)).getChildAt(0).findViewById(R.id.tvEdit));
        OtcPaySettingActivity setting = (OtcPaySettingActivity) Otc.follow(manager);
        StandIn.waitFor(() -> Otc.text(setting.getWindow().getDecorView(), R.id.etAccount).equals("acct-02"), 10000);

        // Saving an existing method asks first, then updates it (not added a second time).
        ((EditText) setting.findViewById(R.id.etPayPwd)).setText("123456");
        // A password is typed, so the confirmation dialog is what appears; the test reads its text
        // and never confirms.
        Otc.click(setting.findViewById(R.id.btnSure));
        assertEquals(setting.getString(R.string.sure_noprogessorder), ((TextView) Otc.shown(R.id.tvDesc)).getText().toString());
    }

    @Test
    public void merchantStopsAndTakesDownItsAdvert() {
        Otc.logIn("KYC_LEVEL_2", "0");
        // Sets isAcceptance on the user's profile before any screen is opened.
        Otc.state(s -> { Otc.user(s).profile.addProperty("isAcceptance", true); return null; });
        OtcTradeActivity trade = Otc.openTrade();
        tapC2cIcon(trade, R.id.iv_popmenu);
        // tvadvslist leads to AdvertiseManageActivity, which the cast below relies on.
        Otc.click(Otc.shown(R.id.tvadvslist));
        AdvertiseManageActivity manage = (AdvertiseManageActivity) Otc.follow(trade);

        // The seed user's advert G1004 (500 USDT), on sale.
        RecyclerView ads = Otc.fragment(manage, OtcAdBuyFragment.class).getView().findViewById(R.id.mRecyclerList);
        String onSale = manage.getString(R.string.has_uped);
        Otc.waitRows(ads, r -> r.size() == 1 && r.get(0).contains(onSale));
        // The stop is verified in the otcAdsOff list of the state, by an entry with status STOP,
        // and not on the screen.
        Otc.click(ads.getChildAt(0).findViewById(R.id.startstopoder));
        StandIn.waitFor(() -> Otc.state(s -> s.list("otcAdsOff").stream().anyMatch(a -> "STOP".equals(Json.str(a, "status", "")))), 10000);

        // Stopped: it may now be taken down.
        Otc.waitRows(ads, r -> r.size() == 1 && r.get(0).contains(manage.getString(R.string.stop_sell)));
        // This button's id comes from com.mix.app.R, not the app's own R class.
        Otc.click(ads.getChildAt(0).findViewById(com.mix.app.R.id.btnNext));
        StandIn.waitFor(() -> Otc.state(s -> s.list("otcAdsOff").stream().anyMatch(a -> "OFF".equals(Json.str(a, "status", "")))), 10000);
        // A single row is still expected, because the empty list shows one no_record row.
        Otc.waitRows(ads, r -> r.size() == 1 && r.get(0).contains(manage.getString(R.string.no_record)));
    }

    @Test
    public void cancelsAQuickPayOrder() {
        Otc.logIn("KYC_LEVEL_2", "0");
        OtcTradeActivity trade = Otc.openTrade();
        // The quick-pay list is opened directly through the Kotlin companion's start, without any
        // menu.
        OtcQuickOrderListActivity.Companion.start(trade);
        Activity list = Otc.follow(trade);
        RecyclerView rows = list.findViewById(R.id.mRecyclerView);
        // Q7001 (unpaid, 722 CNY) and Q7000 (done), newest first.
        Otc.waitRows(rows, r -> r.size() == 2 && r.get(0).contains("722"));
        Otc.click(rows.getChildAt(0));

        Activity detail = Otc.follow(list);
        View root = detail.getWindow().getDecorView();
        TextView cancel = root.findViewById(R.id.tvYellowButton);
        // Both visibility and label are awaited, because the cancel button appears only once the
        // detail has loaded.
        StandIn.waitFor(() -> cancel.isShown() && cancel.getText().toString().equals(detail.getString(R.string.button_cancel)), 10000);
        Otc.click(cancel);
        Otc.click(Otc.shown(R.id.tvSure));
        // The result is read from the user's otcQuickOrders: Q7001 must carry status 4.
        StandIn.waitFor(() -> Otc.state(s -> Otc.user(s).list("otcQuickOrders").stream()
                .anyMatch(q -> "Q7001".equals(Json.str(q, "orderNo", "")) && "4".equals(Json.str(q, "status", "")))), 10000);
    }
}
