/*
 * Pins the pure mapping functions of the market data manager, called directly with no app or
 * Robolectric. These cover account codes to CollectType and server path kinds, collect values to
 * CollectType, and a CollectType plus symbol to a socket detail topic.
 */
package io.orange.exchange.main;

import static io.orange.exchange.mvp.ui.main.market.MarketDataManagerKt.buildDetailPath;
import static io.orange.exchange.mvp.ui.main.market.MarketDataManagerKt.getContractKind;
import static io.orange.exchange.mvp.ui.main.market.MarketDataManagerKt.getFixedContractKind;
import static io.orange.exchange.mvp.ui.main.market.MarketDataManagerKt.typeFromCode;
import static io.orange.exchange.mvp.ui.main.market.MarketDataManagerKt.typeFromValue;
import static org.junit.Assert.assertEquals;

import io.orange.exchange.mvp.ui.main.market.CollectType;

import org.junit.Test;

/** The market-kind and market-scene rules the lists, socket topics and contract paths rest on. */
public class MarketRulesTest {

    @Test
    public void accountCodesPickTheSceneAndTheServerPath() {
        // Account codes 0 and 3 both map to the perpetual scene, 2 and 7 to the super contract, 6
        // to spot.
        assertEquals(CollectType.PERPETUAL_CONTRACT, typeFromCode(0));
        assertEquals(CollectType.PERPETUAL_CONTRACT, typeFromCode(3));
        assertEquals(CollectType.SUPER_CONTRACT, typeFromCode(2));
        assertEquals(CollectType.SUPER_CONTRACT, typeFromCode(7));
        assertEquals(CollectType.SPOT_GOODS, typeFromCode(6));
        assertEquals("cfdfollow", getFixedContractKind(4));
        assertEquals("fixedCont", getFixedContractKind(1));
        assertEquals("mncrazycfd", getFixedContractKind(7));
        assertEquals("contract", getContractKind(4)); // follow and fixed have no contract kind of their own
    }

    @Test
    public void collectValuesAndDetailTopics() {
        assertEquals(CollectType.SUPER_CONTRACT, typeFromValue("CRAZY"));
        assertEquals(CollectType.PERPETUAL_CONTRACT, typeFromValue("FIXED")); // unknown values fall back
        // A bare coin is lower-cased and quoted in USDT: BTC gives btc_usdt and cfd_detail. A
        // symbol that already carries its quote is lower-cased only: ETH_USDT gives eth_usdt.
        assertEquals("market.btc_usdt.cfd_detail", buildDetailPath(CollectType.PERPETUAL_CONTRACT, "BTC"));
        assertEquals("market.eth_usdt.spot_detail", buildDetailPath(CollectType.SPOT_GOODS, "ETH_USDT"));
    }
}
