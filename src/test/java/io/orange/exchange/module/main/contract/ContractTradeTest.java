package io.orange.exchange.module.main.contract;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.jalnedor.common.data.persistence.sp.SmartSpUtil;
import com.mix.app.server.StandInServer;
import com.mix.app.server.UserState;

import io.orange.exchange.R;
import io.orange.exchange.StandIn;
import io.orange.exchange.main.Screens;
import io.orange.exchange.module.contract.HistoryPositionRecordActivity;
import io.orange.exchange.module.main.MainActivity;
import io.orange.exchange.mvp.ui.mine.FeeRatesActivity;
import io.orange.exchange.utils.SharedPreferenceInstance;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs 24-28: contract trading from MainActivity's contract tab against the server stand-in (logged in with the
 * stand-in's seed token, where LoginActivity keeps it), then the order-entry rules.
 */
@RunWith(RobolectricTestRunner.class)
public class ContractTradeTest {
    private static final String TOKEN = "standin-token-10001";
    private StandInServer server;

    @After
    public void closeScreens() {
        Screens.close();
    }

    @Before
    public void setUp() {
        server = StandIn.pointApp();
        SharedPreferenceInstance.Companion.getINSTANCE().saveLoginInfo(TOKEN);
        SmartSpUtil.saveTestAccountType(false);
        SmartSpUtil.saveContractAccountType(0);
        synchronized (server.state()) {
            for (String kind : List.of("contract", "mncontract", "crazycfd")) {
                user().positions(kind).clear();
                user().list(kind + ".history").clear();
            }
        }
    }

    private UserState user() {
        return server.state().user(TOKEN);
    }

    private int positions(String kind) {
        synchronized (server.state()) {
            return user().positions(kind).size();
        }
    }

    /** MainActivity, its contract tab, and the trading fragment once it shows a coin. */
    private ContractTranFragment openContractTab(MainActivity[] out) {
        MainActivity activity = Screens.launch(MainActivity.class, null);
        out[0] = activity;
        activity.findViewById(R.id.rbContract).performClick();
        ContractTranFragment[] found = new ContractTranFragment[1];
        StandIn.waitFor(() -> {
            found[0] = find(activity, ContractTranFragment.class);
            return found[0] != null && found[0].getView() != null
                    && text(found[0].getView(), R.id.tv_contract_coin_name).contains("BTC")
                    && !text(found[0].getView(), R.id.tv_multiple).isEmpty();
        }, 20000);
        return found[0];
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(page)) return (T) page;
            if (!page.isAdded()) continue;
            for (Fragment child : page.getChildFragmentManager().getFragments()) {
                if (type.isInstance(child)) return (T) child;
            }
        }
        return null;
    }

    private static String text(View root, int id) {
        CharSequence t = ((TextView) root.findViewById(id)).getText();
        return t == null ? "" : t.toString();
    }

    /** Clicks the view with id once a popup shows it. */
    private static void clickInWindow(Activity activity, int id) {
        View[] v = new View[1];
        StandIn.waitFor(() -> (v[0] = Screens.shownInWindows(id)) != null, 10000);
        v[0].performClick();
    }

    /** The text of the latest toast (ToastUtils puts it in the toast's own view). */
    private static String toastText() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        String text = ShadowToast.getTextOfLatestToast();
        if (text != null && !text.isEmpty()) return text;
        View view = toast.getView();
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (group.getChildAt(i) instanceof TextView) return ((TextView) group.getChildAt(i)).getText().toString();
            }
        }
        return null;
    }

    /** A tap the screen accepts: its onClick ignores a second tap on one id within a second (ClickUtil). */
    private static void tap(View view) {
        try {
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        view.performClick();
    }

    /** Types an amount and taps "open long"; confirms in the order popup. */
    private void placeOrder(MainActivity activity, ContractTranFragment fragment, String amount) {
        SmartSpUtil.saveIsNeedConfirmOrder(true);
        View root = fragment.getView();
        ((EditText) root.findViewById(R.id.et_amount)).setText(amount);
        tap(root.findViewById(R.id.tv_buy_long));
        clickInWindow(activity, R.id.tv_sure);
    }

    @Test
    public void job24_marketOrderFromContractTabOpensPositionShownOnScreen() {
        MainActivity[] a = new MainActivity[1];
        ContractTranFragment fragment = openContractTab(a);
        placeOrder(a[0], fragment, "0.01");
        StandIn.waitFor(() -> positions("contract") == 1
                && text(fragment.getView(), R.id.tv_positions_record).contains("1"), 15000);
        assertEquals("BTC", server.state().user(TOKEN).positions("contract").get(0).get("cfdCurrency").getAsString());
        // After the order the entry is cleared for the next one.
        assertEquals("", text(fragment.getView(), R.id.et_amount));
        // The row's return rate is its unrealized P/L as a percent of the margin put in.
        String deposit;
        synchronized (server.state()) {
            deposit = user().positions("contract").get(0).get("depositAmount").getAsString();
        }
        androidx.recyclerview.widget.RecyclerView list = fragment.getView().findViewById(R.id.contractOrderList);
        View[] row = new View[1];
        StandIn.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null
                && !text(row[0] = list.findViewHolderForAdapterPosition(0).itemView, R.id.tv_unrealized_profit_loss).isEmpty(), 15000);
        double pnl = Double.parseDouble(text(row[0], R.id.tv_unrealized_profit_loss));
        double rate = pnl * 100 / Double.parseDouble(deposit);
        assertEquals((rate > 0 ? "+" : "") + com.jalnedor.common.utils.MoneyUtils.splitMoney(rate) + "%",
                text(row[0], R.id.tv_income_rate));
    }

    @Test
    public void job25and26_oneKeyCloseThenPositionHistory() {
        MainActivity[] a = new MainActivity[1];
        ContractTranFragment fragment = openContractTab(a);
        placeOrder(a[0], fragment, "0.01");
        StandIn.waitFor(() -> text(fragment.getView(), R.id.tv_positions_record).contains("1"), 15000);
        // One-key close: the confirm popup, then every position leaves for the history.
        tap(fragment.getView().findViewById(R.id.tvOneKeyUnwind));
        clickInWindow(a[0], com.mix.app.R.id.tvSure);
        StandIn.waitFor(() -> positions("contract") == 0, 15000);
        // History of positions, from the list's record icon.
        tap(fragment.getView().findViewById(R.id.iv_unwind_record));
        Intent next = shadowOf(a[0]).getNextStartedActivity();
        assertEquals(HistoryPositionRecordActivity.class.getName(), next.getComponent().getClassName());
        Activity history = Screens.launch(HistoryPositionRecordActivity.class, next);
        androidx.recyclerview.widget.RecyclerView list = history.findViewById(R.id.rv_trade_record);
        StandIn.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, 15000);
    }

    @Test
    public void job27_feeRatesFromMaintenanceMarginRate() {
        MainActivity[] a = new MainActivity[1];
        ContractTranFragment fragment = openContractTab(a);
        tap(fragment.getView().findViewById(R.id.tv_maintenance_margin_rate));
        clickInWindow(a[0], com.mix.app.R.id.tvSure);
        Intent next = shadowOf(a[0]).getNextStartedActivity();
        assertEquals(FeeRatesActivity.class.getName(), next.getComponent().getClassName());
        Activity rates = Screens.launch(FeeRatesActivity.class, next);
        // No BTC position: the first maintenance-margin level (0.005 -> 0.5%).
        StandIn.waitFor(() -> text(rates.getWindow().getDecorView(), R.id.feereatess).equals("0.5%"), 15000);
    }

    @Test
    public void job28_demoAccountTradesOnMnContractAndSuperAccountIsCreated() {
        SmartSpUtil.saveTestAccountType(true);
        MainActivity[] a = new MainActivity[1];
        ContractTranFragment fragment = openContractTab(a);
        placeOrder(a[0], fragment, "0.01");
        StandIn.waitFor(() -> positions("mncontract") == 1, 15000);
        assertEquals(0, positions("contract"));
        // The super account: risk notice, agreement ticked, confirm creates it.
        synchronized (server.state()) {
            user().settings.remove("crazycfdAccount");
        }
        SmartSpUtil.saveHasInitCrazyContract(false);
        ContractFragment tab = find(a[0], ContractFragment.class);
        tab.getView().findViewById(R.id.tv_super_contract).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((CheckBox) dialog.findViewById(R.id.cbRemind)).setChecked(true);
        dialog.findViewById(com.mix.app.R.id.tvSure).performClick();
        StandIn.waitFor(SmartSpUtil::getHasInitCrazyContract, 15000);
        synchronized (server.state()) {
            assertEquals("1", user().settings.get("crazycfdAccount"));
        }
    }

    @Test
    public void orderEntryRules_amountAndPriceAreCheckedBeforeAnyRequest() {
        MainActivity[] a = new MainActivity[1];
        ContractTranFragment fragment = openContractTab(a);
        View root = fragment.getView();
        // No amount: refused with a toast, nothing sent.
        ((EditText) root.findViewById(R.id.et_amount)).setText("");
        ShadowToast.reset();
        tap(root.findViewById(R.id.tv_buy_long));
        StandIn.waitFor(() -> a[0].getString(R.string.please_order_amount).equals(toastText()), 5000);
        // Zero amount: the same.
        ((EditText) root.findViewById(R.id.et_amount)).setText("0");
        ShadowToast.reset();
        tap(root.findViewById(R.id.tv_buy_long));
        StandIn.waitFor(() -> a[0].getString(R.string.please_order_amount).equals(toastText()), 5000);
        assertEquals(0, positions("contract"));
        assertFalse(text(root, R.id.tv_multiple).isEmpty());
        assertTrue(text(root, R.id.tv_multiple).endsWith("X"));
    }

    @Test
    public void orderEntryRules_limitPriceStopsAndMarginInCoinAndUsdtUnits() {
        SmartSpUtil.saveContractUnitUsdt(false);
        MainActivity[] a = new MainActivity[1];
        ContractTranFragment fragment = openContractTab(a);
        View root = fragment.getView();
        int leverage = Integer.parseInt(text(root, R.id.tv_multiple).replace("X", ""));
        // Limit order (second option of the order-type popup).
        tap(root.findViewById(R.id.tv_order_type));
        androidx.recyclerview.widget.RecyclerView[] options = new androidx.recyclerview.widget.RecyclerView[1];
        StandIn.waitFor(() -> (options[0] = a[0].getWindow().getDecorView().findViewById(R.id.rv_multi_options)) != null
                && options[0].findViewHolderForAdapterPosition(1) != null, 10000);
        options[0].findViewHolderForAdapterPosition(1).itemView.performClick();
        // A limit order needs a price; a long's stop-profit must lie above it.
        ((EditText) root.findViewById(R.id.et_amount)).setText("2");
        ((EditText) root.findViewById(R.id.etPrice)).setText("");
        ShadowToast.reset();
        tap(root.findViewById(R.id.tv_buy_long));
        StandIn.waitFor(() -> a[0].getString(R.string.str_preprices).equals(toastText()), 5000);
        ((EditText) root.findViewById(R.id.etPrice)).setText("100");
        ((EditText) root.findViewById(R.id.etStopProfit)).setText("90");
        ShadowToast.reset();
        tap(root.findViewById(R.id.tv_buy_long));
        StandIn.waitFor(() -> a[0].getString(R.string.orderlimit3).equals(toastText()), 5000);
        ((EditText) root.findViewById(R.id.etStopProfit)).setText("");
        assertEquals(0, positions("contract"));
        // Coin unit: margin = amount * price / leverage.
        ((EditText) root.findViewById(R.id.et_amount)).setText("2");
        ((EditText) root.findViewById(R.id.etPrice)).setText("100");
        String coinMargin = com.jalnedor.common.utils.MoneyUtils.splitMoneyByPrecise(2 * 100.0 / leverage,
                SmartSpUtil.getUsdtPrecise()) + " USDT";
        StandIn.waitFor(() -> text(root, R.id.tvLongCost).equals(coinMargin), 10000);
        // USDT unit: the amount is the cost, less the maker fee on the leveraged size.
        tap(root.findViewById(R.id.tv_pay_way));
        clickInWindow(a[0], R.id.cl_cost);
        assertTrue(SmartSpUtil.isContractUnitUsdt());
        ((EditText) root.findViewById(R.id.et_amount)).setText("100");
        ((EditText) root.findViewById(R.id.etPrice)).setText("101");
        String usdtMargin = com.jalnedor.common.utils.MoneyUtils.splitMoneyByPrecise(100 - 100 * 0.0002 * leverage,
                SmartSpUtil.getUsdtPrecise()) + " USDT";
        StandIn.waitFor(() -> text(root, R.id.tvLongCost).equals(usdtMargin), 10000);
        SmartSpUtil.saveContractUnitUsdt(false);
    }
}
