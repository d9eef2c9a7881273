package io.orange.exchange.assets;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import io.orange.exchange.R;
import io.orange.exchange.StandIn;
import io.orange.exchange.main.Screens;
import io.orange.exchange.module.main.assets.AssetsAccountActivity;
import io.orange.exchange.mvp.ui.mine.FollowBillActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 38: the spot account's bill (title bar of its page) lists what moved the account. */
@RunWith(RobolectricTestRunner.class)
public class BillsTest {

    @After
    public void closeScreens() {
        Screens.close();
    }

    @Test
    public void spotAccountBillListsTheTransferIn() throws Exception {
        Assets.user().list("bills:spot").add(0, com.mix.app.server.Json.obj("createTime", "2024-05-02 08:00:00",
                "logType", "SPOT_TRANSFER_SPOT_ACCOUNT", "operateAmount", "25", "symbol", "USDT"));
        AssetsAccountActivity spot = Assets.account(Assets.main(), 6);
        Activity bills = Assets.open(spot, spot.findViewById(R.id.llTabBarRightView));
        assertTrue(bills instanceof FollowBillActivity);
        StandIn.waitFor(() -> Screens.texts(bills.findViewById(R.id.mRecyclerView)).stream().anyMatch(t -> t.contains("25")), 20_000);
    }
}
