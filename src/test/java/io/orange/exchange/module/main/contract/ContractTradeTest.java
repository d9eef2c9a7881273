/*
 * Drives contract trading through MainActivity's contract tab under Robolectric, with the app
 * pointed at a local server whose per-user state the tests seed and then inspect. setUp logs in
 * with a fixed token, resets the account-mode and coin preferences, and empties positions, orders
 * and history for each contract kind; the two @After methods close launched screens and clear the
 * demo-account flag. Tests act only through the app's views: helpers open the tab, pick options
 * from popups, type amounts and tap with a delay, then poll with StandIn.waitFor until the server
 * state or the shown rows match. Every read or write of server state here happens inside
 * synchronized(server.state()), so no test touches it unlocked.
 */
package io.orange.exchange.module.main.contract;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.jalnedor.common.data.bean.response.UserStorage;
import com.jalnedor.common.data.persistence.sp.SmartSpUtil;
import com.jalnedor.common.utils.MoneyUtils;
import com.mix.app.server.StandInServer;
import com.mix.app.server.UserState;

import io.orange.exchange.R;
import io.orange.exchange.StandIn;
import io.orange.exchange.databinding.ActivityHangAndHistoryBinding;
import io.orange.exchange.main.Screens;
import io.orange.exchange.module.contract.HistoryPositionRecordActivity;
import io.orange.exchange.module.main.MainActivity;
import io.orange.exchange.mvp.entity.request.ContractDoorder;
import io.orange.exchange.mvp.ui.contract.HangAndHistoryActivity;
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
 * Contract trading from MainActivity's contract tab against the server stand-in (logged in with the
 * stand-in's seed token, where LoginActivity keeps it), then the order-entry rules.
 */
@RunWith(RobolectricTestRunner.class)
public class ContractTradeTest {
    /**
     * The token the server's user state is keyed by; setUp saves it as the login info so the app's
     * requests carry it, and user() looks up the same user with it.
     */
    private static final String TOKEN = "standin-token-10001";
    /**
     * Set afresh in setUp from StandIn.pointApp(), which points the app at this server and returns
     * it.
     */
    private StandInServer server;

    @After
    public void closeScreens() {
        // Closes every screen Screens launched, so no activity from one test stays alive into the
        // next.
        Screens.close();
    }

    @After
    public void leaveTheDemoAccount() {
        // The demo-account mode is kept in the app's settings, which outlive a test: later tests start in the real account.
        SmartSpUtil.saveTestAccountType(false);
    }

    @Before
    public void setUp() {
        // Pointing the app at the server comes first, before the login token and preferences are
        // saved.
        server = StandIn.pointApp();
        SharedPreferenceInstance.Companion.getINSTANCE().saveLoginInfo(TOKEN);
        SmartSpUtil.saveTestAccountType(false);
        // Account type 0 is written before any screen opens, because the tab reads these
        // preferences as it loads.
        SmartSpUtil.saveContractAccountType(0);
        // The tab opens on the coin last chosen (kept across tests); these jobs start from BTC.
        SmartSpUtil.saveCurrentCoinName("BTC");
        // Balances and lists are reset under the state lock so no request in flight sees a
        // half-reset user.
        synchronized (server.state()) {
            // Each of the three kinds loses its positions, open orders and history and gets 5000
            // USDT again; "plancfd" holds only orders, so only those are cleared.
            for (String kind : List.of("contract", "mncontract", "crazycfd")) {
                user().positions(kind).clear();
                user().orders(kind).clear();
                user().list(kind + ".history").clear();
                user().balances.get(kind).put("USDT", new java.math.BigDecimal("5000"));
            }
            user().orders("plancfd").clear();
        }
    }

    /**
     * Callers must hold the lock on server.state(); every call in this class does.
     */
    private UserState user() {
        return server.state().user(TOKEN);
    }

    /**
     * Takes the lock itself, so it can be polled from a waitFor lambda with no lock held around
     * it.
     */
    private int positions(String kind) {
        synchronized (server.state()) {
            return user().positions(kind).size();
        }
    }

    /** MainActivity, its contract tab, and the trading fragment once it shows a coin. */
    private ContractTranFragment openContractTab(MainActivity[] out) {
        // A null intent launches MainActivity with no extras.
        MainActivity activity = Screens.launch(MainActivity.class, null);
        out[0] = activity;
        // The contract radio button swaps the contract page in; its trading fragment appears only
        // later, hence the wait below.
        activity.findViewById(R.id.rbContract).performClick();
        // A one-element array lets the lambda hand the fragment back, since lambdas can only
        // capture effectively final locals.
        ContractTranFragment[] found = new ContractTranFragment[1];
        StandIn.waitFor(() -> {
            found[0] = find(activity, ContractTranFragment.class);
            // Ready means: found, with a view, showing BTC (the coin setUp saved), and a non-empty
            // leverage text, so the coin's settings have loaded before any test taps.
            return found[0] != null && found[0].getView() != null
                    && text(found[0].getView(), R.id.tv_contract_coin_name).contains("BTC")
                    && !text(found[0].getView(), R.id.tv_multiple).isEmpty();
        }, 20000);
        return found[0];
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        // Searches the top-level fragments and one level of their children, returning the first
        // match in manager order, or null if none matches.
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(page)) return (T) page;
            // A page that isn't added is still checked itself, but its child manager is not
            // queried.
            if (!page.isAdded()) continue;
            for (Fragment child : page.getChildFragmentManager().getFragments()) {
                if (type.isInstance(child)) return (T) child;
            }
        }
        return null;
    }

    private static String text(View root, int id) {
        // The id must name a TextView in root; a null text is read as "".
        CharSequence t = ((TextView) root.findViewById(id)).getText();
        return t == null ? "" : t.toString();
    }

    /** Clicks the view with id once a popup shows it. */
    private static void clickInWindow(Activity activity, int id) {
        View[] v = new View[1];
        // Waits up to 10 s for any shown window to contain the id; clicks once it appears.
        StandIn.waitFor(() -> (v[0] = Screens.shownInWindows(id)) != null, 10000);
        v[0].performClick();
    }

    /** The text of the latest toast (ToastUtils puts it in the toast's own view). */
    private static String toastText() {
        // Returns null when no toast was shown since the last ShadowToast.reset().
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        String text = ShadowToast.getTextOfLatestToast();
        // Text recorded by the shadow wins; only when it is empty does the code read the toast's
        // custom view.
        if (text != null && !text.isEmpty()) return text;
        View view = toast.getView();
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        // Checks only the direct children of a custom layout and takes the first TextView among
        // them.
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
            // Sleeping 1.1 s keeps two taps on the same id more than a second apart, so the guard
            // does not drop the second one.
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            // An interrupt restores the thread's flag and the click still happens.
            Thread.currentThread().interrupt();
        }
        view.performClick();
    }

    /** Types an amount and taps "open long"; confirms in the order popup. */
    private void placeOrder(MainActivity activity, ContractTranFragment fragment, String amount) {
        placeOrder(activity, fragment, amount, true);
    }

    /** Types an amount and taps "open long" or (from the short tab) "open short"; confirms in the order popup. */
    private void placeOrder(MainActivity activity, ContractTranFragment fragment, String amount, boolean isLong) {
        // Turning the confirm preference on makes the order popup appear, so tv_sure below has
        // something to click.
        SmartSpUtil.saveIsNeedConfirmOrder(true);
        View root = fragment.getView();
        ((EditText) root.findViewById(R.id.et_amount)).setText(amount);
        // The long and short buttons sit on separate side tabs; only the one for the wanted side
        // is used.
        View button = root.findViewById(isLong ? R.id.tv_buy_long : R.id.tv_buy_short);
        // When the wanted button is hidden, its tv_diff_buy_* control is tapped first to bring it
        // into view.
        if (!button.isShown()) tap(root.findViewById(isLong ? R.id.tv_diff_buy_long : R.id.tv_diff_buy_short));
        tap(button);
        clickInWindow(activity, R.id.tv_sure);
    }

    /** Picks an option (leverage, order type) from the bottom list popup the tapped control opens. */
    private static void pickOption(View control, String option) {
        // The control opens the list popup; the wait below allows for the popup to lay out its
        // rows.
        tap(control);
        androidx.recyclerview.widget.RecyclerView[] list = new androidx.recyclerview.widget.RecyclerView[1];
        StandIn.waitFor(() -> (list[0] = (androidx.recyclerview.widget.RecyclerView) Screens.shownInWindows(R.id.rv_multi_options)) != null
                && list[0].getChildCount() > 0, 10000);
        // Only rows already laid out as children are compared, so the option must be visible
        // without scrolling.
        for (int i = 0; i < list[0].getChildCount(); i++) {
            View row = list[0].getChildAt(i);
            if (text(row, R.id.tv_content).equals(option)) {
                row.performClick();
                return;
            }
        }
        // Reaching here means no shown row read exactly option.
        throw new AssertionError("no option " + option);
    }

    /** Each row of a list as its adapter binds it (the list shows what fits its height). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static List<View> boundRows(androidx.recyclerview.widget.RecyclerView list) {
        // Unlike getChildAt, this binds every adapter position, so rows outside the list's visible
        // height are included.
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = list.getAdapter();
        List<View> rows = new java.util.ArrayList<>();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            int type = adapter.getItemViewType(i);
            if (type < 0 || type >= 0x100) continue; // BRVAH header/footer/empty views
            // Each row gets a new holder that is never attached; its views are only read for text.
            androidx.recyclerview.widget.RecyclerView.ViewHolder holder = adapter.createViewHolder(list, type);
            adapter.bindViewHolder(holder, i);
            rows.add(holder.itemView);
        }
        return rows;
    }

    /** The rows of the contract list, each as "side | leverage | amount". */
    private static java.util.Set<String> shownPositions(ContractTranFragment fragment) {
        // A Set drops repeated rows and ignores order, so equals(Set.of(...)) checks the distinct
        // rows shown, not how many or in what order.
        java.util.Set<String> rows = new java.util.HashSet<>();
        for (View row : boundRows(fragment.getView().findViewById(R.id.contractOrderList))) {
            rows.add(text(row, R.id.tv_contract_type) + " | " + text(row, R.id.tv_contract_record_leverage) + " | " + text(row, R.id.tv_positions_num));
        }
        return rows;
    }

    /** The view with id in the popup that shows the view with the (popup's own) id unique. */
    private static View inPopup(int unique, int id) {
        View[] v = new View[1];
        // The popup is recognised by a view only it contains, e.g. tv_can_open for the
        // add-position popup.
        StandIn.waitFor(() -> (v[0] = Screens.shownInWindows(unique)) != null, 10000);
        View p = v[0];
        while (p.findViewById(id) == null) p = (View) p.getParent();
        return p.findViewById(id);
    }

    /** The shown row of the contract list whose amount reads amount. */
    private static View rowWithAmount(ContractTranFragment fragment, String amount) {
        // Only attached children are searched, so the row must be on screen, unlike boundRows.
        androidx.recyclerview.widget.RecyclerView list = fragment.getView().findViewById(R.id.contractOrderList);
        View[] found = new View[1];
        StandIn.waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                // Rows without a tv_positions_num view, such as other row layouts, are skipped
                // instead of failing in text().
                if (row.findViewById(R.id.tv_positions_num) != null && text(row, R.id.tv_positions_num).equals(amount)) {
                    found[0] = row;
                    return true;
                }
            }
            return false;
        }, 15000);
        return found[0];
    }

    @Test
    public void twoOrdersFromContractTabShowAsEntered() {
        MainActivity[] a = new MainActivity[1];
        ContractTranFragment fragment = openContractTab(a);
        View root = fragment.getView();
        // A long of 0.01 BTC at 10X, then a short of 0.3 BTC at 20X, each through the page's own controls.
        pickOption(root.findViewById(R.id.tv_multiple), "10X");
        placeOrder(a[0], fragment, "0.01", true);
        // The server holding one position proves the long went through before the short is
        // entered.
        StandIn.waitFor(() -> positions("contract") == 1, 15000);
        // After the order's reply the entry is cleared for the next one.
        StandIn.waitFor(() -> text(root, R.id.et_amount).isEmpty(), 15000);
        // Leverage is set to 20X only after the first order's reply, so the long keeps 10X.
        pickOption(root.findViewById(R.id.tv_multiple), "20X");
        placeOrder(a[0], fragment, "0.3", false);
        // Expected rows use the app's own side labels and amount formatting, so they hold in any
        // locale and precision.
        String longRow = a[0].getString(R.string.open_rise) + " | 10X | " + MoneyUtils.splitAmountByCoin("0.01", "BTC");
        String shortRow = a[0].getString(R.string.open_fall) + " | 20X | " + MoneyUtils.splitAmountByCoin("0.3", "BTC");
        // Both rows must be shown and the positions tab's count text must contain 2.
        StandIn.waitFor(() -> shownPositions(fragment).equals(java.util.Set.of(longRow, shortRow))
                && text(root, R.id.tv_positions_record).contains("2"), 15000);
        // The row's return rate is its unrealized P/L as a percent of the margin put in.
        String deposit;
        synchronized (server.state()) {
            deposit = user().positions("contract").get(0).get("depositAmount").getAsString();
        }
        View row = rowWithAmount(fragment, MoneyUtils.splitAmountByCoin("0.3", "BTC"));
        StandIn.waitFor(() -> !text(row, R.id.tv_unrealized_profit_loss).isEmpty(), 15000);
        double pnl = Double.parseDouble(text(row, R.id.tv_unrealized_profit_loss));
        double rate = pnl * 100 / Double.parseDouble(deposit);
        // A positive rate gets a "+" prefix, zero or negative none; e.g. pnl 3 on a deposit of 60
        // gives rate 5.0, expected as "+" plus splitMoney(5.0) plus "%".
        assertEquals((rate > 0 ? "+" : "") + MoneyUtils.splitMoney(rate) + "%", text(row, R.id.tv_income_rate));
        // The funding countdown runs to the next funding time the ticker gives.
        StandIn.waitFor(() -> text(root, R.id.tvFundingRate).matches(".*% / \\d\\d:\\d\\d:\\d\\d"), 15000);
    }

    @Test
    public void planOrderListedWithItsTriggerThenCancelled() {
        MainActivity[] a = new MainActivity[1];
        ContractTranFragment fragment = openContractTab(a);
        View root = fragment.getView();
        // The plan-order type is chosen by its shown label, so the option list's order does not
        // matter.
        pickOption(root.findViewById(R.id.tv_order_type), a[0].getString(R.string.plan_order));
        ((EditText) root.findViewById(R.id.etPrice)).setText("61000");
        placeOrder(a[0], fragment, "0.05", true);
        StandIn.waitFor(() -> {
            synchronized (server.state()) {
                // A plan order is stored under "plancfd", not with the contract orders.
                return user().orders("plancfd").size() == 1;
            }
        }, 15000);
        // Switches the list below to plan orders, where the new order's row appears.
        tap(root.findViewById(R.id.tv_plan_order));
        View row = rowWithAmount(fragment, MoneyUtils.splitAmountByCoin("0.05", "BTC"));
        // That row's stop-profit/loss view shows the trigger price at the USDT precision.
        assertEquals(MoneyUtils.splitMoneyByPrecise(61000.0, SmartSpUtil.getUsdtPrecise()), text(row, R.id.tv_stop_profit_loss));
        // An untriggered plan order opens no position.
        assertEquals(0, positions("contract"));
        // Its cancel button takes that order off the plan list.
        tap(row.findViewById(R.id.tv_cancel_order));
        StandIn.waitFor(() -> {
            synchronized (server.state()) {
                return user().orders("plancfd").isEmpty();
            }
        }, 15000);
        // The list shows no row once the cancelled order is gone.
        StandIn.waitFor(() -> shownPositions(fragment).isEmpty(), 15000);
    }

    @Test
    public void addToPositionAndStopProfitLossFromItsRow() {
        MainActivity[] a = new MainActivity[1];
        ContractTranFragment fragment = openContractTab(a);
        placeOrder(a[0], fragment, "0.02");
        View row = rowWithAmount(fragment, MoneyUtils.splitAmountByCoin("0.02", "BTC"));
        // Add 0.03 from the row's add-position popup: a toast, the popup closes, the row holds 0.05.
        ShadowToast.reset();
        tap(row.findViewById(R.id.tv_add_position_btn));
        // The add-position popup is recognised by its tv_can_open view.
        EditText amount = (EditText) inPopup(R.id.tv_can_open, R.id.et_amount);
        amount.setText("0.03");
        tap(inPopup(R.id.tv_can_open, R.id.tv_sure));
        StandIn.waitFor(() -> a[0].getString(R.string.string_increased_position_successfully).equals(toastText()), 15000);
        // The popup counts as closed once its amount field is no longer shown.
        StandIn.waitFor(() -> !amount.isShown(), 15000);
        // 0.02 already held plus 0.03 added gives the 0.05 row.
        View grown = rowWithAmount(fragment, MoneyUtils.splitAmountByCoin("0.05", "BTC"));
        // Stop-profit/loss for the whole position: a toast, the popup closes, the row shows the prices set.
        ShadowToast.reset();
        tap(grown.findViewById(R.id.tv_stop_profit_loss));
        // The stop-profit/loss popup is recognised by its take-profit field itself.
        EditText profit = (EditText) inPopup(R.id.et_set_take_profit, R.id.et_set_take_profit);
        profit.setText("90000");
        ((EditText) inPopup(R.id.et_set_take_profit, R.id.et_set_stop_loss)).setText("50000");
        ((EditText) inPopup(R.id.et_set_take_profit, R.id.et_set_quantity)).setText("0.05");
        tap(inPopup(R.id.et_set_take_profit, R.id.tv_sure));
        StandIn.waitFor(() -> a[0].getString(R.string.set_up_success).equals(toastText()), 15000);
        StandIn.waitFor(() -> !profit.isShown(), 15000);
        // The row is found again on each poll because the list rebinds after the change; it must
        // read "take / stop", each formatted for BTC.
        StandIn.waitFor(() -> text(rowWithAmount(fragment, MoneyUtils.splitAmountByCoin("0.05", "BTC")), R.id.tv_stop_profit_loss)
                .equals(MoneyUtils.splitMoneyByCoin("90000.0", "BTC") + " / " + MoneyUtils.splitMoneyByCoin("50000.0", "BTC")), 15000);
    }

    @Test
    public void stopLossByAmountLiesBelowALongsOpenPrice() {
        MainActivity[] a = new MainActivity[1];
        ContractTranFragment fragment = openContractTab(a);
        placeOrder(a[0], fragment, "0.05");
        View row = rowWithAmount(fragment, MoneyUtils.splitAmountByCoin("0.05", "BTC"));
        double open;
        synchronized (server.state()) {
            // The open price is read from the server so the expected stop can be derived from it.
            open = user().positions("contract").get(0).get("positionPrice").getAsDouble();
        }
        // A loss of 50 USDT on 0.05 BTC: the stop lies 1000 below the open price.
        ShadowToast.reset();
        tap(row.findViewById(R.id.tv_stop_profit_loss));
        // Switching the loss entry to "by money" makes 50 read as a USDT loss rather than a price.
        pickOption(inPopup(R.id.et_set_take_profit, R.id.tv_loss_settlement_type), a[0].getString(R.string.string_by_money));
        ((EditText) inPopup(R.id.et_set_take_profit, R.id.et_set_quantity)).setText("0.05");
        ((EditText) inPopup(R.id.et_set_take_profit, R.id.et_set_stop_loss)).setText("50");
        tap(inPopup(R.id.et_set_take_profit, R.id.tv_sure));
        StandIn.waitFor(() -> a[0].getString(R.string.set_up_success).equals(toastText()), 15000);
        synchronized (server.state()) {
            // With 50 / 0.05 = 1000, an open price of 60000 would give a stop of 59000; compared
            // within 1e-6.
            assertEquals(open - 1000, Double.parseDouble(user().positions("contract").get(0).get("stopLose").getAsString()), 1e-6);
        }
    }

    @Test
    public void contractTabReopensOnTheCoinLastChosen() {
        // Overrides the BTC that setUp saved, before the tab is opened.
        SmartSpUtil.saveCurrentCoinName("ETH");
        MainActivity activity = Screens.launch(MainActivity.class, null);
        activity.findViewById(R.id.rbContract).performClick();
        StandIn.waitFor(() -> {
            ContractTranFragment fragment = find(activity, ContractTranFragment.class);
            return fragment != null && fragment.getView() != null
                    && text(fragment.getView(), R.id.tv_contract_coin_name).contains("ETH");
        }, 20000);
    }

    @Test
    public void oneKeyCloseThenPositionHistory() {
        MainActivity[] a = new MainActivity[1];
        ContractTranFragment fragment = openContractTab(a);
        placeOrder(a[0], fragment, "0.02");
        // Half of it closed from the row's close popup: 0.01 stays open.
        View row = rowWithAmount(fragment, MoneyUtils.splitAmountByCoin("0.02", "BTC"));
        tap(row.findViewById(R.id.tv_close_position));
        // tv_50 both identifies the close popup and is the 50% button; half of 0.02 leaves 0.01
        // open.
        tap(inPopup(R.id.tv_50, R.id.tv_50));
        tap(inPopup(R.id.tv_50, R.id.tv_sure));
        rowWithAmount(fragment, MoneyUtils.splitAmountByCoin("0.01", "BTC"));
        // One-key close: the confirm popup, then every position leaves for the history.
        tap(fragment.getView().findViewById(R.id.tvOneKeyUnwind));
        // The confirm button's id comes from another module's R class.
        clickInWindow(a[0], com.mix.app.R.id.tvSure);
        // No position left means the one-key close took the remaining 0.01.
        StandIn.waitFor(() -> positions("contract") == 0, 15000);
        // History of positions, from the list's record icon.
        tap(fragment.getView().findViewById(R.id.iv_unwind_record));
        // Robolectric records the started intent without opening the screen; it is launched by
        // hand with that intent.
        Intent next = shadowOf(a[0]).getNextStartedActivity();
        assertEquals(HistoryPositionRecordActivity.class.getName(), next.getComponent().getClassName());
        Activity history = Screens.launch(HistoryPositionRecordActivity.class, next);
        androidx.recyclerview.widget.RecyclerView list = history.findViewById(R.id.rv_trade_record);
        // Both closes, each with the amount it closed.
        StandIn.waitFor(() -> boundRows(list).size() == 2, 15000);
        String closed = MoneyUtils.splitAmountByCoin("0.01", "BTC");
        // Each close took 0.01, so every row shows the same amount.
        for (View shown : boundRows(list)) assertEquals(closed, text(shown, R.id.tv_positions_num));
    }

    @Test
    public void marketCloseFromItsRowClosesThatPosition() {
        MainActivity[] a = new MainActivity[1];
        ContractTranFragment fragment = openContractTab(a);
        placeOrder(a[0], fragment, "0.02", true);
        placeOrder(a[0], fragment, "0.3", false);
        // Both orders must exist before one is closed, so the check below can tell which one went.
        StandIn.waitFor(() -> positions("contract") == 2, 15000);
        // The short's market-close button: its confirm popup shows that position, confirm closes it alone.
        View row = rowWithAmount(fragment, MoneyUtils.splitAmountByCoin("0.3", "BTC"));
        tap(row.findViewById(R.id.tv_lightning_close_position));
        // The confirm popup, recognised by tv_expected_profit_loss_type, must show the short's
        // 0.3.
        assertEquals(MoneyUtils.splitAmountByCoin("0.3", "BTC"), text(inPopup(R.id.tv_expected_profit_loss_type, R.id.tv_amount), R.id.tv_amount));
        tap(inPopup(R.id.tv_expected_profit_loss_type, R.id.tv_sure));
        StandIn.waitFor(() -> positions("contract") == 1, 15000);
        synchronized (server.state()) {
            // The remaining position is the long, so only the short was closed.
            assertEquals("RISE", user().positions("contract").get(0).get("cfdApplyType").getAsString());
        }
        // Both orders used the tab's current leverage, so the closed row's leverage text also fits
        // the long.
        String longRow = a[0].getString(R.string.open_rise) + " | " + text(row, R.id.tv_contract_record_leverage)
                + " | " + MoneyUtils.splitAmountByCoin("0.02", "BTC");
        StandIn.waitFor(() -> shownPositions(fragment).equals(java.util.Set.of(longRow)), 15000);
    }

    @Test
    public void feeRatesFromMaintenanceMarginRate() {
        MainActivity[] a = new MainActivity[1];
        ContractTranFragment fragment = openContractTab(a);
        // Tapping the rate opens a confirm popup; confirming starts FeeRatesActivity.
        tap(fragment.getView().findViewById(R.id.tv_maintenance_margin_rate));
        clickInWindow(a[0], com.mix.app.R.id.tvSure);
        Intent next = shadowOf(a[0]).getNextStartedActivity();
        assertEquals(FeeRatesActivity.class.getName(), next.getComponent().getClassName());
        Activity rates = Screens.launch(FeeRatesActivity.class, next);
        // No BTC position: the first maintenance-margin level (0.005 -> 0.5%).
        StandIn.waitFor(() -> text(rates.getWindow().getDecorView(), R.id.feereatess).equals("0.5%"), 15000);
    }

    /** The order screen's Completed tab, as its code holds it, is the view that reads Completed and lists the completed orders. */
    @Test
    public void hangOrderScreenCompletedTabListsCompletedOrders() {
        // One completed and one cancelled order, so the tab's filter can be seen at work.
        List<com.google.gson.JsonObject> closed = List.of(closedOrder(9471, "COMPLETED"), closedOrder(9472, "CANCELLED"));
        synchronized (server.state()) {
            // Inserted at the front of the order history, ahead of anything already there.
            user().list("contract.orderHistory").addAll(0, closed);
        }
        // setUp does not clear "contract.orderHistory", so the finally block removes these two to
        // keep later tests unaffected.
        try {
            Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), HangAndHistoryActivity.class)
                    .putExtra(HangAndHistoryActivity.EXTRA_TYPE_ORDER, 0);
            HangAndHistoryActivity screen = Screens.launch(HangAndHistoryActivity.class, intent);
            // The layout's binding is found from one of its views, so its fields can be read by
            // name.
            ActivityHangAndHistoryBinding binding = DataBindingUtil.findBinding(screen.findViewById(R.id.llOrderType));
            assertEquals(screen.getString(R.string.completed), binding.typeCompletedText.getText().toString());
            tap(binding.typeCompletedText);
            androidx.recyclerview.widget.RecyclerView list = screen.findViewById(com.mix.app.R.id.mRecyclerView);
            StandIn.waitFor(() -> {
                List<?> rows = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
                // Every listed row must be COMPLETED, so the cancelled order must be filtered out.
                return !rows.isEmpty() && rows.stream().allMatch(o -> "COMPLETED".equals(((UserStorage) o).cfdLimitPriceOrderStatus));
            }, 15000);
        } finally {
            synchronized (server.state()) {
                user().list("contract.orderHistory").removeAll(closed);
            }
        }
    }

    private static com.google.gson.JsonObject closedOrder(int id, String status) {
        // Only id and status differ between orders; the rest is a fixed 0.01 BTC long at 10X with
        // a 60000 limit.
        return com.mix.app.server.Json.obj("id", id, "orderNo", String.valueOf(id), "symbol", "BTC", "cfdCurrency", "BTC",
                "baseSymbol", "USDT", "symbolBase", "USDT", "cfdApplyType", "RISE", "amount", "0.01", "leveraged", 10,
                "depositAmount", "60", "fee", "0.1", "amountPrecise", 4, "pricePrecise", 2, "priceType", "LIMIT",
                "limitPrice", 60000, "createTime", "2026-01-01 00:00:00", "type", 1, "cfdLimitPriceOrderStatus", status);
    }

    @Test
    public void burstStatisticsOpenWithTheirChart() throws Exception {
        MainActivity main = Screens.launch(MainActivity.class, null);
        // Starts the screen from MainActivity; Screens.follow returns the activity that start
        // opened.
        io.orange.exchange.mvp.ui.mine.BurstInfoActivity.Companion.start(main);
        Activity burst = Screens.follow(main);
        // The chart view must be a BarChart for the cast below to hold.
        assertTrue(burst.findViewById(R.id.chart) instanceof com.github.mikephil.charting.charts.BarChart);
        com.github.mikephil.charting.charts.BarChart chart = burst.findViewById(R.id.chart);
        // All coins' liquidations of the last days: a total and a bar a day.
        StandIn.waitFor(() -> !text(burst.getWindow().getDecorView(), R.id.tvdeathplace).isEmpty()
                && chart.getData() != null && chart.getData().getDataSetByIndex(0).getEntryCount() > 0
                && !text(burst.getWindow().getDecorView(), R.id.tvthirtydayTotal).equals("$0.00"), 15000);
    }

    @Test
    public void demoAccountTradesOnMnContractAndSuperAccountIsCreated() {
        // Demo mode is set before the tab opens, so orders go to the "mncontract" account.
        SmartSpUtil.saveTestAccountType(true);
        MainActivity[] a = new MainActivity[1];
        ContractTranFragment fragment = openContractTab(a);
        placeOrder(a[0], fragment, "0.01");
        StandIn.waitFor(() -> positions("mncontract") == 1, 15000);
        // Nothing lands in the real contract account.
        assertEquals(0, positions("contract"));
        // The super account: risk notice, agreement ticked, confirm creates it.
        synchronized (server.state()) {
            // Removing the server setting and the local flag makes tapping super contract show the
            // creation dialog.
            user().settings.remove("crazycfdAccount");
        }
        SmartSpUtil.saveHasInitCrazyContract(false);
        ContractFragment tab = find(a[0], ContractFragment.class);
        tab.getView().findViewById(R.id.tv_super_contract).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView confirm = dialog.findViewById(com.mix.app.R.id.tvSure);
        assertEquals(a[0].getString(R.string.sure), confirm.getText().toString());
        // Confirm stays disabled until the agreement box is ticked.
        assertFalse(confirm.isEnabled());
        // its user-agreement link opens the risk-control agreement, as the contract tabs' own notices do
        Spanned links = (Spanned) ((TextView) dialog.findViewById(R.id.contractAgreement)).getText();
        while (shadowOf(a[0]).getNextStartedActivity() != null) ;
        // The span covering the text's last character is the agreement link; it is clicked with a
        // null view.
        links.getSpans(links.length() - 1, links.length(), ClickableSpan.class)[0].onClick(null);
        assertTrue(shadowOf(a[0]).getNextStartedActivity().getStringExtra("url").endsWith("transactionRisk?isApp=1"));
        ((CheckBox) dialog.findViewById(R.id.cbRemind)).setChecked(true);
        // Ticking the box enables confirm.
        assertTrue(confirm.isEnabled());
        dialog.findViewById(com.mix.app.R.id.tvSure).performClick();
        // The local flag turns true once the account is created.
        StandIn.waitFor(SmartSpUtil::getHasInitCrazyContract, 15000);
        synchronized (server.state()) {
            // The server marks the user's super account as "1".
            assertEquals("1", user().settings.get("crazycfdAccount"));
        }
    }

    @Test
    public void orderEntryRules_aFixedAccountOrderKeepsItsBuyAmount() {
        // convertData() must keep the buy amount passed in, "2", for this order.
        assertEquals("2", new ContractDoorder("1", "BTC", "RISE", "MARKET", "10", "", "", "", "USDT", "2", "AMOUNT").convertData().getBuyAmount());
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
        // An empty amount is refused locally with a toast.
        StandIn.waitFor(() -> a[0].getString(R.string.please_order_amount).equals(toastText()), 5000);
        // Zero amount: the same.
        ((EditText) root.findViewById(R.id.et_amount)).setText("0");
        ShadowToast.reset();
        tap(root.findViewById(R.id.tv_buy_long));
        // A zero amount gets the same toast.
        StandIn.waitFor(() -> a[0].getString(R.string.please_order_amount).equals(toastText()), 5000);
        // Neither tap reached the server.
        assertEquals(0, positions("contract"));
        // Beyond the balance: the server refuses it and the app shows why.
        SmartSpUtil.saveIsNeedConfirmOrder(false);
        ((EditText) root.findViewById(R.id.et_amount)).setText("90");
        ShadowToast.reset();
        tap(root.findViewById(R.id.tv_buy_long));
        // 90 BTC is more than the 5000 USDT balance from setUp covers; the app shows the server's
        // reason.
        StandIn.waitFor(() -> "Insufficient balance".equals(toastText()), 10000);
        assertEquals(0, positions("contract"));
        assertFalse(text(root, R.id.tv_multiple).isEmpty());
        // Leverage still reads like "20X" after the refusal.
        assertTrue(text(root, R.id.tv_multiple).endsWith("X"));
    }

    @Test
    public void orderEntryRules_limitPriceStopsAndMarginInCoinAndUsdtUnits() {
        SmartSpUtil.saveContractUnitUsdt(false);
        MainActivity[] a = new MainActivity[1];
        ContractTranFragment fragment = openContractTab(a);
        View root = fragment.getView();
        // E.g. "20X" gives 20, used for both margin checks below.
        int leverage = Integer.parseInt(text(root, R.id.tv_multiple).replace("X", ""));
        // Limit order (second option of the order-type popup).
        tap(root.findViewById(R.id.tv_order_type));
        androidx.recyclerview.widget.RecyclerView[] options = new androidx.recyclerview.widget.RecyclerView[1];
        // Unlike pickOption, the option is chosen by position, so a holder must exist at position
        // 1.
        StandIn.waitFor(() -> (options[0] = a[0].getWindow().getDecorView().findViewById(R.id.rv_multi_options)) != null
                && options[0].findViewHolderForAdapterPosition(1) != null, 10000);
        options[0].findViewHolderForAdapterPosition(1).itemView.performClick();
        // A limit order needs a price; a long's stop-profit must lie above it.
        ((EditText) root.findViewById(R.id.et_amount)).setText("2");
        ((EditText) root.findViewById(R.id.etPrice)).setText("");
        ShadowToast.reset();
        tap(root.findViewById(R.id.tv_buy_long));
        // A limit order with no price is refused with the price toast.
        StandIn.waitFor(() -> a[0].getString(R.string.str_preprices).equals(toastText()), 5000);
        ((EditText) root.findViewById(R.id.etPrice)).setText("100");
        ((EditText) root.findViewById(R.id.etStopProfit)).setText("90");
        ShadowToast.reset();
        tap(root.findViewById(R.id.tv_buy_long));
        // A long's stop-profit of 90 below the 100 price is refused.
        StandIn.waitFor(() -> a[0].getString(R.string.orderlimit3).equals(toastText()), 5000);
        ((EditText) root.findViewById(R.id.etStopProfit)).setText("");
        assertEquals(0, positions("contract"));
        // Coin unit: margin = amount * price / leverage.
        ((EditText) root.findViewById(R.id.et_amount)).setText("2");
        ((EditText) root.findViewById(R.id.etPrice)).setText("100");
        // At leverage 20: 2 * 100 / 20 = 10, formatted at USDT precision, then " USDT".
        String coinMargin = com.jalnedor.common.utils.MoneyUtils.splitMoneyByPrecise(2 * 100.0 / leverage,
                SmartSpUtil.getUsdtPrecise()) + " USDT";
        StandIn.waitFor(() -> text(root, R.id.tvLongCost).equals(coinMargin), 10000);
        // USDT unit: the amount is the cost, less the maker fee on the leveraged size.
        tap(root.findViewById(R.id.tv_pay_way));
        // cl_cost in the unit popup switches the entry to the USDT cost unit.
        clickInWindow(a[0], R.id.cl_cost);
        assertTrue(SmartSpUtil.isContractUnitUsdt());
        ((EditText) root.findViewById(R.id.et_amount)).setText("100");
        ((EditText) root.findViewById(R.id.etPrice)).setText("101");
        // At leverage 20: 100 - 100 * 0.0002 * 20 = 99.6, formatted at USDT precision.
        String usdtMargin = com.jalnedor.common.utils.MoneyUtils.splitMoneyByPrecise(100 - 100 * 0.0002 * leverage,
                SmartSpUtil.getUsdtPrecise()) + " USDT";
        StandIn.waitFor(() -> text(root, R.id.tvLongCost).equals(usdtMargin), 10000);
        // The unit preference outlives the test, so it goes back to coin units.
        SmartSpUtil.saveContractUnitUsdt(false);
    }
}
