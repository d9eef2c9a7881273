/*
 * A plain stand-in for the app's REST server and websocket, which can't be had here.
 * Endpoints of perpetual, super, demo, follow and fixed contracts: orders, plan orders, positions, history, account (UserState.orders/positions by kind; the websocket prices positions and accounts from them).
 */
package com.mix.app.server.routes;

import com.mix.app.server.Router;
import com.mix.app.server.Routes;

public final class ContractRoutes implements Routes {

    @Override
    public void register(Router r) {
        // r.get("path/as/in/the/interface", c -> data) / r.post(...): see StartRoutes, MarketRoutes.
    }
}
