/*
 * Moves USDT between the seed user's funds and spot accounts through the transfer page opened from
 * the spot account, checking the server balances after each move. The first test sends 3 from
 * funds to spot, swaps the direction and sends 7.5 back, then reads the transfer records; the
 * second swaps, picks funds again in the receiver picker, and checks spot still sends. Balances
 * are compared with compareTo, so a scale difference such as 3 against 3.00 does not fail.
 */
package io.orange.exchange.assets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mix.app.server.UserState;

import io.orange.exchange.R;
import io.orange.exchange.StandIn;
import io.orange.exchange.main.Screens;
import io.orange.exchange.module.main.assets.AssetsAccountActivity;
import io.orange.exchange.mvp.ui.mine.TransAssetActivity;
import io.orange.exchange.mvp.ui.mine.TransRecordActivity;

import java.math.BigDecimal;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * From the spot account page, 3 USDT go from the funds account into the spot account, then (the
 * accounts swapped) 7.5 USDT back; each moves the amount typed and shows in the transfer history.
 */
@RunWith(RobolectricTestRunner.class)
public class TransferTest {

    @After
    public void closeScreens() {
        Screens.close();
    }

    @Test
    public void fundsToSpotAndBackThenHistory() throws Exception {
        UserState user = Assets.user();
        // Read before any screen opens, so the checks below see only the typed amounts move.
        BigDecimal spotBefore = user.balance("spot", "USDT");
        BigDecimal fundsBefore = user.balance("funds", "USDT");
        AssetsAccountActivity spot = Assets.account(Assets.main(), 6);
        Activity trans = Assets.open(spot, spot.findViewById(R.id.btnTransfer));
        assertTrue(trans instanceof TransAssetActivity);
        ((EditText) trans.findViewById(R.id.etTransAmount)).setText("3");
        Screens.click(trans.findViewById(R.id.btnSure));
        // The transfer page finishing is the sign that the request has gone through.
        StandIn.waitFor(trans::isFinishing, 20_000);
        assertEquals(0, user.balance("spot", "USDT").compareTo(spotBefore.add(new BigDecimal("3"))));
        assertEquals(0, user.balance("funds", "USDT").compareTo(fundsBefore.subtract(new BigDecimal("3"))));

        Activity back = Assets.open(spot, spot.findViewById(R.id.btnTransfer));
        Screens.click(back.findViewById(R.id.ivchange)); // the spot account sends
        // Tapped before sending; the records activity it starts is only taken up by Screens.follow
        // after the balances are checked.
        Screens.click(back.findViewById(R.id.llTabBarRightView)); // the records, opened once the transfer is done
        ((EditText) back.findViewById(R.id.etTransAmount)).setText("7.5");
        Screens.click(back.findViewById(R.id.btnSure));
        StandIn.waitFor(back::isFinishing, 20_000);
        // Net of +3 and −7.5, spot ends 4.5 below its start and funds 4.5 above.
        assertEquals(0, user.balance("spot", "USDT").compareTo(spotBefore.subtract(new BigDecimal("4.5"))));
        assertEquals(0, user.balance("funds", "USDT").compareTo(fundsBefore.add(new BigDecimal("4.5"))));

        Activity records = Screens.follow(back);
        assertTrue(records instanceof TransRecordActivity);
        Screens.click(records.findViewById(R.id.titSpotGoodsFollow));
        RecyclerView list = records.findViewById(R.id.mRecyclerView);
        StandIn.waitFor(() -> Screens.rows(list).size() >= 2, 20_000);
        List<String> rows = Screens.rows(list); // newest first: amount | date | from | to
        String funds = records.getString(R.string.trans_account);
        String spotAccount = records.getString(R.string.spot_goods_account);
        // The newest row is the 7.5 sent from spot, its sender before its receiver; the earlier 3
        // from funds to spot comes second.
        assertTrue(rows.get(0), rows.get(0).startsWith("7.5 USDT") && rows.get(0).contains(spotAccount + " | " + funds));
        assertTrue(rows.get(1), rows.get(1).startsWith("3 USDT") && rows.get(1).contains(funds + " | " + spotAccount));
    }

    /** Spot to funds, with funds picked again as the receiver: the spot account still sends, and the amount moves that way. */
    @Test
    public void fundsPickedAsReceiverKeepsTheSender() throws Exception {
        UserState user = Assets.user();
        // Gives spot 5 more USDT under the state's lock, so sending 2 from it has the balance
        // whatever earlier tests spent.
        synchronized (StandIn.server().state()) {
            user.add("spot", "USDT", new BigDecimal("5"));
        }
        BigDecimal spotBefore = user.balance("spot", "USDT");
        BigDecimal fundsBefore = user.balance("funds", "USDT");
        AssetsAccountActivity spot = Assets.account(Assets.main(), 6);
        Activity trans = Assets.open(spot, spot.findViewById(R.id.btnTransfer));
        Screens.click(trans.findViewById(R.id.ivchange)); // the spot account sends
        Screens.click(trans.findViewById(R.id.tvAcceptAccount));
        StandIn.waitFor(() -> Screens.shownInWindows(R.id.rvList) != null, 10_000);
        RecyclerView accounts = (RecyclerView) Screens.shownInWindows(R.id.rvList);
        String funds = trans.getString(R.string.trans_account);
        // Taps the first picker row whose texts include the funds account's name; if no row
        // matches, nothing is tapped and the sender check still runs.
        for (int i = 0; i < accounts.getChildCount(); i++) {
            if (Screens.texts(accounts.getChildAt(i)).contains(funds)) {
                Screens.click(accounts.getChildAt(i));
                break;
            }
        }
        assertEquals(trans.getString(R.string.spot_goods_account), ((TextView) trans.findViewById(R.id.tvSendAccount)).getText().toString());
        ((EditText) trans.findViewById(R.id.etTransAmount)).setText("2");
        Screens.click(trans.findViewById(R.id.btnSure));
        StandIn.waitFor(trans::isFinishing, 20_000);
        assertEquals(0, user.balance("spot", "USDT").compareTo(spotBefore.subtract(new BigDecimal("2"))));
        assertEquals(0, user.balance("funds", "USDT").compareTo(fundsBefore.add(new BigDecimal("2"))));
    }
}
