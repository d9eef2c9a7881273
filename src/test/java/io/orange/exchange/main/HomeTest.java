package io.orange.exchange.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.orange.exchange.R;
import io.orange.exchange.StandIn;
import io.orange.exchange.module.main.MainActivity;
import io.orange.exchange.mvp.ui.main.HomeFragmentNew;
import io.orange.exchange.mvp.ui.main.MoreFeaturesActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 18: the home dashboard of a logged-in user, filled from the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @After
    public void close() {
        Screens.close();
    }


    @Test
    public void homeShowsAssetsHotListAndTrendsAndOpensMoreFeatures() throws Exception {
        MainActivity main = Screens.main(true);
        View home = Screens.fragment(main, HomeFragmentNew.class).requireView();
        RecyclerView hot = home.findViewById(R.id.rvCoinPrice);
        StandIn.waitFor(() -> Screens.rows(hot).size() == 3, 20_000);
        assertTrue(Screens.rows(hot).get(0).startsWith("BTC")); // the server's sortParam order
        RecyclerView trends = home.findViewById(R.id.rlvMarketTrendsList);
        StandIn.waitFor(() -> !Screens.rows(trends).isEmpty(), 20_000);
        TextView total = home.findViewById(R.id.tvTotalAmount);
        StandIn.waitFor(() -> Double.parseDouble(total.getText().toString()) > 0, 20_000);
        assertFalse(home.findViewById(R.id.clNoLoginView).isShown());

        Screens.click(home.findViewById(R.id.btnMoreFeatures));
        assertTrue(Screens.follow(main) instanceof MoreFeaturesActivity);
    }
}
