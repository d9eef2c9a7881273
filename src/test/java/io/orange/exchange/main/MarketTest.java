/*
 * Tests the market tab's perpetual page against the StandIn server. It checks that the rows change
 * as the server's tickers move, and that the change and price headers sort the list. Both tests
 * open the page through perpetualPage and compare coin names taken from the first cell of each
 * row.
 */
package io.orange.exchange.main;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.mix.app.server.Json;
import com.mix.app.server.Market;

import io.orange.exchange.R;
import io.orange.exchange.StandIn;
import io.orange.exchange.module.main.FragmentAdapter;
import io.orange.exchange.module.main.MainActivity;
import io.orange.exchange.mvp.ui.main.MarketFragment;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The market tab's perpetual list, its live tickers and its sort headers. */
@RunWith(RobolectricTestRunner.class)
public class MarketTest {
    @After
    public void close() {
        Screens.close();
    }


    /** Opens the market tab's perpetual page (the tab's second page) and waits for its three coins. */
    static View perpetualPage(MainActivity main) {
        // Screens.click waits past the fast-click guard and idles the looper, so the market
        // fragment exists below.
        Screens.click(main.findViewById(R.id.rbMarket));
        ViewPager pager = Screens.fragment(main, MarketFragment.class).requireView().findViewById(R.id.viewPager);
        // The second argument turns off the animation, so the page is selected at once.
        pager.setCurrentItem(1, false);
        Fragment page = ((FragmentAdapter) pager.getAdapter()).getItem(1);
        RecyclerView list = page.requireView().findViewById(R.id.rvCoinPrice);
        // Three coins: BTC, ETH and SOL, as the sort test below lists them.
        StandIn.waitFor(() -> Screens.rows(list).size() == 3, 20_000);
        return page.requireView();
    }

    private static List<String> coins(View page) {
        RecyclerView list = page.findViewById(R.id.rvCoinPrice);
        // The first " | " cell of a row is its coin, so a row "BTC | ..." gives BTC.
        return Screens.rows(list).stream().map(r -> r.split(" \\| ")[0]).collect(Collectors.toList());
    }

    @Test
    public void perpetualListFollowsTheWebsocketTickers() {
        View page = perpetualPage(Screens.main(false));
        RecyclerView list = page.findViewById(R.id.rvCoinPrice);
        String first = Screens.rows(list).get(0);
        // Passes once the first row's text differs from its text at load, which needs a ticker
        // update from the websocket.
        StandIn.waitFor(() -> !Screens.rows(list).get(0).equals(first), 20_000);
    }

    @Test
    public void headersSortByChangeAndPriceAndFallBackToServerOrder() {
        // Resets each market's price from its seed entry so the change column sorts the same way
        // on every run.
        synchronized (StandIn.server().state()) { // the feed's random walk drifts the changes over the run: start from the seed's
            for (Market m : StandIn.server().state().markets.values()) m.price = Json.num(m.seed, "price", m.price);
        }
        View page = perpetualPage(Screens.main(false));
        assertEquals(List.of("BTC", "ETH", "SOL"), coins(page)); // sortParam
        View change = page.findViewById(R.id.tvChangeTag);
        // Three clicks on the change header cycle largest first, smallest first, then back to the
        // server's sortParam order.
        Screens.click(change);
        assertEquals(List.of("SOL", "BTC", "ETH"), coins(page)); // largest change first
        Screens.click(change);
        assertEquals(List.of("ETH", "BTC", "SOL"), coins(page));
        Screens.click(change);
        assertEquals(List.of("BTC", "ETH", "SOL"), coins(page));
        View price = page.findViewById(R.id.tvPriceTag);
        // Two clicks on the price header; the second one gives the lowest-first order checked
        // below.
        Screens.click(price);
        Screens.click(price);
        assertEquals(List.of("SOL", "ETH", "BTC"), coins(page)); // lowest price first
    }
}
