/*
 * A plain stand-in for the app's REST server and websocket, which can't be had here.
 * Endpoints of new coins and rewards: launchpad, pre-market, VIP and points, invite and rebate, red packets, cards, mining.
 */
package com.mix.app.server.routes;

import com.mix.app.server.Router;
import com.mix.app.server.Routes;

public final class NewCoinRoutes implements Routes {

    @Override
    public void register(Router r) {
        // r.get("path/as/in/the/interface", c -> data) / r.post(...): see StartRoutes, MarketRoutes.
    }
}
